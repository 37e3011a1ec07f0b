/*
 * Runs one of several one-argument actions chosen by an integer kind, casting both the shared
 * target and the argument to the types that branch expects; a mismatch throws ClassCastException.
 * Several branches fill a descriptor builder passed as the argument and return Unit. Others format
 * an indexed element as "name: value", forward to database fetch helpers, or assign a field on the
 * target.
 */
package app.player

import L8.a0_2
import L8.f0_2
import L8.s0_2
import L8.t0_2

import android.view.View

import androidx.media3.ui.PlayerView

import com.weldetor.tv.core.database.dao.ChannelDao_Impl
import com.weldetor.tv.core.database.dao.LiveDao_Impl
import com.weldetor.tv.ui.sheetWhiteStatusBarEffect

// Shared one-argument callback; [kind] selects the action that runs on [target] with the argument.
class ConfigLambda(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (target as PlayerView).also { pv -> pv.resizeMode = 3 }
            1 -> {
                val builder = p1 as J8.a_2
                val serializer = target as H8.f_2
                // This is the builder for the descriptor made in ActionThunk kind 1. It adds
                // "type", then "value", whose name wraps the string from c() in Polymorphic<...>.
                J8.a_2.a(builder, "type", s0_2.b)
                J8.a_2.a(
                    builder,
                    "value",
                    s5.a_2.j(
                        "kotlinx.serialization.Polymorphic<" + (serializer.a as kotlin.jvm.internal.e_2).c() + ">",
                        J8.j_2.s,
                        arrayOf<J8.g_2>()
                    )
                )
                builder.b = Z7.u_2.a
                Unit
            }
            2 -> sheetWhiteStatusBarEffect(target as View, p1 as Z.H_2)
            // The argument's index selects both the name and the element; an index outside either
            // array throws.
            3 -> (target as J8.h_2).f[p1 as Int] + ": " + target.g[p1].b()
            4 -> {
                val builder = p1 as J8.a_2
                builder.b = (target as a0_2).b
                Unit
            }
            5 -> (target as f0_2).e_3[p1 as Int] + ": " + target.h(p1).b()
            6 -> {
                val builder = p1 as J8.a_2
                val serializer = target as t0_2
                J8.a_2.a(builder, "first", serializer.a.descriptor); J8.a_2.a(builder, "second", serializer.b.descriptor); J8.a_2.a(builder, "third", serializer.c.descriptor)
                Unit
            }
            7 -> ChannelDao_Impl.invokeFetchLinks(target as ChannelDao_Impl, p1 as t.m_2<*>)
            8 -> LiveDao_Impl.fetchLinksForUnit(target as LiveDao_Impl, p1 as t.m_2<*>)
            9 -> {
                val semantics = p1 as R0.u_2
                R0.s_2.d(target as String, semantics)
                R0.s_2.e(semantics, 5)
                Unit
            }
            else -> {
                (target as l4.f_2).A = true
                Unit
            }
        }
    }
}
