package com.weldetor.tv

import H6.u0_2
import U2.c_2
import androidx.compose.ui.graphics.Color
import s0.d0_2
import s0.y_2
import y0.G_2
import y0.e_2
import y0.f_2

/**
 * Closed set of bottom-bar tabs; each carries the label shown, its icon vector and its tint
 * colour.
 */
sealed class BottomBarTab(
    val title: String,
    val icon: f_2,
    val color: Color
) {
    /**
     * Highlights and Home take their icons from calls, while the other three build theirs inline
     * below.
     */
    data object Highlights : BottomBarTab("Highlights", L3.e_2.s(), NavActive)

    // Icon vectors are built on first use and cached in their holder fields
    data object Leagues : BottomBarTab(
        "Leagues",
        u5.f_2.q_2 ?: run {
            /**
             * Path coordinates below stay within 0..24, matching the 24.0f dimensions given here.
             */
            val builder = e_2("Rounded.EmojiEvents", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            /**
             * Evaluated only for its side effect; the value is discarded.
             */
            G_2.a
            val fill = d0_2(y_2.b)
            val path = c_2(2)
            path.n(19.0f, 5.0f)
            path.k(-2.0f)
            path.q(4.0f)
            path.h(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            path.j(8.0f)
            path.g(7.45f, 3.0f, 7.0f, 3.45f, 7.0f, 4.0f)
            path.r(1.0f)
            path.j(5.0f)
            path.g(3.9f, 5.0f, 3.0f, 5.9f, 3.0f, 7.0f)
            path.r(1.0f)
            path.h(0.0f, 2.55f, 1.92f, 4.63f, 4.39f, 4.94f)
            path.h(0.63f, 1.5f, 1.98f, 2.63f, 3.61f, 2.96f)
            path.q(19.0f)
            path.j(8.0f)
            path.h(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.r(0.0f)
            path.h(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            path.k(8.0f)
            path.h(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.r(0.0f)
            path.h(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            path.k(-3.0f)
            path.r(-3.1f)
            path.h(1.63f, -0.33f, 2.98f, -1.46f, 3.61f, -2.96f)
            path.g(19.08f, 12.63f, 21.0f, 10.55f, 21.0f, 8.0f)
            path.q(7.0f)
            path.g(21.0f, 5.9f, 20.1f, 5.0f, 19.0f, 5.0f)
            /**
             * Each f() ends one subpath; all three subpaths are added with the same fill in the
             * single call below.
             */
            path.f()
            path.n(5.0f, 8.0f)
            path.q(7.0f)
            path.k(2.0f)
            path.r(3.82f)
            path.g(5.84f, 10.4f, 5.0f, 9.3f, 5.0f, 8.0f)
            path.f()
            path.n(19.0f, 8.0f)
            path.h(0.0f, 1.3f, -0.84f, 2.4f, -2.0f, 2.82f)
            path.q(7.0f)
            path.k(2.0f)
            path.q(8.0f)
            path.f()
            e_2.a(builder, path.a, 0, fill)
            /**
             * Storing into the holder is what lets the ?: check above skip the rebuild next time;
             * without it the vector is rebuilt on every access.
             */
            builder.b().also { u5.f_2.q_2 = it }
        },
        NavActive
    )

    /**
     * Cached in u0_2.i, a different holder from the two u5.f_2 fields used by Leagues and
     * Settings.
     */
    data object Following : BottomBarTab(
        "Following",
        u0_2.i ?: run {
            val builder = e_2("Rounded.Favorite", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            G_2.a
            val fill = d0_2(y_2.b)
            val path = A2.e_2.c(13.35f, 20.13f)
            path.h(-0.76f, 0.69f, -1.93f, 0.69f, -2.69f, -0.01f)
            path.m(-0.11f, -0.1f)
            path.g(5.3f, 15.27f, 1.87f, 12.16f, 2.0f, 8.28f)
            path.h(0.06f, -1.7f, 0.93f, -3.33f, 2.34f, -4.29f)
            path.h(2.64f, -1.8f, 5.9f, -0.96f, 7.66f, 1.1f)
            path.h(1.76f, -2.06f, 5.02f, -2.91f, 7.66f, -1.1f)
            path.h(1.41f, 0.96f, 2.28f, 2.59f, 2.34f, 4.29f)
            path.h(0.14f, 3.88f, -3.3f, 6.99f, -8.55f, 11.76f)
            path.m(-0.1f, 0.09f)
            path.f()
            e_2.a(builder, path.a, 0, fill)
            builder.b().also { u0_2.i = it }
        },
        NavActive
    )

    /**
     * The object is named Settings, but its title is "Channels" and it uses the TV vector. Code
     * that matches on the object sees Settings, while the bar shows Channels.
     */
    data object Settings : BottomBarTab(
        "Channels",
        u5.f_2.r ?: run {
            val builder = e_2("Rounded.Tv", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            G_2.a
            val fill = d0_2(y_2.b)
            val path = c_2(2)
            path.n(21.0f, 3.0f)
            path.l(3.0f, 3.0f)
            path.h(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.r(12.0f)
            path.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.k(5.0f)
            path.r(1.0f)
            path.h(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            path.k(6.0f)
            path.h(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.r(-1.0f)
            path.k(5.0f)
            path.h(1.1f, 0.0f, 1.99f, -0.9f, 1.99f, -2.0f)
            path.l(23.0f, 5.0f)
            path.h(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.f()
            path.n(20.0f, 17.0f)
            path.l(4.0f, 17.0f)
            path.h(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            path.l(3.0f, 6.0f)
            path.h(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            path.k(16.0f)
            path.h(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
            path.r(10.0f)
            path.h(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
            path.f()
            e_2.a(builder, path.a, 0, fill)
            builder.b().also { u5.f_2.r = it }
        },
        NavActive
    )

    /**
     * Home is labelled "Live" in the bar.
     */
    data object Home : BottomBarTab("Live", Y4.c_2.r(), NavActive)
}
