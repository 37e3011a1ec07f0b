/*
 * Wraps one of four UI calls that take a single target and two ints, followed by invoke's two
 * arguments. kind selects the call, and the stored values are reused unchanged on every
 * invocation.
 */
package com.weldetor.tv.auth;

import com.weldetor.tv.following.FollowingScreenKt;
import com.weldetor.tv.following.FollowingViewModel;
import com.weldetor.tv.leagues.DetailSheetsKt;
import com.weldetor.tv.leagues.FixtureItem;
import com.weldetor.tv.ui.component.ConnectivityBannerKt;

import l0.q;

public final class AuthScreenLambda implements l8.Function2 {
    // Chooses the call made by invoke().
    public final int kind;
    /**
     * Cast per branch: AuthViewModel for 0, FollowingViewModel for 1, FixtureItem for 2 and q
     * otherwise.
     */
    public final Object target;
    public final int changed;
    public final int flags;

    public AuthScreenLambda(Object target, int changed, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Any kind other than 0, 1 or 2 reaches updateConnectivityBanner, so such an object must
        // hold a q or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ProfileMenuKt.recomposeProfileMenu((AuthViewModel) this.target, this.changed, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 1:
                return FollowingScreenKt.followingScreenRouteContent((FollowingViewModel) this.target, this.changed, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            case 2:
                return DetailSheetsKt.renderFixtureRow((FixtureItem) this.target, this.changed, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
            default:
                return ConnectivityBannerKt.updateConnectivityBanner((q) this.target, this.changed, this.flags, (Z.m_2) composer, ((Integer) force).intValue());
        }
    }
}
