/*
 * A composable body with a single shared instance that draws SplashScreen. The generic invoke
 * unboxes the composer and change flags, calls the typed overload, and returns Unit. When the low
 * two flag bits equal 2 and D reports true, the typed overload calls Q and returns without
 * drawing.
 */
package com.weldetor.tv.ui.screen.splash;

import Y7.Unit;

import Z.Composer;
import Z.ComposerImpl;

import l8.Function2;

final class ComposableSingletons$SplashScreenKt$1 implements Function2 {
    public static final ComposableSingletons$SplashScreenKt$1 INSTANCE = new ComposableSingletons$SplashScreenKt$1();

    public ComposableSingletons$SplashScreenKt$1() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Nothing changed: let the composer skip this group when it may.
        if ((i & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.D()) {
                composerImpl.Q();
                return;
            }
        }
        // The trailing 1 marks the first argument as not supplied, so the null is replaced by
        // SplashScreen's own default. The 0 passes no change flags.
        SplashScreenKt.SplashScreen(null, composer, 0, 1);
    }
}
