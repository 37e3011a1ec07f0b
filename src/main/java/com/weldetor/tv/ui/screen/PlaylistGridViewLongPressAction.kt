/*
 * Binds one channel to a long-press callback as a no-argument action passing the whole channel.
 */
package com.weldetor.tv.ui.screen

import com.weldetor.tv.core.model.M3uChannel

internal class PlaylistGridViewLongPressAction(
    private val onLongPress: (M3uChannel) -> Unit,
    private val ch: M3uChannel,
) : () -> Unit {
    override fun invoke() = this.onLongPress(this.ch)
}
