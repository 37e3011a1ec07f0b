/*
 * Keeps two fixed composable lambdas as object properties, reused at every reference.
 */
package com.weldetor.tv.util

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import s0.y_2

/* Shared composable lambdas used by the utilities */
internal object UtilsSingletons {
  val lambda1: @Composable RowScope.() -> Unit = {
    Text("Ok", color = y_2.f)
  }

  /**
   * Draws nothing; it fills a required composable slot with empty content.
   */
  val lambda2: @Composable () -> Unit = {}
}
