/*
 * Draws the player's link picker. PlayerControls lays out one LinkChip per entry of linkList in a
 * lazy horizontal row. Each chip compares its item's id with the current link's id to decide
 * whether it looks selected and shows a check icon. A tap, or the remote's OK key on a focused
 * chip, hands the item to the view model's updateActiveLink. The key path also pauses the shared
 * default player view before the switch and starts it again after. Nothing is stored here, so the
 * selection is redrawn from currentLink on each recomposition.
 */
package app.player

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import com.weldetor.tv.player.model.LinkItem
import com.weldetor.tv.player.viewmodel.PlayerViewModel

/** The row of link chips in the player's controls; the selected chip is the link that plays. */
@Composable
fun PlayerControls(linkList: List<LinkItem>, viewModel: PlayerViewModel, currentLink: LinkItem) {
    LazyRow {
        // Indices run from 0 until linkList.size, so the linkList[index] lookup in LinkChip stays
        // in range. An empty list gives an empty row.
        items(count = linkList.size) { index ->
            LinkChip(index = index, linkList = linkList, activeViewModel = viewModel, currentLink = currentLink)
        }
    }
}

@Composable
fun LinkChip(index: Int, linkList: List<LinkItem>, activeViewModel: PlayerViewModel, currentLink: LinkItem) {
    val item = linkList[index]
    // Ids decide the selection, so a copy of the current link with the same id counts as current.
    val selected = item.id == currentLink.id
    // A blank title falls back to a 1-based label, so the chip at index 2 reads "Link 3".
    FilterChip(
        selected = selected,
        onClick = { activeViewModel.updateActiveLink(item) },
        label = { Text(item.title.ifBlank { "Link ${index + 1}" }) },
        modifier = Modifier.padding(4.dp).onKeyEvent { keyEvent ->
            // The remote's OK key switches to this link; every other key passes on.
            if (keyEvent.type == KeyEventType.KeyDown && (keyEvent.key == Key.DirectionCenter || keyEvent.key == Key.Enter)) {
                // Both the pause and the play go through the nullable player. With no player
                // attached, the key still switches the link and is still consumed.
                PlayerHelper.defaultPlayerView.player?.pause()
                activeViewModel.updateActiveLink(item)
                PlayerHelper.defaultPlayerView.player?.play()
                // Returning true marks the key down as handled.
                true
            } else {
                false
            }
        },
        leadingIcon = if (selected) {
            { Icon(Icons.Filled.Check, contentDescription = null) }
        } else null,
        colors = FilterChipDefaults.filterChipColors(
            containerColor = Color.Black,
            labelColor = Color.White,
            iconColor = Color.White,
            selectedContainerColor = Color(0xFFD3D1D1),
            selectedLabelColor = Color.Black,
            selectedLeadingIconColor = Color.Black,
        ),
    )
}
