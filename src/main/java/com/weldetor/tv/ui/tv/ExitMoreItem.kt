/*
 * Adds an Exit row to a lazy list of More items. A 1 dp divider and a 6 dp gap set it apart from
 * the rows above it, and clicking it finishes the hosting activity.
 */
package com.weldetor.tv.ui.tv

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class ExitMoreItem(
  private val context: Context,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    HorizontalDivider(thickness = 1.dp, color = MoreBorder)
    Spacer(Modifier.height(6.dp))
    MoreItem(
      icon    = u5.f_2.s(),
      title   = "Exit",
      iconTint = Color(0xFFFF5555),
      onClick = { context.finishActivity() },
    )
  }
}

/**
 * The safe cast means that when the context is not an Activity, such as an application context,
 * the click does nothing instead of throwing.
 */
private fun Context.finishActivity() { (this as? Activity)?.finish() }
