/*
 * Bundles the full parameter set of the TV controls overlay so it can be invoked later with a
 * composer and flags. That set covers the layout counts, the live, focus and mute flags, the item
 * list, the current LinkItem, eight action callbacks, a state value, and width and height. which 0
 * calls tvControlsOverlayContent in TvPlayerControlsKt and any other value calls
 * tvControlsOverlayAlias. Each receives every captured field in constructor order, then the
 * composer and the unboxed flags.
 */
package com.weldetor.tv.player;

import Z.m_2;

import com.weldetor.tv.player.model.LinkItem;

import java.util.List;

import l8.a_2;

public final class TvControlsLambda implements l8.e_2 {
    public final a_2 onBack;
    public final a_2 onNext;
    public final a_2 onPause;
    public final a_2 onPlay;
    public final a_2 onPrevious;
    public final a_2 onSeek;
    public final a_2 onSelect;
    public final a_2 onToggle;
    /**
     * state is only passed through to the overlay call and is never read here.
     */
    public final l8.c_2 state;
    public final boolean showBadge;
    public final int which;
    public final int index;
    public final int columns;
    public final int rows;
    public final boolean isLive;
    public final boolean isFocused;
    public final boolean isMuted;
    /**
     * items keeps the caller's list by reference. Changes the caller makes before invoke runs are
     * therefore seen by the overlay.
     */
    public final List items;
    public final LinkItem linkItem;
    public final int width;
    public final int height;

    /**
     * The overlay functions take these values by position, so this order must match the order in
     * invoke. Swapping two parameters of the same type, such as width and height or two callbacks,
     * would still compile but would change behaviour.
     */
    public TvControlsLambda(boolean showBadge, int index, int columns, int rows, boolean isLive, boolean isFocused, boolean isMuted, List items, LinkItem linkItem, a_2 onPlay, a_2 onPause, a_2 onSeek, a_2 onSelect, a_2 onBack, a_2 onNext, a_2 onPrevious, a_2 onToggle, l8.c_2 state, int width, int height, int which) {
        this.which = which;
        this.showBadge = showBadge;
        this.index = index;
        this.columns = columns;
        this.rows = rows;
        this.isLive = isLive;
        this.isFocused = isFocused;
        this.isMuted = isMuted;
        this.items = items;
        this.linkItem = linkItem;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onSeek = onSeek;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onToggle = onToggle;
        this.state = state;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Both branches pass identical arguments, so which alone decides the target. flags must be
        // an Integer or the unboxing cast throws.
        switch (this.which) {
            case 0:
                return TvPlayerControlsKt.tvControlsOverlayContent(
                        this.showBadge,
                        this.index,
                        this.columns,
                        this.rows,
                        this.isLive,
                        this.isFocused,
                        this.isMuted,
                        this.items,
                        this.linkItem,
                        this.onPlay,
                        this.onPause,
                        this.onSeek,
                        this.onSelect,
                        this.onBack,
                        this.onNext,
                        this.onPrevious,
                        this.onToggle,
                        this.state,
                        this.width,
                        this.height,
                        (m_2) composer,
                        ((Integer) flags).intValue());
            default:
                return TvPlayerControlsKt.tvControlsOverlayAlias(
                        this.showBadge,
                        this.index,
                        this.columns,
                        this.rows,
                        this.isLive,
                        this.isFocused,
                        this.isMuted,
                        this.items,
                        this.linkItem,
                        this.onPlay,
                        this.onPause,
                        this.onSeek,
                        this.onSelect,
                        this.onBack,
                        this.onNext,
                        this.onPrevious,
                        this.onToggle,
                        this.state,
                        this.width,
                        this.height,
                        (m_2) composer,
                        ((Integer) flags).intValue());
        }
    }
}
