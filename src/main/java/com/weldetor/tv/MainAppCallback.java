/*
 * Adapts a one-argument callback to a captured target, casting both the target and the argument
 * according to kind.
 */
package com.weldetor.tv;

import Z.Y_2;

import android.content.Context;

import com.weldetor.tv.ui.navigation.AppState;

import l8.c_2;

/**
 * One-argument callback over a captured target; {@code kind} selects the callback.
 */
public final class MainAppCallback implements c_2 {
    public final int kind;
    public final Object target;

    public MainAppCallback(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: return MainActivity$MainApp$1.uninstallPackage((Context) target, (String) p1);
            case 1: return MainActivity$MainApp$1$19$2$2$1.navigateToTopLevel((AppState) target, (Integer) p1);
            default: return TvWebViewActivity$onCreate$1$1.setProgress((Y_2) target, (Float) p1);
        }
    }
}
