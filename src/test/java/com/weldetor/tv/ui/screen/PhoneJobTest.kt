package com.weldetor.tv.ui.screen

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.weldetor.tv.AppStartTest
import org.robolectric.annotation.Config

/** The phone tabs' job tests: the app-start base plus semantics actions (type, long press, icon taps). */
@Config(qualifiers = "w411dp-h1800dp")
abstract class PhoneJobTest : AppStartTest() {

    /** Clicks the right-most clickable of the top bar (the search action, an icon without a label). */
    protected fun clickTopBarAction() {
        nodes().filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.top < 200f }
            .maxBy { it.boundsInWindow.left }.config[SemanticsActions.OnClick].action!!()
        settle(1_000)
    }

    private fun nodes(): List<SemanticsNode> {
        layOut()
        val wm = WindowManagerGlobal.getInstance()
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        return wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }.reversed()
            .flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun find(label: String): SemanticsNode =
        nodes().firstOrNull { label in it.texts() } ?: throw AssertionError("\"$label\" is not on screen: ${texts()}")

    private fun SemanticsNode.upTo(has: (SemanticsNode) -> Boolean): SemanticsNode =
        generateSequence(this) { it.parent }.firstOrNull(has) ?: throw AssertionError("no action above ${texts()}")

    /** Types [text] into the (first) text field on screen. */
    protected fun type(text: String) {
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle(1_000)
    }

    /** Clicks the element showing or described by [label] (icons without text); taps it where it only takes touches. */
    protected fun click(label: String) {
        val target = generateSequence(find(label)) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } ?: return tap(label)
        target.config[SemanticsActions.OnClick].action!!()
        settle(1_000)
    }

    /** Waits until an element shows or is described by [label]. */
    protected fun settleUntilLabelled(label: String) = settle { nodes().any { label in it.texts() } }

    protected fun longPress(label: String) {
        find(label).upTo { SemanticsActions.OnLongClick in it.config }.config[SemanticsActions.OnLongClick].action!!()
        settle(1_000)
    }

    /** The on-screen text that starts with [prefix] (a status tab "Live\n2", a chip "All 12"). */
    protected fun textStarting(prefix: String) = texts().first { it.startsWith(prefix) }
}
