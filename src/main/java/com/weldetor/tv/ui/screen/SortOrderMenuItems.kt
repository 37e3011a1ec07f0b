/*
 * Builds one dropdown entry per SortOrder value, in declaration order, inside the caller's column.
 * Clicking an entry first passes the new order to the view model, then closes the menu by writing
 * false into the shared showSortMenu state. The check mark follows whatever sortOrder currently
 * holds.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel
import com.weldetor.tv.ui.viewnodel.SortOrder

@Composable
fun ColumnScope.SortOrderMenuItems(
    viewModel: PlaylistDetailViewModel,
    sortOrder: State<SortOrder>,
    showSortMenu: MutableState<Boolean>,
) {
    SortOrder.entries.forEach { order ->
        DropdownMenuItem(
            text = { Text(order.label) },
            onClick = {
                viewModel.setSortOrder(order)
                showSortMenu.value = false
            },
            // Mark the currently active sort order.
            leadingIcon = if (sortOrder.value == order) {
                { Icon(Icons.Default.Check, contentDescription = null) }
            } else {
                // Unselected orders get no icon, so at most one entry shows the check.
                null
            }
        )
    }
}
