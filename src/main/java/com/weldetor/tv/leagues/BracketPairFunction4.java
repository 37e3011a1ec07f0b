/*
 * Turns a four-argument function call into a call to the knockout bracket's transform handler, and
 * passes along the two captured state holders.
 */
package com.weldetor.tv.leagues;

import kotlin.jvm.functions.Function4;

public final class BracketPairFunction4 implements Function4 {
    public final Z.b0_2 first;
    public final Z.b0_2 second;

    public BracketPairFunction4(Z.b0_2 first, Z.b0_2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object centroidArg, Object panArg, Object zoomArg, Object rotationArg) {
        // The first two arguments must be r0.c_2 values and the last two Float values, or the
        // casts throw ClassCastException.
        return LeagueTabsContentKt$KnockoutBracket$2$2$1.onTransform(this.first, this.second, (r0.c_2) centroidArg, (r0.c_2) panArg, (Float) zoomArg, (Float) rotationArg);
    }
}
