package com.weldetor.tv.scorecenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldetor.tv.core.network.ApiConfig
import com.weldetor.tv.livescore.FootballMatchDetail
import com.weldetor.tv.livescore.LiveScoreApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Detail of the one match the Score Center's sheet shows. Until it arrives, or when the call fails or
 * answers not ok, [detail] is null and the sheet shows the list row's data.
 */
@HiltViewModel
class MatchDetailViewModel @Inject constructor(
    private val footballApi: LiveScoreApi,
) : ViewModel() {

    private val _detail = MutableStateFlow<FootballMatchDetail?>(null)
    val detail: StateFlow<FootballMatchDetail?> = _detail.asStateFlow()

    private var job: Job? = null

    fun loadFootball(fixtureId: Long) {
        job?.cancel()
        _detail.value = null
        job = viewModelScope.launch {
            val url = ApiConfig.baseUrl().trimEnd('/') + "/api/football_match.php?fixture_id=$fixtureId"
            _detail.value = runCatching { footballApi.fetchMatchDetail(url) }.getOrNull()?.takeIf { it.ok }
        }
    }

    fun clear() {
        job?.cancel()
        _detail.value = null
    }
}
