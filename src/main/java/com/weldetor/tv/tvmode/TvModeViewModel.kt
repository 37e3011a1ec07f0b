/*
 * Builds the numbered channel list for TV mode and keeps the index of the selected row.
 * Construction starts a channel fetch through refresh, then combines the stored channels with the
 * category list into rows. Rows are sorted by category rank, then category id, then channel
 * position, and kept as a StateFlow while collected and for five seconds after. currentIndex
 * starts at -1, which getOrNull lookups elsewhere read as no row, and setCurrent stores whatever
 * index it is given.
 */
package com.weldetor.tv.tvmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldetor.tv.core.data.repository.CategoryRepository
import com.weldetor.tv.core.data.repository.ChannelRepository
import com.weldetor.tv.core.database.entity.CategoryEntity
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn

class TvModeViewModel @Inject constructor(
    private val channelRepository: ChannelRepository,
    categoryRepository: CategoryRepository
) : ViewModel() {
    private val categories: Flow<List<com.weldetor.tv.core.database.entity.CategoryEntity>>

    val rows: StateFlow<List<TvChannelRow>>

    val currentIndex: MutableStateFlow<Int>

    init {
        // refresh uses only channelRepository, so it can run before categories and rows are
        // assigned.
        refresh()
        this.categories = categoryRepository.fetchCategoryList(
            onLoading = {},
            onIdle = {},
            onError = {}
        )
        // catOrder ranks category ids by position. For example, ids 7 and 3 with positions 5 and 2
        // give 3→0 and 7→1. Channels whose category is not in the list sort after every ranked
        // category, grouped by their raw category id.
        this.rows = combine(
            flow = channelRepository.observeAllChannels(),
            flow2 = categories,
            transform = { channels,
                          cats ->
                val catTitle = cats.associate { it.id to it.title }
                val catOrder = cats.sortedBy { it.position }.withIndex().associate {
                        (k: Int, v: CategoryEntity) -> v.id to k
                }
                val ordered = channels.sortedWith(
                    compareBy<ChannelWithLinks>(
                        { categoryOrderSortKey(catOrder, it) },
                        { channelCategoryIdSortKey(it) },
                        { channelPositionSortKey(it) }
                    )
                )
                // Rows are numbered from 1; only the first row of each category carries its title.
                val out = ArrayList<TvChannelRow>(ordered.size)
                var prevCategoryId: Int? = null
                var number = 0
                for (links in ordered) {
                    val categoryId = links.channel.categoryId
                    val groupTitle = if (prevCategoryId == null || categoryId != prevCategoryId) {
                        // A category id missing from the category list falls back to the title
                        // "Channels".
                        catTitle[categoryId] ?: "Channels"
                    } else {
                        null
                    }
                    prevCategoryId = categoryId
                    // The numbering runs on across categories, so three rows in the first category
                    // and two in the next are numbered 1 to 5.
                    number++
                    out.add(
                        TvChannelRow(
                            number = number,
                            channel = links,
                            categoryTitle = groupTitle
                        )
                    )
                }
                out
            }
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(STOP_TIMEOUT_MS),
            initialValue = emptyList<TvChannelRow>()
        )
        this.currentIndex = MutableStateFlow(-1)
    }

    /**
     * launchIn discards the values this flow emits, and the callbacks are empty, so loading and
     * error states are not surfaced here; rows come only from observeAllChannels and categories.
     */
    fun refresh() {
        channelRepository.fetchChannelList(
            0,
            onLoading = {},
            onIdle = {},
            onError = {}
        ).launchIn(scope = viewModelScope)
    }

    /**
     * There is no bounds check, so an index outside rows makes getOrNull lookups return null.
     */
    fun setCurrent(index: Int) {
        currentIndex.value = index
    }

    companion object {
        private const val STOP_TIMEOUT_MS: Long = 5000L

        private fun categoryOrderSortKey(catOrder: Map<Int, Int>, links: ChannelWithLinks): Comparable<*> {
            return catOrder[links.channel.categoryId] ?: Int.Companion.MAX_VALUE
        }

        /**
         * This tie-breaker keeps the channels of each unranked category together, so the title
         * logic sees one run per id.
         */
        private fun channelCategoryIdSortKey(links: ChannelWithLinks): Comparable<*> {
            return links.channel.categoryId
        }

        private fun channelPositionSortKey(links: ChannelWithLinks): Comparable<*> {
            return links.channel.position
        }
    }
}
