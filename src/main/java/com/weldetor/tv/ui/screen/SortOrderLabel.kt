/*
 * Displays the given sort order's label as plain text.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.weldetor.tv.ui.viewnodel.SortOrder

@Composable
fun SortOrderLabel(order: SortOrder) {
    Text(order.label)
}
