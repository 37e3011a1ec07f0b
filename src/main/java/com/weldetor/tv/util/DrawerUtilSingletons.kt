/*
 * Keeps fixed label lambdas as object properties; the RowScope receiver fits Row-scoped slots such
 * as Material3 Button content.
 */
package com.weldetor.tv.util

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/* Shared composable lambdas used by the drawer utilities */
internal object DrawerUtilSingletons {
  val lambda1: @Composable RowScope.() -> Unit = { Text("Ok") }

  val lambda2: @Composable RowScope.() -> Unit = { Text("Share") }

  val lambda3: @Composable RowScope.() -> Unit = { Text("Cancel") }

  /**
   * Has no receiver, so it fits plain composable slots.
   */
  val lambda4: @Composable () -> Unit = { Text("Share") }
}
