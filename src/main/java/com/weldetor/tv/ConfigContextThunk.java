/*
 * Bundles a Context and an AppConfig.Config with a kind number so that a later parameterless
 * invoke can open one of four config-driven destinations or share the app. Both captured values
 * are passed unchanged to whichever action the kind picks.
 */
package com.weldetor.tv;

import android.content.Context;

import com.weldetor.tv.core.model.AppConfig;

/** Parameterless action over a captured context and app config. */
public final class ConfigContextThunk implements l8.a_2 {
    public final Context context; public final AppConfig.Config config; public final int kind;
    public ConfigContextThunk(Context context, AppConfig.Config config, int kind) { this.context = context; this.config = config; this.kind = kind; }
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return MainActivity$MainApp$1$19$1$4.openAppUpdate(context, config);
            case 1: return MainActivity$MainApp$1$19$1$4.openTelegram(context, config);
            case 2: return MainActivity$MainApp$1$19$1$4.openFootballScores(context, config);
            case 3: return MainActivity$MainApp$1$19$1$4.openContactEmail(context, config);
            // Kind 4, and every value outside 0 to 3, falls through to the share action, so an
            // unexpected kind shares the app rather than failing.
            default: return MainActivity$MainApp$1$19$1$4.shareApp(context, config);
        }
    }
}
