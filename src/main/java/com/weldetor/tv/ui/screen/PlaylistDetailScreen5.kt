/*
 * Renders the body of the playlist detail screen as a composable function object that takes the
 * scaffold padding: a search bar and group chips sit above one of three states, which are a
 * spinner, an error panel with retry, or the pull-to-refresh channel list. Every displayed value
 * comes from caller-supplied State holders read with .value during composition, so a change to any
 * of them recomposes this body. User input goes back to PlaylistDetailViewModel setters and load
 * calls, while the search-active flag is a MutableState written here and owned by the caller.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import com.weldetor.tv.core.model.M3uChannel
import com.weldetor.tv.ui.theme.primaryColor
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel

// ── PlaylistDetailScreen5 ──────────────────────────────────────────────────────────
//
// Content of PlaylistDetailScreen, laid out inside the given padding:
// search bar, group chips, then a loading, error or channel list state.
//
internal class PlaylistDetailScreen5(
    private val viewModel: PlaylistDetailViewModel,
    private val searchFocusRequester: FocusRequester,
    private val m3uUrl: String,
    private val searchQuery: State<String>,
    private val searchActive: MutableState<Boolean>,
    private val groups: State<List<String>>,
    private val favCount: State<Int>,
    private val recentCount: State<Int>,
    private val totalCount: State<Int>,
    private val selectedGroup: State<String>,
    private val isLoading: State<Boolean>,
    private val error: State<String?>,
    private val filteredChannels: State<List<M3uChannel>>,
    private val isRefreshing: State<Boolean>,
    private val context: Context,
    private val viewMode: State<Any>,
    private val favourites: State<Set<String>>,
    private val contextChannel: MutableState<M3uChannel?>,
) : @Composable (PaddingValues) -> Unit {

    /**
     * The opt-in covers PullToRefreshBox, an experimental Material 3 API; the padding is applied
     * once on the outer Column, so the bar, chips and state area all stay inside the scaffold
     * insets.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(paddingValues: PaddingValues) = Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
    ) {
        // ── Search bar ────────────────────────────────────────────
        PlaylistSearchBar(
                query    = searchQuery.value,
                onChange = viewModel::setSearchQuery,
                onClear  = { viewModel.setSearchQuery("") },
                isActive = searchActive.value,
                onActivate = { searchActive.value = true },
                onDeactivate = { searchActive.value = false },
                focusRequester = searchFocusRequester
        )

        // ── Group chips ───────────────────────────────────────────
        GroupChipsRow(
            groups        = groups.value,
                favCount      = favCount.value,
                recentCount   = recentCount.value,
                totalCount    = totalCount.value,
                selectedGroup = selectedGroup.value,
                onSelectGroup = viewModel::setGroup,
        )

        // Branch order matters: loading is checked first, so while isLoading is true the spinner
        // hides any error or stale list.
        when {
            isLoading.value -> Box(
                    modifier         = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
            ) { CircularProgressIndicator(color = primaryColor) }

            // The error panel appears only when nothing is left to show; with an error and, say,
            // 40 filtered channels, the list branch still renders. A search that matches nothing
            // while an error is set also lands here, because filteredChannels is then empty.
            error.value != null && filteredChannels.value.isEmpty() -> Column(
                    modifier            = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null content description marks the icon as decorative, so accessibility
                // services skip it and the text below carries the message.
                Icon(Icons.Filled.ErrorOutline, null,
                        Modifier.size(52.dp), tint = Color.White.copy(alpha = 0.4f))
                Spacer(Modifier.height(12.dp))
                Text(
                    text       = "Failed to load playlist",
                        color      = Color.White,
                        fontWeight = FontWeight.Bold,
                )
                // error.value is a getter call, so the null check above does not smart-cast it;
                // the elvis gives the Text a non-null String.
                Text(
                    text      = error.value ?: "",
                        modifier  = Modifier.padding(horizontal = 32.dp, vertical = 4.dp),
                        color     = Color.White.copy(alpha = 0.5f),
                        fontSize  = 12.sp,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                )
                Spacer(Modifier.height(16.dp))
                // Retry calls load with forceRefresh set, which is a different entry point from
                // the pull gesture's refresh call below.
                Button(onClick = { viewModel.load(m3uUrl, forceRefresh = true) }, content = { Text("Retry") })
            }

            else -> PullToRefreshBox(isRefreshing = isRefreshing.value, onRefresh = { viewModel.refresh(m3uUrl) }, modifier = Modifier.fillMaxSize()) {
                    // This branch is reached only when isLoading is false, so the isLoading passed
                    // here is always false; viewMode, favourites and contextChannel go through as
                    // holders, leaving their reads to PlaylistDetailContent.
                    PlaylistDetailContent(
                            context        = context,
                            viewModel      = viewModel,
                            filteredChannels = filteredChannels.value,
                            isLoading      = isLoading.value,
                            viewMode       = viewMode,
                            favourites     = favourites,
                            contextChannel = contextChannel,
                    )
                }
            }
        }
}
