/*
 * Packs the arguments of one group chip call into fields so the chip can be passed around as a
 * two-argument e_2 callback and run later. invoke casts its first argument to m_2 and unboxes its
 * second as an Integer, then hands those two, after name, index, selected, action, id, flags and
 * mode, to the chosen chip function. The kind value, fixed in the constructor, is the only thing
 * that decides which of the two functions runs.
 */
package com.weldetor.tv.ui.screen;

import Z.m_2;

import com.weldetor.tv.ui.tv.TvChannelScreenKt;

import l8.a_2;
import l8.e_2;

/* Composable group chip, on the playlist detail screen (kind 0) or the TV channel screen. */
public final class ChannelContentInvoker implements e_2 {
    public final a_2 action;
    public final int flags;
    public final long id;
    public final int index;
    public final int kind;
    public final int mode;
    public final String name;
    public final boolean selected;

    public ChannelContentInvoker(String str, int i, boolean z, a_2 function0, long j, int i2, int i3, int i4) {
        this.kind = i4;
        this.name = str;
        this.index = i;
        this.selected = z;
        this.action = function0;
        this.id = j;
        this.flags = i2;
        this.mode = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the default branch, so kind 1 and kind 7 behave the same
        // way.
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) obj;
                int iIntValue = ((Integer) obj2).intValue();
                int i = this.flags;
                int i2 = this.mode;
                return PlaylistDetailScreenKt.playlistDetailContent$lambda$4$lambda$3$lambda$2$showGroupChip(this.name, this.index, this.selected, this.action, this.id, i, i2, composer, iIntValue);
            default:
                m_2 composer2 = (m_2) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                int i3 = this.flags;
                int i4 = this.mode;
                return TvChannelScreenKt.renderGroupChip(this.name, this.index, this.selected, this.action, this.id, i3, i4, composer2, iIntValue2);
        }
    }
}
