/*
 * Shows a pull-to-refresh list of scheduled lives that opens the player when a card is tapped.
 * ScheduleScreenRoute reads the schedule list and UI state from ScheduleViewModel and passes them,
 * with the view model's refresh action, to the private ScheduleScreen. That screen turns the UI
 * state into the refresh indicator and into a snackbar with a retry action on errors, and draws
 * one LiveCard per entry.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.weldetor.tv.core.database.entity.relation.LiveWithLinks
import com.weldetor.tv.ui.component.LiveCard
import com.weldetor.tv.ui.viewnodel.ScheduleUiState
import com.weldetor.tv.ui.viewnodel.ScheduleViewModel
import com.weldetor.tv.util.navigateToPlayer
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScheduleScreen(
	scheduleList: List<LiveWithLinks>,
	uiState: ScheduleUiState,
	onRefresh: () -> Unit,
) {
	val scope = rememberCoroutineScope()
	val snackbarHostState = remember { SnackbarHostState() }
	// The context is taken from the hosting view so that navigateToPlayer can be called from a
	// card's click handler.
	val context = LocalView.current.context

	var isRefreshing by remember { mutableStateOf(false) }

	// Keyed on uiState, so this runs again on each state change; the spinner shows only while the
	// state is Loading.
	LaunchedEffect(uiState) {
		isRefreshing = uiState == ScheduleUiState.Loading

		if (uiState is ScheduleUiState.Error) {
			// This coroutine runs in the screen's scope, not the effect's, so the snackbar stays
			// up even after the effect restarts on a new state.
			scope.launch {
				val snackbarResult = snackbarHostState.showSnackbar(
					message = uiState.message ?: "Unknown error",
					actionLabel = "Retry",
					duration = SnackbarDuration.Long
				)

				if (snackbarResult == SnackbarResult.ActionPerformed) {
					onRefresh()
				}
			}
		}
	}

	Scaffold(
		snackbarHost = { SnackbarHost(snackbarHostState) }
	) { padding ->
		PullToRefreshBox(isRefreshing, { onRefresh() }, modifier = Modifier
			.fillMaxSize()
			.padding(padding)) {
			Box(
				modifier = Modifier.fillMaxSize(),
				contentAlignment = Alignment.Center
			) {
				// The empty message appears only in the Idle state, so a list that is still
				// loading or has failed does not show it.
				if (uiState == ScheduleUiState.Idle && scheduleList.isEmpty()) {
					Text(
						"No Schedule Available :( \n Try again later",
						fontSize = 24.sp,
						textAlign = TextAlign.Center
					)
				}
				LazyColumn(
					modifier = Modifier
						.fillMaxSize()
						.padding(top = 4.dp),
				) {
					// Each card opens the player with the links that belong to its own entry.
					items(scheduleList) { live ->
						LiveCard(
							live = live.live,
							onClick = {
								context.run {
									navigateToPlayer(this, live.links)
								}
							}
						)
					}
				}
			}
		}
	}
}

@Composable
fun ScheduleScreenRoute(viewModel: ScheduleViewModel = hiltViewModel()) {
	val scheduleList by viewModel.scheduleList.collectAsState()
	val uiState by viewModel.uiState.collectAsState()
	// Remembering the method reference per view model gives ScheduleScreen the same callback on
	// every recomposition.
	val onRefresh = remember(viewModel) {
		viewModel::refreshLives
	}
	ScheduleScreen(
		scheduleList = scheduleList,
		uiState = uiState,
		onRefresh = onRefresh
	)
}
