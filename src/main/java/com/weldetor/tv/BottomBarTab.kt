/*
 * Defines a closed set of bottom-bar tabs, each a singleton object holding a display title, a
 * rounded Material icon and a color. Because the class is sealed, a when over BottomBarTab can
 * cover all five tabs without an else branch. Every tab passes the same NavActive color.
 */
package com.weldetor.tv

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.LiveTv
import androidx.compose.material.icons.rounded.PlayCircle
import androidx.compose.material.icons.rounded.Tv
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

sealed class BottomBarTab(
    val title: String,
    val icon: ImageVector,
    val color: Color
) {
    data object Highlights : BottomBarTab("Highlights", Icons.Rounded.PlayCircle, NavActive)

    data object Leagues : BottomBarTab(
        "Leagues",
        Icons.Rounded.EmojiEvents,
        NavActive
    )

    data object Following : BottomBarTab(
        "Following",
        Icons.Rounded.Favorite,
        NavActive
    )

    /**
     * Its displayed title is "Channels", not the object's name, and it uses the Tv icon.
     */
    data object Settings : BottomBarTab(
        "Channels",
        Icons.Rounded.Tv,
        NavActive
    )

    data object Home : BottomBarTab("Live", Icons.Rounded.LiveTv, NavActive)
}
