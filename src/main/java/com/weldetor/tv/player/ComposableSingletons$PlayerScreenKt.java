/*
 * Holds lambda_1, created once when the class loads by wrapping
 * ComposableSingletons$PlayerScreenKt$1.INSTANCE in b_2 with -308007665 and false. The getter
 * returns whatever lambda_1 currently holds.
 */
package com.weldetor.tv.player;

import kotlin.jvm.functions.Function2;

import h0.b_2;

public final class ComposableSingletons$PlayerScreenKt {
    public static final ComposableSingletons$PlayerScreenKt INSTANCE = new ComposableSingletons$PlayerScreenKt();
    public static Function2 lambda_1 = new b_2(ComposableSingletons$PlayerScreenKt$1.INSTANCE, -308007665, false);

    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }
}
