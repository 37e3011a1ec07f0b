/*
 * Composable helper that forwards lifecycle events from the current LocalLifecycleOwner to a
 * callback, adding an observer while in composition and removing it on dispose.
 */
package com.weldetor.tv.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Lets the observer always call the newest lambda without re-registering when onEvent changes
    // across recompositions.
    val currentOnEvent = rememberUpdatedState(onEvent)
    val currentLifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // Keyed on the owner, so a new owner removes the old observer and attaches a fresh one.
    DisposableEffect(currentLifecycleOwner.value) {
        val lifecycle = currentLifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            currentOnEvent.value(owner, event)
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
