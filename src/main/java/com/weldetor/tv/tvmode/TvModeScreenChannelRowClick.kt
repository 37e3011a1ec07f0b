/*
 * Click handler for a channel row. When clicked, it finds the row's position in the current rows
 * list by matching channel id, then tunes to that index.
 */
package com.weldetor.tv.tvmode

import androidx.compose.runtime.State
import com.weldetor.tv.player.viewmodel.PlayerViewModel

internal class TvModeScreenChannelRowClick(
    private val rows: State<List<TvChannelRow>>,
    private val row: TvChannelRow,
    private val playerViewModel: PlayerViewModel,
    private val tvViewModel: TvModeViewModel,
) : () -> Unit {
    override fun invoke() {
        val target = rows.value.indexOfFirst { it.channel.channel.id == row.channel.channel.id }
        tune(playerViewModel, tvViewModel, rows, target)
    }
}
