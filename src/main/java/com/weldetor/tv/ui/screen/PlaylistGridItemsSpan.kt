/*
 * Adapts a per-channel span lambda to the index-based form a lazy grid expects.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.weldetor.tv.core.model.M3uChannel

class PlaylistGridItemsSpan(
    private val span: LazyGridItemSpanScope.(M3uChannel) -> GridItemSpan,
    private val items: List<M3uChannel>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The span scope goes first because that is how Kotlin invokes an extension-function type.
     */
    override fun invoke(itemScope: LazyGridItemSpanScope, i: Int): GridItemSpan
        = this.span.invoke(itemScope, this.items[i])
}
