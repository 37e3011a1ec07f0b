/*
 * Click handler that toggles a channel's favourite flag in the view model, keyed by the channel's
 * URL.
 */
package com.weldetor.tv.ui.tv

import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel
import kotlin.jvm.functions.Function0

internal class ChannelFavouriteAction(
    private val chUrl: String,
    private val viewModel: ChannelTabViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // An empty URL means the channel has no link, so the click does nothing.
        if (chUrl.isNotEmpty()) viewModel.toggleFavourite(chUrl)
    }
}
