/*
 * One-argument lambda over two captured state holders. Mode 0 treats the argument as a G_2 and
 * passes it to the bracket's graphics-layer block, and any other mode treats it as an Integer and
 * shows player detail.
 */
package com.weldetor.tv.leagues;

import kotlin.jvm.functions.Function1;

import s0.G_2;

public final class KnockoutBracketFunction1 implements Function1 {
    public final int mode;
    public final Z.b0_2 first;
    public final Z.b0_2 second;

    public KnockoutBracketFunction1(Z.b0_2 first, Z.b0_2 second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0: {
                G_2 layer = (G_2) arg;
                return LeagueTabsContentKt$KnockoutBracket$2.graphicsLayerBlock(this.first, this.second, layer);
            }
            default: {
                // Unboxing a null argument here throws NullPointerException.
                int value = (Integer) arg;
                return LeagueDetailScreenKt.ShowPlayerDetail(this.first, this.second, value);
            }
        }
    }
}
