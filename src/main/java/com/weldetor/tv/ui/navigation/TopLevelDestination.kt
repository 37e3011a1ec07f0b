package com.weldetor.tv.ui.navigation

import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.reflect.KClass

/**
 * Declaration order sets the values returned by index(). Entry names, not titles, must appear in
 * route strings, ignoring case, for matching.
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
     * Titled "Channel", but route matching uses the name CATEGORY.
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
