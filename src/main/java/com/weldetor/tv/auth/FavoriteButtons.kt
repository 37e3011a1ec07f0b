/*
 * Draws two toggle icons: a heart for favorites and a bell for subscriptions. Each one is filled
 * and tinted according to whether its "type:id" key appears in a set of keys observed from the
 * repository that the shared Hilt view model holds. A click first goes through the auth gate, then
 * launches the repository toggle in a coroutine scope tied to the composition. The gate's sheet is
 * composed right after each icon.
 */
package com.weldetor.tv.auth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.NotificationsNone
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch

@Composable
fun HeartButton(
    favType: String,
    favId: Int,
    size: Dp = 22.dp,
    activeColor: Color = Color(0xFFEC407A),
    inactiveColor: Color = Color.White.copy(alpha = 0.6f),
    viewModel: FavoriteViewModel = hiltViewModel()
) {
    val favorites by viewModel.favoriteRepo.favorites.collectAsState()
    // The key is built with a string template, so favType "show" and favId 7 give "show:7".
    // Repository entries only match when they use the same format.
    val key = "$favType:$favId"
    val isActive = key in favorites

    // The toggle only runs when signed in; otherwise the AuthGate
    // sheet asks the user to sign in.
    val scope = rememberCoroutineScope()
    val gate = rememberAuthGate(
        if (isActive) "Sign in required" else "Sign in to follow"
    )
    // The lambda is keyed on the target type and id, among others, so a reused button rebuilds it
    // rather than toggling a stale target.
    val onClick = remember(gate, scope, viewModel, favType, favId) {
        {
            gate.runIfSignedIn {
                // The icon is not changed here; it only flips once the repository's collected
                // state changes. Leaving composition cancels this scope.
                scope.launch { viewModel.favoriteRepo.toggleFavorite(favType, favId) }
            }
        }
    }

    Icon(
        imageVector = if (isActive) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder,
        contentDescription = if (isActive) "Unfollow" else "Follow",
        tint = if (isActive) activeColor else inactiveColor,
        modifier = Modifier
            .size(size)
            .clickable(onClick = onClick)
    )
    gate.RenderSheet()
}

@Composable
fun BellButton(
    targetType: String,
    targetId: Int,
    size: Dp = 22.dp,
    activeColor: Color = Color(0xFFFFB400),
    inactiveColor: Color = Color.White.copy(alpha = 0.6f),
    viewModel: FavoriteViewModel = hiltViewModel()
) {
    val subs by viewModel.favoriteRepo.subscriptions.collectAsState()
    val key = "$targetType:$targetId"
    // This looks up the subscriptions collection instead of favorites, so favorite and
    // subscription state are tracked separately for the same key.
    val isActive = key in subs

    val scope = rememberCoroutineScope()
    val gate = rememberAuthGate(
        if (isActive) "Sign in required" else "Sign in to get notifications"
    )
    val onClick = remember(gate, scope, viewModel, targetType, targetId) {
        {
            gate.runIfSignedIn {
                scope.launch { viewModel.favoriteRepo.toggleSubscription(targetType, targetId) }
            }
        }
    }

    Icon(
        imageVector = if (isActive) Icons.Filled.Notifications else Icons.Outlined.NotificationsNone,
        contentDescription = if (isActive) "Unsubscribe" else "Subscribe to notifications",
        tint = if (isActive) activeColor else inactiveColor,
        modifier = Modifier
            .size(size)
            .clickable(onClick = onClick)
    )
    gate.RenderSheet()
}
