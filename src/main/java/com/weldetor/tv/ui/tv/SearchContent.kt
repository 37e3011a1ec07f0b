/*
 * Shows the search destination. Its back action navigates up, and selecting a playlist navigates
 * to PlaylistDetail with that playlist's id, name, logo and m3u URL.
 */
package com.weldetor.tv.ui.tv

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weldetor.tv.ui.navigation.AppDestination
import com.weldetor.tv.ui.screen.SearchScreen
import com.weldetor.tv.ui.viewnodel.SearchViewModel

internal class SearchContent(
  private val navController: NavHostController,
) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, backStateEntry: NavBackStackEntry) {

    SearchScreen(
      { navController.navigateUp() },
      false,
      { playlist ->
        navController.navigate(AppDestination.PlaylistDetail(playlist.id, playlist.name, playlist.logo, playlist.m3uUrl))
      },
      hiltViewModel<SearchViewModel>(),
    )
  }
}
