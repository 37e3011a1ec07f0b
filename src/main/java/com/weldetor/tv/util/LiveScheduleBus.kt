package com.weldetor.tv.util

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

// Observing the name alone won't catch repeated fires with the same name,
// so each fire also bumps an epoch counter.
object LiveScheduleBus {
    var tournament by mutableStateOf("")
        private set
    var epoch by mutableIntStateOf(0)
        private set

    fun fire(name: String) {
        // The name is assigned before the epoch bump, so a reader reacting to epoch sees the new
        // name.
        tournament = name
        epoch++
    }
}
