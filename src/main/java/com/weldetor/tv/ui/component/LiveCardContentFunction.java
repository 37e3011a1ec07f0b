/*
 * Two-argument callback that renders one of three live-card layouts for a captured LiveEntity. It
 * forwards the first argument as m_2 and unboxes the second from Integer.
 */
package com.weldetor.tv.ui.component;

import com.weldetor.tv.core.database.entity.LiveEntity;

import Z.m_2;

import l8.e_2;

public final class LiveCardContentFunction implements e_2 {
    public final int selector;

    public final LiveEntity entity;
    public final int index;

    /**
     * The constructor takes (entity, index, selector), so the last int chooses the layout and the
     * middle one is passed through as index.
     */
    public LiveCardContentFunction(LiveEntity liveEntity, int i, int i2) {
        this.selector = i2;
        this.entity = liveEntity;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 gives the match card, 1 the event card, and any other value the inline event status.
        switch (this.selector) {
            case 0:
                // A null or non-Integer second argument fails at this unboxing, before the render
                // helper is entered.
                return LiveCardKt.renderMatchCardContent(this.entity, this.index, (m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return LiveCardKt.renderEventCardContent(this.entity, this.index, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return LiveCardKt.renderEventStatusInline(this.entity, this.index, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
