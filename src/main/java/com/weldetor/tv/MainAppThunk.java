/*
 * Maps a kind number to one of seven dialog open or close actions that all act on the same
 * captured state, so one class serves every dialog toggle. Kind 0 dismisses the migration dialog.
 */
package com.weldetor.tv;

import Z.b0_2;

import l8.a_2;

/**
 * Parameterless action over a captured state; {@code kind} selects the action.
 */
public final class MainAppThunk implements a_2 {
    public final int kind;
    public final b0_2 state;

    public MainAppThunk(int kind, b0_2 state) { this.kind = kind; this.state = state; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return MainActivity$MainApp$1.dismissMigrationDialog(state);
            case 1: return MainActivity$MainApp$1$19$1.closePrivacyDialog(state);
            case 2: return MainActivity$MainApp$1$19$1.closeCopyrightDialog(state);
            case 3: return MainActivity$MainApp$1$19$1.closeDisclaimerDialog(state);
            case 4: return MainActivity$MainApp$1$19$1$4.openPrivacyDialog(state);
            case 5: return MainActivity$MainApp$1$19$1$4.openCopyrightDialog(state);
            default: return MainActivity$MainApp$1$19$1$4.openDisclaimerDialog(state);
        }
    }
}
