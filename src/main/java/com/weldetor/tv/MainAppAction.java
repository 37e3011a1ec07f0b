/*
 * Stores a kind plus two untyped values, and on invoke casts them to the types the selected
 * main-app action needs. The actions cover a later reminder, a drawer launch, schedule plus live
 * home, and a config fetch.
 */
package com.weldetor.tv;

import V.y0_2;

import Z.b0_2;

import android.content.Context;

import com.weldetor.tv.core.model.AppConfig;
import com.weldetor.tv.ui.navigation.AppState;
import com.weldetor.tv.ui.viewnodel.ConfigViewModel;

import l8.a_2;

import w8.E_2;

/**
 * Parameterless action over two captured values; {@code kind} selects the action.
 */
public final class MainAppAction implements a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Unlike the other thunks, this constructor takes the kind first and the captured values after
     * it.
     */
    public MainAppAction(int kind, Object first, Object second) { this.kind = kind; this.first = first; this.second = second; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Case 0 reads the context from first but passes it as the second argument, after
                // the state taken from second.
                Context context = (Context) first;
                return MainActivity$MainApp$1.onTelegramLater((b0_2) second, context);
            }
            case 1: return MainActivity$MainApp$1$19$2$1$1.launchDrawerAction((E_2) first, (y0_2) second);
            case 2: return MainActivity$MainApp$1$19$2$1$1.fireScheduleAndOpenLiveHome((AppConfig.Config) first, (AppState) second);
            // Any kind above 2, or below 0, needs an E_2 in first and a ConfigViewModel in second;
            // other types make the casts throw ClassCastException.
            default: return MainActivity$MainApp$1$19$3.launchConfigFetch((E_2) first, (ConfigViewModel) second);
        }
    }
}
