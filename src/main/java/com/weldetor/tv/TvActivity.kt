package com.weldetor.tv

import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import com.weldetor.tv.core.network.BaseUrlHolder
import com.weldetor.tv.ui.tv.TvShell
import com.weldetor.tv.util.LoadExtarnalUrl
import com.weldetor.tv.util.MatchForAppApi
import com.weldetor.tv.util.launchPlayerForMatch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Big-screen entry point. MainActivity hands TVs over here with the launch extras `screen` (the
 * section to open), `link` (opened at once) and `match_id` (a match played as soon as it is
 * fetched), as the phone does with them.
 */
@AndroidEntryPoint
class TvActivity : Hilt_TvActivity() {

    @Inject lateinit var baseUrlHolder: BaseUrlHolder

    @Inject lateinit var matchForAppApi: MatchForAppApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) intent.getStringExtra("link")?.takeIf { it.isNotEmpty() }?.let { LoadExtarnalUrl(it) }
        val matchId = if (savedInstanceState == null) intent.getIntExtra("match_id", 0) else 0
        if (matchId > 0) {
            lifecycleScope.launch {
                runCatching { matchForAppApi.get(matchId) }
                    .onSuccess { resp -> resp.match?.let { launchPlayerForMatch(this@TvActivity, it) } }
                    .onFailure { e -> Log.w("DeepLink", "match $matchId fetch failed: ${e.message}") }
            }
        }
        setContent {
            TvShell(baseUrlHolder, intent.getStringExtra("screen"))
        }
    }
}
