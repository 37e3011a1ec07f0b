/*
 * Suspends until the given drawer finishes opening, so call it from a coroutine.
 */
package com.weldetor.tv

import androidx.compose.material3.DrawerState

internal suspend fun openDrawer(drawerState: DrawerState) {
    drawerState.open()
}
