/*
 * Resolves five icon values once in the static initializer and exposes them through getters. Four
 * come from calls into other classes. The fifth, used as the standings icon, is a vector named
 * Filled.EmojiEvents, built from literal path commands only when n8.a_2.f is still null and then
 * stored back there.
 */
package com.weldetor.tv.ui.navigation;

import H6.u0_2;

import s0.d0_2;
import s0.y_2;

import U2.c_2;

import y0.G_2;
import y0.e_2;
import y0.f_2;

/**
 * Icons for the top-level navigation destinations.
 */
public final class TopLevelDestinationKt {

    /**
     * Assigned only in the static block and final, so each getter returns the same instance for
     * the life of the class.
     */
    private static final f_2 categoryIcon;
    private static final f_2 liveIcon;
    private static final f_2 highlightIcon;
    private static final f_2 standingsIcon;
    private static final f_2 followingIcon;

    static {
        categoryIcon = L3.e_2.m();
        liveIcon = s5.a_2.s();
        highlightIcon = n8.a_2.t();
        // The filled EmojiEvents icon is built once and cached.
        f_2 icon = n8.a_2.f;
        // A non-null cached value is used as is, and the whole builder block below is skipped.
        if (icon == null) {
            e_2 builder = new e_2("Filled.EmojiEvents", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int defaultFillType = G_2.a;
            d0_2 fill = new d0_2(y_2.b);
            c_2 path = new c_2(2);
            // The commands fall into three runs, each opened by path.n and ended by path.f. The
            // literal coordinates must stay in this exact order.
            path.n(19.0F, 5.0F);
            path.k(-2.0F);
            path.q(3.0F);
            path.j(7.0F);
            path.r(2.0F);
            path.j(5.0F);
            path.g(3.9F, 5.0F, 3.0F, 5.9F, 3.0F, 7.0F);
            path.r(1.0F);
            path.h(0.0F, 2.55F, 1.92F, 4.63F, 4.39F, 4.94F);
            path.h(0.63F, 1.5F, 1.98F, 2.63F, 3.61F, 2.96F);
            path.q(19.0F);
            path.j(7.0F);
            path.r(2.0F);
            path.k(10.0F);
            path.r(-2.0F);
            path.k(-4.0F);
            path.r(-3.1F);
            path.h(1.63F, -0.33F, 2.98F, -1.46F, 3.61F, -2.96F);
            path.g(19.08F, 12.63F, 21.0F, 10.55F, 21.0F, 8.0F);
            path.q(7.0F);
            path.g(21.0F, 5.9F, 20.1F, 5.0F, 19.0F, 5.0F);
            path.f();
            path.n(5.0F, 8.0F);
            path.q(7.0F);
            path.k(2.0F);
            path.r(3.82F);
            path.g(5.84F, 10.4F, 5.0F, 9.3F, 5.0F, 8.0F);
            path.f();
            path.n(19.0F, 8.0F);
            path.h(0.0F, 1.3F, -0.84F, 2.4F, -2.0F, 2.82F);
            path.q(7.0F);
            path.k(2.0F);
            path.q(8.0F);
            path.f();
            // Reads path.a, so it must follow the last path command.
            e_2.a(builder, path.a, 0, fill);
            icon = builder.b();
            // Writing the result back lets the null check above, and any other reader of n8.a_2.f,
            // reuse this instance.
            n8.a_2.f = icon;
        }
        // Holds the cached or newly built EmojiEvents icon.
        standingsIcon = icon;
        followingIcon = u0_2.U();
    }

    /**
     * Each getter only returns its field; none builds or caches anything itself.
     */
    public static final f_2 getCategoryIcon() {
        return categoryIcon;
    }

    public static final f_2 getLiveIcon() {
        return liveIcon;
    }

    public static final f_2 getHighlightIcon() {
        return highlightIcon;
    }

    public static final f_2 getStandingsIcon() {
        return standingsIcon;
    }

    public static final f_2 getFollowingIcon() {
        return followingIcon;
    }
}
