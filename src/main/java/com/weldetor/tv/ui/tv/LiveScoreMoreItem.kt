/*
 * Adds a Live Score row to a lazy list of More items. Clicking it opens the configured
 * live_cricket_url in a TV web view. Its vector icon is built in code from three black-filled
 * paths on a 24 by 24 viewport the first time the row composes. The icon is then kept in a
 * file-level variable, so later compositions and instances reuse the same ImageVector.
 */
package com.weldetor.tv.ui.tv

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import com.weldetor.tv.core.model.AppConfig
import com.weldetor.tv.util.openInTvWebView
import kotlin.jvm.internal.Ref

// Icon is built once and cached
private var _liveScoreIcon: ImageVector? = null

/**
 * The flag and focus requester feed firstMod, in the same pattern as the Football Score and
 * Telegram rows.
 */
internal class LiveScoreMoreItem(
    private val context: Context,
    private val config: AppConfig.Config,
    private val firstAssigned: Ref.BooleanRef,
    private val firstItemFocus: FocusRequester,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The elvis operator runs the builder only while the cache is null, and also stores the
        // result. Path one is a closed shape with rounded corners running diagonally between about
        // (2.3, 7.2) and (15.4, 13.8). Path two is a short bar tilted 45 degrees, starting from
        // (14.341, 17.756). Path three is a full circle: a relative move of -3.5 from (18.5, 5.5)
        // lands on (15, 5.5), one arc of +7 reaches (22, 5.5) and another returns. That gives
        // radius 3.5 centred on (18.5, 5.5).
        MoreItem(
            icon = _liveScoreIcon ?: ImageVector.Builder(
                name = "Filled.SportsCricket",
                defaultWidth = 24.dp, defaultHeight = 24.dp,
                viewportWidth = 24f, viewportHeight = 24f,
            ).addPath(
                pathData = listOf(
                    PathNode.MoveTo(15.05f, 12.81f),
                    PathNode.LineTo(6.56f, 4.32f),
                    PathNode.RelativeCurveTo(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0f),
                    PathNode.LineTo(2.32f, 7.15f),
                    PathNode.RelativeCurveTo(-0.39f, 0.39f, -0.39f, 1.02f, 0f, 1.41f),
                    PathNode.RelativeLineTo(8.49f, 8.49f),
                    PathNode.RelativeCurveTo(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0f),
                    PathNode.RelativeLineTo(2.83f, -2.83f),
                    PathNode.CurveTo(15.44f, 13.83f, 15.44f, 13.2f, 15.05f, 12.81f),
                    PathNode.Close,
                ),
                fill = SolidColor(Color.Black),
            ).addPath(
                pathData = listOf(
                    PathNode.MoveTo(14.341f, 17.756f),
                    PathNode.RelativeLineTo(1.414f, -1.414f),
                    PathNode.RelativeLineTo(4.243f, 4.243f),
                    PathNode.RelativeLineTo(-1.414f, 1.414f),
                    PathNode.Close,
                ),
                fill = SolidColor(Color.Black),
            ).addPath(
                pathData = listOf(
                    PathNode.MoveTo(18.5f, 5.5f),
                    PathNode.RelativeMoveTo(-3.5f, 0f),
                    PathNode.RelativeArcTo(3.5f, 3.5f, 0f, true, true, 7f, 0f),
                    PathNode.RelativeArcTo(3.5f, 3.5f, 0f, true, true, -7f, 0f),
                ),
                fill = SolidColor(Color.Black),
            ).build().also { _liveScoreIcon = it },
            title = "Live Score",
            modifier = firstAssigned.firstMod(firstItemFocus),
            onClick = { context.openInTvWebView(config.live_cricket_url) },
        )
    }
}
