package com.weldetor.tv.player

import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.snapshotFlow
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.player.ControlsHideCoroutine
import com.weldetor.tv.core.database.dao.LiveDao
import com.weldetor.tv.core.database.entity.LinkEntity
import com.weldetor.tv.core.database.entity.LiveEntity
import com.weldetor.tv.embed.EmbedConfig
import com.weldetor.tv.player.viewmodel.PlayerViewModel
import com.weldetor.tv.ui.theme.STVTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The in-app player. Launchers send the links to play as the `linkList` extra and, for a match,
 * its `match_id`, `match_status` and `start_time_ms`; the match row is then watched so the screen
 * follows the match (its links once it goes live, and its end).
 */
@AndroidEntryPoint
class VideoActivity : Hilt_VideoActivity() {

    @Inject
    lateinit var liveDao: LiveDao

    private val viewModel: PlayerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EmbedConfig.init(this)

        viewModel.setLinks(IntentCompat.getParcelableArrayListExtra(intent, "linkList", LinkEntity::class.java))
        val status = intent.getStringExtra("match_status").orEmpty()
        viewModel.setMatchStatus(status)
        viewModel.setMatchEnded(status == "ended")
        viewModel.setStartTimeMs(intent.getLongExtra("start_time_ms", 0L))

        val matchId = intent.getIntExtra("match_id", 0)
        if (matchId != 0) {
            lifecycleScope.launch {
                liveDao.getLive(matchId).collect { row ->
                    // Room emits null while the match has no row
                    val live = (row as LiveEntity?) ?: return@collect
                    viewModel.setMatchStatus(live.status)
                    viewModel.setMatchEnded(live.status == "ended")
                    // A match opened before its links were known starts playing once they arrive.
                    if (viewModel.linkItems.isEmpty()) {
                        liveDao.getLiveWithLinksById(matchId)?.let { viewModel.setLinks(ArrayList(it.links)) }
                    }
                }
            }
        }

        // The player's picture-in-picture button flips the view model's flag
        lifecycleScope.launch {
            snapshotFlow { viewModel.isPip }.collect { pip ->
                if (pip && !isInPictureInPictureMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                }
            }
        }

        setContent {
            STVTheme {
                PlayerScreenRoute(viewModel, inMultiWindowMode = isInMultiWindowMode)
            }
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        viewModel.setIsPip(isInPictureInPictureMode)
        lifecycleScope.launch(block = ControlsHideCoroutine(isInPictureInPictureMode))
    }
}
