/*
 * Turns three composable renderers into one two-argument function: the playlist detail list (kind
 * 0), the playlist detail grid (kind 1) and a promo dialog (any other kind). The generic first,
 * second and third fields and the two callback fields change meaning with kind. They hold a list,
 * a set and Function1 callbacks for the playlist views, but three strings and two Function0
 * callbacks for the dialog. invoke casts them to match and appends the Composer and changed int it
 * receives.
 */
package com.weldetor.tv.ui.screen;

import com.weldetor.tv.component.PromoDialogsKt;

import java.util.List;
import java.util.Set;

import l8.Function2;
import Y7.e_2;
import Z.Composer;
import l8.Function0;
import l8.Function1;

// Lambda holder: kind selects which body invoke runs.
public final class ScreenDialogHandler implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final e_2 onConfirm;
    public final e_2 onCancel;
    /**
     * Passed to the renderer just before the Composer; it is separate from the changed value
     * invoke receives.
     */
    public final int flags;

    public ScreenDialogHandler(Object first, Object second, Object third, e_2 onConfirm, e_2 onCancel, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Composer it = (Composer) p;
                int changed = ((Integer) p2).intValue();
                // onCancel becomes the fifth renderer argument; it must be a Function1 for kinds 0
                // and 1 and a Function0 for others.
                Function1 cancel = (Function1) onCancel;
                int flags = this.flags;
                return PlaylistDetailScreenKt.renderPlaylistList((List) first, (Set) second, (Function1) third, (Function1) onConfirm, cancel, flags, it, changed);
            case 1:
                Composer it2 = (Composer) p;
                int changed2 = ((Integer) p2).intValue();
                Function1 cancel2 = (Function1) onCancel;
                int flags2 = this.flags;
                return PlaylistDetailScreenKt.renderPlaylistGrid((List) first, (Set) second, (Function1) third, (Function1) onConfirm, cancel2, flags2, it2, changed2);
            default:
                Composer it3 = (Composer) p;
                int changed3 = ((Integer) p2).intValue();
                Function0 cancel3 = (Function0) onCancel;
                int flags3 = this.flags;
                // All three generic fields must be Strings for this branch; any other type throws
                // ClassCastException when the dialog is composed.
                return PromoDialogsKt.telegramPromoDialog((String) first, (String) second, (String) third, (Function0) onConfirm, cancel3, flags3, it3, changed3);
        }
    }
}
