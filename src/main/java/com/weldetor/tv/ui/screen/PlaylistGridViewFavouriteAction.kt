/*
 * Binds one channel to a favourite toggle, passing the channel's URL as its identifier.
 */
package com.weldetor.tv.ui.screen

import com.weldetor.tv.core.model.M3uChannel

internal class PlaylistGridViewFavouriteAction(
    private val onFavToggle: (String) -> Unit,
    private val ch: M3uChannel,
) : () -> Unit {
    override fun invoke() = this.onFavToggle(this.ch.url)
}
