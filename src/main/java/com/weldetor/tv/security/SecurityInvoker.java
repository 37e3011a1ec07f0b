/*
 * Wraps several zero-argument actions in one Function0 class, with kind choosing the body at
 * invoke time. Kinds 0 to 4 return configuration values from static accessors, kind 5 returns a
 * splash-screen empty action, and kind 6 builds a new OkHttpClient.
 */
package com.weldetor.tv.security;

import com.weldetor.tv.ui.screen.splash.SplashScreenKt;

import l8.Function0;

import okhttp3.OkHttpClient;

// Runs one of several lambda bodies, chosen by kind.
public final class SecurityInvoker implements Function0 {
    public final int kind;

    public SecurityInvoker(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Obfuscated.decodedBackupUrl();
            case 1: return Obfuscated.decodedConfigOrg();
            case 2: return Obfuscated.decodedConfigMirrorOrg();
            case 3: return Obfuscated.decodedFeedGuardMarker();
            case 4: return Obfuscated.decodedConfigKey();
            case 5: return SplashScreenKt.emptyAction();
            case 6: return new OkHttpClient();
            // Kinds outside 0 to 6 return null instead of throwing.
            default: return null;
        }
    }
}
