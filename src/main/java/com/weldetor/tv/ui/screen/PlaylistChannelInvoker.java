/*
 * Holds one M3uChannel with its favourite flag, three callbacks and a count so the channel can be
 * drawn later through the two-argument e_2 interface. Both renderers take the same arguments in
 * the same order, so switching between grid card and list item changes only kind.
 */
package com.weldetor.tv.ui.screen;

import Z.m_2;

import com.weldetor.tv.core.model.M3uChannel;

import l8.a_2;
import l8.e_2;

/* Composable playlist channel entry, as a grid card (kind 0) or a list item. */
public final class PlaylistChannelInvoker implements e_2 {
    public final M3uChannel channel;
    public final int count;
    public final boolean favorite;
    public final int kind;
    public final a_2 onPlay;
    public final a_2 onRemove;
    public final a_2 onToggle;

    /**
     * The constructor takes the channel, then the favourite flag, then three callbacks stored as
     * onPlay, onToggle and onRemove, then count, with kind last. All three callbacks share the
     * type a_2, so passing two of them in swapped order compiles and silently wires the wrong
     * action.
     */
    public PlaylistChannelInvoker(M3uChannel m3uChannel, boolean z, a_2 function0, a_2 function02, a_2 function03, int i, int i2) {
        this.kind = i2;
        this.channel = m3uChannel;
        this.favorite = z;
        this.onPlay = function0;
        this.onToggle = function02;
        this.onRemove = function03;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) obj;
                int iIntValue = ((Integer) obj2).intValue();
                a_2 function0 = this.onRemove;
                int i = this.count;
                return PlaylistDetailScreenKt.playlistDetailContent$lambda$4$lambda$3$lambda$2$lambda$0$lambda$1$lambda$0$lambda$6$lambda$5$renderGridCard(this.channel, this.favorite, this.onPlay, this.onToggle, function0, i, composer, iIntValue);
            default:
                m_2 composer2 = (m_2) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                a_2 function02 = this.onRemove;
                int i2 = this.count;
                return PlaylistDetailScreenKt.playlistDetailContent$lambda$4$lambda$3$lambda$2$lambda$0$lambda$1$lambda$0$lambda$6$lambda$5$renderListItem(this.channel, this.favorite, this.onPlay, this.onToggle, function02, i2, composer2, iIntValue2);
        }
    }
}
