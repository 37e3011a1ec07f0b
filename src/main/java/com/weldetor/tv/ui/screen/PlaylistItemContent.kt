/*
 * Emits the playlist at a given index. It widens the caller's change flags with f and d, and may
 * return early. Otherwise it passes the playlist, a modifier from firstMod and a click handler to
 * PlaylistCard.
 */
package com.weldetor.tv.ui.screen

import E.l
import Z.m_2
import Z.q
import com.weldetor.tv.core.model.NetworkPlaylist

class PlaylistItemContent(
    private val items: List<NetworkPlaylist>,
    private val onPlaylistClick: (NetworkPlaylist) -> Unit,
    private val firstAssigned: kotlin.jvm.internal.t_2,
    private val firstItemFocus: q0.t_2
) : (l, Int, m_2, Int) -> Unit {
    override fun invoke(
        scope: l,
        index: Int,
        composer: m_2,
        changed: Int
    ) {
        val composerImpl = composer as q

        // Recompute the change flags for the scope and the index when the caller left them undecided
        val resolvedChanged =
            if ((changed and 6) == 0) {
                changed or if (composerImpl.f(scope)) 4 else 2
            } else {
                changed
            }

        val allChanged =
            if ((changed and 0x30) == 0) {
                resolvedChanged or if (composerImpl.d(index)) 0x20 else 0x10
            } else {
                resolvedChanged
            }

        // Nothing changed: skip this item if the composer allows it
        if ((allChanged and 0x93) == 0x92 && composerImpl.D()) {
            composerImpl.Q()
            return
        }

        val playlist = items[index]

        // This W and the final q(false) enclose the modifier, handler and card, while the second W
        // and the first q(false) enclose only the handler lookup.
        composerImpl.W(1319374455)

        val itemModifier = firstMod(
            firstAssigned,
            firstItemFocus
        )

        composerImpl.W(1982225347)
        // Both f and h always run, because or does not short-circuit. A new PlaylistClickAction is
        // built and passed to g0 only if either returns true or M() returned Z.l.a; otherwise
        // M()'s object is reused.
        val invalid = (composerImpl.f(onPlaylistClick)) or (composerImpl.h(playlist))
        var onClick = composerImpl.M()
        if (invalid || onClick === Z.l.a) {
            onClick = PlaylistClickAction(onPlaylistClick, playlist)
            composerImpl.g0(onClick)
        }
        composerImpl.q(false)
        @Suppress("UNCHECKED_CAST")
        PlaylistCard(playlist, itemModifier, onClick as () -> Unit, composerImpl, 0, 0)
        composerImpl.q(false)
    }
}
