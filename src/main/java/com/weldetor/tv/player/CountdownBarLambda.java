/*
 * Holds a time, a text and a changed value, and forwards them when invoked with a composer and a
 * flags argument. The constructor used sets which, and which picks the target: the no-stream
 * overlay in PlayerScreenKt or the countdown unit in EventCountdownBarKt.
 */
package com.weldetor.tv.player;

import Z.m_2;

import com.weldetor.tv.ui.component.EventCountdownBarKt;

public final class CountdownBarLambda implements l8.e_2 {
    public final long time;
    public final int changed;
    public final String text;
    public final int which;

    /**
     * This String-first constructor sets which to 0, so invoke calls the no-stream overlay.
     */
    public CountdownBarLambda(String text, long time, int changed) {
        this.which = 0;
        this.text = text;
        this.time = time;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // flags must be a boxed Integer, or the cast before intValue throws ClassCastException.
        switch (this.which) {
            case 0:
                return PlayerScreenKt.invokeNoStreamOverlay(this.time, this.text, this.changed, (m_2) composer, ((Integer) flags).intValue());
            default:
                return EventCountdownBarKt.invokeCountdownUnit(this.time, this.text, this.changed, (m_2) composer, ((Integer) flags).intValue());
        }
    }

    /**
     * This long-first constructor sets which to 1, so invoke calls the countdown unit.
     */
    public CountdownBarLambda(long time, String text, int changed) {
        this.which = 1;
        this.time = time;
        this.text = text;
        this.changed = changed;
    }
}
