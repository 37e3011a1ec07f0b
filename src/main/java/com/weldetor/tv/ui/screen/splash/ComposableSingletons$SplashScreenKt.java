/*
 * Keeps the splash body in a static Function2. It is wrapped once in b_2 with a fixed integer key,
 * so every caller reuses the same instance.
 */
package com.weldetor.tv.ui.screen.splash;

import h0.b_2;

import l8.Function2;

public final class ComposableSingletons$SplashScreenKt {
    public static final ComposableSingletons$SplashScreenKt INSTANCE = new ComposableSingletons$SplashScreenKt();
    public static Function2 lambda_1 = new b_2(ComposableSingletons$SplashScreenKt$1.INSTANCE, -2086816302, false);

    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }
}
