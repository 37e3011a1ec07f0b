/*
 * Holds a ProfileVm, an int id, a name string and two further values, and when invoked with no
 * arguments forwards all five to one of two follow handlers. Variant 0 calls togglePlayerFollow
 * and treats the last two values as Strings. Any other variant calls onFollowToggle and treats
 * them as V0_2 and b0_2.
 */
package com.weldetor.tv.leagues;

import Z.V0_2;
import Z.b0_2;
import l8.a_2;

public final class ProfileAction implements a_2 {
    // Selects which action this lambda forwards to.
    public final int switching_field;
    public final ProfileVm onTabSelected;
    public final int followed;
    /**
     * Despite its boolean-sounding name, this field holds the name string given to the
     * constructor.
     */
    public final String isPreferred;
    /**
     * source and extra are typed Object because their real type depends on the variant. A non-null
     * value of the wrong type makes the cast in invoke throw ClassCastException.
     */
    public final Object source;
    public final Object extra;

    public ProfileAction(ProfileVm profileVm, int id, String name, Object source, Object extra, int variant) {
        this.switching_field = variant;
        this.onTabSelected = profileVm;
        this.followed = id;
        this.isPreferred = name;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                ProfileVm profileVm = this.onTabSelected;
                int id = this.followed;
                String name = this.isPreferred;
                return DetailSheetsKt$PlayerDetailSheet$3.togglePlayerFollow(profileVm, id, name, (String) this.source, (String) this.extra);
            default:
                // Both branches pass the view model, id and name in the same order; only the casts
                // on the last two values differ.
                return DetailSheetsKt$TeamProfileSheet$4.onFollowToggle(this.onTabSelected, this.followed, this.isPreferred, (V0_2) this.source, (b0_2) this.extra);
        }
    }
}
