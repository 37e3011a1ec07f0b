package com.weldetor.tv.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Draws url as a round logo of the given size on the given background. A null or blank url is
 * passed on as null, so only the background shows.
 */
@Composable
fun TeamLogo(
    url: String?,
    modifier: Modifier = Modifier,
    size: Dp = 28.dp,
    background: Color = Color.White.copy(alpha = 0.06f)
) {
    AsyncImage(
        model = url?.takeIf { !it.isBlank() },
        contentDescription = null,
        modifier = modifier.size(size).clip(CircleShape).background(background),
        contentScale = ContentScale.Crop
    )
}
