/*
 * Holds the player screen's state: the current channel's links, the link being played, screen
 * flags and match status. Entity lists from setLinks or switchChannel become LinkItems. Every link
 * choice runs through updateActiveLink, which decrypts the URL and DRM value before publishing the
 * link. A link stored in saved state under "link" plays as soon as the view model is created.
 */
package com.weldetor.tv.player.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldetor.tv.core.database.entity.LinkEntity
import com.weldetor.tv.player.model.LinkItem
import com.weldetor.tv.player.model.emptyLink
import com.weldetor.tv.player.model.toLinkItems
import com.weldetor.tv.player.youtube.YouTubeResolver
import com.weldetor.tv.security.StreamDecryptor
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PlayerViewModel @Inject constructor(
     savedStateHandle: SavedStateHandle,
): ViewModel() {

    /**
     * This is the pending YouTube resolve. updateActiveLink(LinkItem) cancels it each time it
     * runs.
     */
    private var resolveJob: Job? = null
    private val intentLink = savedStateHandle.get<String>("link")

    var linkItems: List<LinkItem> by mutableStateOf(emptyList())
    /**
     * The value starts as the emptyLink sentinel. setLinks checks it with data-class equality to
     * tell whether a link has been chosen yet.
     */
    var activeLink: LinkItem by mutableStateOf(emptyLink)
        private set
    var isFullScreen by mutableStateOf(true)
        private set
    var isPip by mutableStateOf(false)
        private set
    private val _isLocked = MutableStateFlow(false)
    val isLocked: StateFlow<Boolean> = _isLocked

    private val _matchEnded = MutableStateFlow(false)
    val matchEnded: StateFlow<Boolean> = _matchEnded

    private val _matchStatus = MutableStateFlow("")
    val matchStatus: StateFlow<String> = _matchStatus

    private val _startTimeMs = MutableStateFlow(0L)
    val startTimeMs: StateFlow<Long> = _startTimeMs

    fun setIsFullScreen(isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen
    }

    fun setIsLocked(isLocked: Boolean) {
        _isLocked.value = isLocked
    }

    fun setIsPip(isPip: Boolean) {
        this.isPip = isPip
    }

    fun setLinks(links: ArrayList<LinkEntity>?) {
        if (links == null) return
        linkItems = links.toLinkItems()
        // Only the first load picks a link. Later calls replace the list but keep the active link.
        if (activeLink == emptyLink && linkItems.isNotEmpty()) {
            updateActiveLink(linkItems.first())
        }
    }

    fun setMatchEnded(ended: Boolean) { _matchEnded.value = ended }
    fun setMatchStatus(status: String) { _matchStatus.value = status }
    fun setStartTimeMs(ms: Long) { _startTimeMs.value = ms }

    fun switchChannel(links: ArrayList<LinkEntity>?) {
        // A null or empty list is ignored, which leaves the old list and link in place. Otherwise
        // the first link always becomes active.
        val items = (links?.toLinkItems()).orEmpty()
        if (items.isEmpty()) return
        linkItems = items
        updateActiveLink(items.first())
    }

    fun tryNextLink() {
        // Links are matched by id, because activeLink holds the decrypted URL. If the id is
        // missing, indexOfFirst gives -1, so the next index is 0 and the first link plays.
        val nextIndex = linkItems.indexOfFirst { it.id == activeLink.id } + 1
        if (nextIndex < linkItems.size) {
            val nextLink = linkItems[nextIndex]
            updateActiveLink(nextLink)
        }
    }

    fun tryPreviousLink() {
        // At index 0, or with no match, this is -1 or -2, so nothing changes.
        val prevIndex = linkItems.indexOfFirst { it.id == activeLink.id } - 1
        if (prevIndex >= 0) {
            val prevLink = linkItems[prevIndex]
            updateActiveLink(prevLink)
        }
    }

    fun updateActiveLink(link: LinkItem) {
        val decryptedUrl = StreamDecryptor.decrypt(link.url)
        // YouTube links are resolved asynchronously. Cancelling the previous job stops an earlier,
        // slower resolve from overwriting a newer choice, YouTube or not. A null result falls back
        // to the decrypted URL.
        resolveJob?.cancel()
        if (YouTubeResolver.isYouTubeUrl(decryptedUrl)) {
            resolveJob = viewModelScope.launch {
                val resolved = YouTubeResolver.resolve(decryptedUrl)
                activeLink = link.copy(url = resolved ?: decryptedUrl)
            }
            return
        }
        // A null DRM value becomes an empty string.
        val decryptedDrm = link.drm?.let { StreamDecryptor.decrypt(it) } ?: ""
        activeLink = link.copy(url = decryptedUrl, drm = decryptedDrm)
    }

    fun updateActiveLink(url: String) {
        activeLink = activeLink.copy(url = url)
    }

    /**
     * This block comes after every property so that activeLink and resolveJob are initialized
     * before updateActiveLink writes them. A missing linkId becomes 0, and an empty link is
     * skipped.
     */
    init {
        if (intentLink != null) {
            val linkId = savedStateHandle.get<Int>("linkId")
            if(intentLink.isNotEmpty()) {
                updateActiveLink(LinkItem(id=linkId ?: 0, url=intentLink))
            }
        }
    }
}
