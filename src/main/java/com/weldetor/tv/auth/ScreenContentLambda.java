/*
 * Binds a single l8.Function0 and an int to one of seven screen-level calls, each taking that
 * callback, the int and then invoke's two arguments. kind selects the call. Values 0 to 5 map to
 * fixed branches, and anything else reaches renderTvModePill.
 */
package com.weldetor.tv.auth;

import com.weldetor.tv.following.FollowingScreenKt;
import com.weldetor.tv.ui.component.EventCountdownBarKt;
import com.weldetor.tv.ui.screen.NoInternetScreenKt;
import com.weldetor.tv.ui.screen.PromoGateScreenKt;
import com.weldetor.tv.ui.screen.SupportGateScreenKt;
import com.weldetor.tv.ui.tv.TvChannelScreenKt;

public final class ScreenContentLambda implements l8.Function2 {
    // Chooses the call made by invoke().
    public final int kind;
    /**
     * Every branch receives this same callback as its first parameter; no branch casts it, since
     * the field is already typed.
     */
    public final l8.Function0 content;
    public final int flags;

    public ScreenContentLambda(l8.Function0 content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Kinds 6, 7 and -1 all call renderTvModePill, so adding a case for 6 would change what
        // existing kind 6 objects do. A null second argument throws NullPointerException on
        // unboxing in every branch.
        switch (this.kind) {
            case 0:
                return ProfileMenuKt.recomposeAnonymousContent(this.content, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 1:
                return FollowingScreenKt.SignInPrompt2(this.content, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 2:
                return EventCountdownBarKt.invokeCloseButton(this.content, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 3:
                return NoInternetScreenKt.recomposeNoInternetScreen(this.content, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 4:
                return PromoGateScreenKt.PromoGateScreenEntry(this.content, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 5:
                return SupportGateScreenKt.renderSupportGateScreen(this.content, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            default:
                return TvChannelScreenKt.renderTvModePill(this.content, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
        }
    }
}
