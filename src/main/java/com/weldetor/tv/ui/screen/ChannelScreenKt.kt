/*
 * Shows a category's channels as a three-column grid of tappable cards, with pull-to-refresh and
 * an error snackbar that offers a retry. ChannelScreenRoute collects the view model's channel list
 * and UI state and passes them, with the refresh function, to the private ChannelScreen, which
 * only draws what it is given. A LaunchedEffect keyed on the UI state keeps the refresh indicator
 * in step with Loading and shows the snackbar on Error. Retry calls the same refresh callback as
 * pulling down. Tapping a card hands that channel's links to navigateToPlayer.
 */
package com.weldetor.tv.ui.screen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.weldetor.tv.R
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks
import com.weldetor.tv.ui.theme.cardColor
import com.weldetor.tv.ui.theme.gradientPrimaryColor
import com.weldetor.tv.ui.theme.primaryColor
import com.weldetor.tv.ui.viewnodel.ChannelUiState
import com.weldetor.tv.ui.viewnodel.ChannelViewModel
import com.weldetor.tv.util.navigateToPlayer
import kotlinx.coroutines.launch

/**
 * The view model defaults to a Hilt instance from the nearest ViewModelStoreOwner. categoryName is
 * only shown as the title here and is never passed to the model.
 */
@Composable
fun ChannelScreenRoute(
    onBackClick: () -> Unit,
    categoryName: String,
    model: ChannelViewModel = hiltViewModel(),
) {
    // collectAsState() without an initial value needs a StateFlow, so the first frame already has
    // the flow's current value, and each new emission recomposes the screen.
    val channelList by model.channelList.collectAsState()
    val uiState by model.uiState.collectAsState()

    // Passing model::refreshChannels as a plain function keeps ChannelScreen independent of the
    // view model, which is what lets the preview call it with literal values.
    ChannelScreen(
        onBackClick = onBackClick, categoryName = categoryName,
        channelList = channelList,
        onRefresh = model::refreshChannels,
        uiState = uiState

    )
}

/**
 * The opt-in is required because TopAppBar and PullToRefreshBox are experimental Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChannelScreen(
    onBackClick: () -> Unit,
    categoryName: String,
    channelList: List<ChannelWithLinks>,
    onRefresh: () -> Unit,
    uiState: ChannelUiState
) {

    val scope = rememberCoroutineScope()
    // The indicator is driven by this local flag, which only the effect below sets, so it follows
    // uiState rather than the pull gesture itself.
    var refreshing by remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    // The context of the hosting View is later used to start the player from a card click.
    val context = LocalView.current.context


    // The effect restarts whenever uiState changes to a value that is not equal to the previous
    // one, so a repeated equal Error does not show a second snackbar.
    LaunchedEffect(uiState) {

        // Only Loading turns the spinner on. Idle, Error and any other state turn it off, so the
        // spinner stops before an error snackbar appears.
        refreshing = uiState == ChannelUiState.Loading

        if (uiState is ChannelUiState.Error)
            // The snackbar runs in the composition's scope, not in the effect's own coroutine, so
            // a later state change that restarts the effect does not cancel a snackbar that is
            // already showing.
            scope.launch {
                // This call suspends until the user taps Retry, swipes the snackbar away, or the
                // long duration ends. A null message falls back to "Unknown error".
                val snack = snackbarHostState.showSnackbar(
                    uiState.message ?: "Unknown error",
                    actionLabel = "Retry",
                    duration = SnackbarDuration.Long
                )

                // Only ActionPerformed, meaning Retry was tapped, reloads the channels. A
                // dismissal does nothing.
                when (snack) {
                    SnackbarResult.ActionPerformed -> {
                        onRefresh()
                    }

                    else -> {

                    }
                }

            }
    }


    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = categoryName,
                        modifier = Modifier.fillMaxWidth().padding(end = 24.dp),
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Bold,
                        color = primaryColor,
                        textAlign = TextAlign.Center
                    )
                },
                navigationIcon = {
                    // button
                    Box(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(40.dp) // button size
                            .background(
                                gradientPrimaryColor,
                                shape = CircleShape
                            )
                    ) {
                        // The button sits inside a 40dp gradient circle, and the 24dp end padding
                        // on the title roughly offsets it so the centred title stays visually
                        // centred.
                        IconButton(
                            onClick = onBackClick,

                            content = {
                                Icon(painterResource(R.drawable.rounded_arrow_back_24), "back")
                            }

                        )
                    }
                }
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        }
    ) { innerPadding ->
        PullToRefreshBox(
            refreshing, onRefresh,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The empty message appears only when the state is Idle and the list is empty, so
                // it stays hidden during Loading and Error. The grid is still composed over it in
                // every state.
                if (uiState == ChannelUiState.Idle && channelList.isEmpty()) {
                    Text(
                        "No Channel Available :( \n Try again later",
                        fontSize = 24.sp,
                        textAlign = TextAlign.Center
                    )
                }
                // Fixed(3) gives three equal columns whatever the width. For example, 10 channels
                // fill three rows and leave one card in a fourth row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxSize(),
                ) {
                    items(channelList) { channel ->
                        ElevatedCard(
                            {
                                // The whole links collection of the tapped channel is passed on,
                                // so choosing a link happens inside navigateToPlayer.
                                navigateToPlayer(context, channel.links)
                            },
                            modifier = Modifier
                                .padding(8.dp),
                            colors = CardDefaults.cardColors(containerColor = cardColor),
                        ) {
                            Column(
                                modifier = Modifier
                                    .padding(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Coil loads the thumbnail and shows the placeholder until it
                                // arrives. The null content description means accessibility
                                // services skip the image.
                                AsyncImage(
                                    model = channel.channel.thumbnail,
                                    null,
                                    placeholder = painterResource(R.drawable.placeholder),
                                    modifier = Modifier.size(96.dp),
                                )
                                // With maxLines set to 1, a title too wide for the card scrolls
                                // horizontally through basicMarquee instead of wrapping.
                                Text(
                                    channel.channel.title,
                                    modifier = Modifier
                                        .padding(top = 0.dp)
                                        .basicMarquee(),
                                    fontWeight = FontWeight.Bold,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun PreviewChannelScreen() {
    // An empty list with the Idle state makes the preview render the "No Channel Available"
    // message.
    ChannelScreen({}, "Category", listOf(), {}, ChannelUiState.Idle)
}
