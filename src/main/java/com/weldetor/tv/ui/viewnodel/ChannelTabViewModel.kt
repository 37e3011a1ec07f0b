/*
 * Backs a channel tab that shows a category grid and, once a category is picked, that category's
 * channels. The selected category is the shared switch: while it is null the category fetch
 * callbacks drive uiState, and once set only the channel loader does. Favourite channels come from
 * combining every channel with the stored favourite URLs, while the favourite and recent actions
 * write through the playlist repository.
 */
package com.weldetor.tv.ui.viewnodel

import androidx.lifecycle.viewModelScope
import com.weldetor.tv.core.data.repository.CategoryRepository
import com.weldetor.tv.core.data.repository.ChannelRepository
import com.weldetor.tv.core.data.repository.PlaylistRepository
import com.weldetor.tv.core.database.entity.CategoryEntity
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks
import com.weldetor.tv.util.viewmodel.BaseViewModel
import com.weldetor.tv.util.viewmodel.ViewModelStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// ==================== VIEW MODEL ====================

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ChannelTabViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val channelRepository: ChannelRepository,
    private val playlistRepository: PlaylistRepository
) : BaseViewModel() {

    // ───── UI State ──────────────────────────────
    internal val uiState: ViewModelStateFlow<ChannelTabUiState> =
        viewModelStateFlow<ChannelTabUiState>(ChannelTabUiState.Loading)


    // ───── Playlists ──────────────────────────
    val playlists = channelRepository.fetchPlaylists().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )

    // ───── Favourites ────────────────────────────
    val favourites = playlistRepository.getFavourites().stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), emptySet()
    )

    /**
     * A channel counts as a favourite only by its first link's URL; for links [a, b] and
     * favourites {b} the channel is left out, and a channel with no links never matches.
     */
    val favouriteChannels =
        channelRepository.observeAllChannels().combine(favourites) { channels, favUrls ->
            channels.filter { channel ->
                val url = channel.links.firstOrNull()?.url ?: ""
                url.isNotEmpty() && favUrls.contains(url)
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())


    // ───── Categories ────────────────────────────────────────────
    private val _selectedCategory =
        MutableStateFlow<CategoryEntity?>(null)

    val selectedCategory = _selectedCategory.asStateFlow()

    /**
     * Each refresh bumps this counter to a new value, so the StateFlow always emits, even though
     * it drops repeats of an equal value.
     */
    private val categoryRefreshRequests = MutableStateFlow(0)
    /**
     * flatMapLatest cancels any running category fetch when a refresh arrives. The state callbacks
     * are ignored while a category is selected, so a category fetch cannot overwrite the channel
     * view's Loading, Idle or Error state.
     */
    val categoryList = categoryRefreshRequests.flatMapLatest { categoryRepository.fetchCategoryList(
        onLoading = {
            if (_selectedCategory.value == null) uiState.value = ChannelTabUiState.Loading
        },
        onIdle = {
            if (_selectedCategory.value == null) uiState.value = ChannelTabUiState.Idle
        },
        onError = {
            if (_selectedCategory.value == null) uiState.value = ChannelTabUiState.Error(it)
        }
    ) }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    // ───── Channels ──────────────────────────────────────────────
    private val _channelList =
        MutableStateFlow<List<ChannelWithLinks>>(emptyList())

    val channelList = _channelList.asStateFlow()

    // ───── Public Actions ────────────────────────────

    /** Reloads the selected category's channels, or the category list if none is selected */
    fun refreshCurrent() {
        // The selection is read once, so the branch and the channel load both use the same
        // category.
        val cat = _selectedCategory.value
        if (cat != null) loadChannels(cat.id)
        else refreshCategories()
    }

    /** Select a category and load its channels */
    fun selectCategory(category: CategoryEntity) {
        // The selection is set before loading, so category callbacks stop touching uiState before
        // the channel fetch reports any state.
        _selectedCategory.value = category
        loadChannels(category.id)
    }

    /** Go back to category grid */
    fun clearCategory() {
        // Cancelling first keeps a late emission from the old collector from refilling the list
        // after it is emptied below.
        channelsJob?.cancel()
        _selectedCategory.value = null
        _channelList.value = emptyList()
        // Idle is set directly because returning to the grid does not refetch categories.
        uiState.value = ChannelTabUiState.Idle
    }

    /** Toggle favourite URL */
    fun toggleFavourite(url: String) {
        // Blank URLs are dropped before any coroutine starts.
        if (url.isBlank()) return
        viewModelScope.launch { playlistRepository.toggleFavourite(url) }
    }

    /** Mark as recently watched */
    fun addToRecent(url: String) {
        if (url.isBlank()) return
        viewModelScope.launch { playlistRepository.addToRecentlyWatched(url) }
    }

    // ───── Private Helpers ───────────────────────────

    private var channelsJob: Job? = null

    /**
     * Collects the channel flow for one category, mirroring its loading, idle and error callbacks
     * into uiState.
     */
    private fun loadChannels(categoryId: Int) {
        // Only the latest category's collector may write channelList.
        channelsJob?.cancel()
        // The job lives in viewModelScope, so it also stops when the ViewModel is cleared.
        channelsJob = viewModelScope.launch {
            channelRepository.fetchChannelList(
                categoryId = categoryId,
                onLoading = { uiState.value = ChannelTabUiState.Loading },
                onIdle = { uiState.value = ChannelTabUiState.Idle },
                onError = { msg -> uiState.value = ChannelTabUiState.Error(msg) }
            ).collect { channels ->
                _channelList.value = channels
            }
        }
    }

    /**
     * Called from refreshCurrent only when no category is selected.
     */
    private fun refreshCategories() {
        // Restarts the fetch behind categoryList, so the refreshed rows reach the screen.
        categoryRefreshRequests.value++
    }
}
