/*
 * Defines the five top-level sections, each pairing a Material icon, a display title and the
 * AppDestination class that serves as its route. The order of the constants sets the tab index
 * that index() returns and the order of AppState.topLevelDestination.
 */
package com.weldetor.tv.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Tv
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.reflect.KClass

// Icons for the top-level navigation destinations.
val categoryIcon = Icons.Filled.Tv
val liveIcon = Icons.Filled.LiveTv
val highlightIcon = Icons.Filled.PlayCircle
val standingsIcon = Icons.Filled.EmojiEvents
val followingIcon = Icons.Filled.Favorite

/**
 * The helpers match constant names, not titles, case-insensitively inside route strings, so
 * renaming a constant changes which routes it claims.
 */
enum class TopLevelDestination(
    val icon: ImageVector,
    val titleTextId: String,
    val route: KClass<*>
) {
    LIVE(
        icon = liveIcon,
        titleTextId = "Live",
        route = AppDestination.LiveHome::class
    ),
    /**
     * Shown as "Channel", but matched on "category", as in CategoryHome.
     */
    CATEGORY(
        icon = categoryIcon,
        titleTextId = "Channel",
        route = AppDestination.CategoryHome::class
    ),
    HIGHLIGHT(
        icon = highlightIcon,
        titleTextId = "Highlights",
        route = AppDestination.HighlightHome::class
    ),
    STANDINGS(
        icon = standingsIcon,
        titleTextId = "Leagues",
        route = AppDestination.StandingsHome::class
    ),
    FOLLOWING(
        icon = followingIcon,
        titleTextId = "Following",
        route = AppDestination.FollowingHome::class
    )
}
