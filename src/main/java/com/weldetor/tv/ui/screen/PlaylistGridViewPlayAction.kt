package com.weldetor.tv.ui.screen

import com.weldetor.tv.core.model.M3uChannel

// ── Play / favourite / long-press callbacks ────────────────────────────────────────
//
// Named classes for each of the three action callbacks used inside
// PlaylistGridView.

internal class PlaylistGridViewPlayAction(
    private val onPlay: (M3uChannel) -> Unit,
    private val ch: M3uChannel,
) : () -> Unit {
    /**
     * Binds one channel so each grid item gets its own no-argument click callback.
     */
    override fun invoke() = this.onPlay(this.ch)
}
