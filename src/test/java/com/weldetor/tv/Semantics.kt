package com.weldetor.tv

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** The Compose semantics nodes of every shown window (dialogs and sheets too), topmost window first. */
fun semanticsNodes(): List<SemanticsNode> = WindowManagerGlobal.getInstance().let { wm ->
    fun composeRoots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) } else emptyList())
    wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }.reversed()
        .flatMap(::composeRoots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
}

/** Runs the click action of the first node [which] picks (an icon without text, found by its description or place). */
fun clickNode(which: (SemanticsNode) -> Boolean) {
    val node = semanticsNodes().first { which(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types [text] into the first editable field on screen, as the keyboard would. */
fun typeText(text: String) {
    semanticsNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}
