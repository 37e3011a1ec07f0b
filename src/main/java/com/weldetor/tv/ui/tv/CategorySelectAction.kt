/*
 * Click handler for a category chip: it leaves favourites mode and drops any chosen playlist, then
 * asks the view model to show this category.
 */
package com.weldetor.tv.ui.tv

import androidx.compose.runtime.MutableState
import com.weldetor.tv.core.database.entity.CategoryEntity
import com.weldetor.tv.core.model.NetworkPlaylist
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel
import kotlin.jvm.functions.Function0

private class CategorySelectAction(
    private val viewModel: ChannelTabViewModel,
    private val category: CategoryEntity,
    private val favMode: MutableState<Boolean>,
    private val selectedPlaylist: MutableState<NetworkPlaylist?>,
) : Function0<Unit> {
    override fun invoke() {
        favMode.value = false
        selectedPlaylist.value = null
        // The selection runs after both shared states are reset.
        viewModel.selectCategory(category)
    }
}
