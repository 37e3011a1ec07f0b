/*
 * Invoking an instance as a navigation destination shows TvChannelScreen with the view model given
 * at construction, so every composition uses that one view model.
 */
package com.weldetor.tv.ui.tv

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel

internal class ChannelTabScreenContent(
  private val channelTabViewModel: ChannelTabViewModel,
) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    TvChannelScreen(channelTabViewModel)
  }
}
