/*
 * Composable body with no captured state, kept as a shared singleton instance. The generic invoke
 * unboxes the change flags and calls the typed invoke, which may return early. Otherwise it builds
 * the 24 by 24 vector named Filled.Fullscreen on the first call and caches it in the static
 * U8.g_2.d field. It then passes the icon to H0.b with color y_2.f and a modifier made from n_2.a
 * and 24.
 */
package com.weldetor.tv.player;

import V.H0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l0.n_2;

import s0.d0_2;
import s0.y_2;

import y0.G_2;

final class ComposableSingletons$PlayerScreenKt$1 implements Function2 {
    public static final ComposableSingletons$PlayerScreenKt$1 INSTANCE = new ComposableSingletons$PlayerScreenKt$1();

    public ComposableSingletons$PlayerScreenKt$1() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The early return needs both conditions: the low two bits of changed must equal 2, and
        // the composer must report that it is skipping. For example, changed 6 gives 6 & 3 = 2 and
        // may skip, while changed 1 gives 1 and always continues.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ImageVector icon = U8.g_2.d;
        // Only a null cache leads to building the vector; while U8.g_2.d holds an icon, the path
        // steps below are not run again.
        if (icon == null) {
            y0.e_2 builder = new y0.e_2("Filled.Fullscreen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int vectorDefault = G_2.a;
            d0_2 fill = new d0_2(y_2.b);
            // Path of the four corner brackets of the fullscreen icon.
            U2.c_2 path = new U2.c_2(2);
            path.n(7.0f, 14.0f);
            path.l(5.0f, 14.0f);
            path.r(5.0f);
            path.k(5.0f);
            path.r(-2.0f);
            path.l(7.0f, 17.0f);
            path.r(-3.0f);
            path.f();
            path.n(5.0f, 10.0f);
            path.k(2.0f);
            path.l(7.0f, 7.0f);
            path.k(3.0f);
            path.l(10.0f, 5.0f);
            path.l(5.0f, 5.0f);
            path.r(5.0f);
            path.f();
            path.n(17.0f, 17.0f);
            path.k(-3.0f);
            path.r(2.0f);
            path.k(5.0f);
            path.r(-5.0f);
            path.k(-2.0f);
            path.r(3.0f);
            path.f();
            path.n(14.0f, 5.0f);
            path.r(2.0f);
            path.k(3.0f);
            path.r(3.0f);
            path.k(2.0f);
            path.l(19.0f, 5.0f);
            path.k(-5.0f);
            path.f();
            // The path's a field is read only after all four closed sub-paths have been added, so
            // every segment above is included in the icon.
            y0.e_2.a(builder, path.a, 0, fill);
            icon = builder.b();
            // Storing the result makes the null check above fail on later calls, so the vector is
            // built once and then reused.
            U8.g_2.d = icon;
        }
        long color = y_2.f;
        // This runs for both a freshly built and a cached icon, so every non-skipped call reaches
        // H0.b with the same arguments.
        H0.b(icon, null, androidx.compose.foundation.layout.c_2.k(n_2.a, 24), color, composer, 3504, 0);
    }
}
