/*
 * Holds one TimerState, created along with the holder.
 */
package app.transition;

import app.state.TimerState;

public final class Holder {
    public final TimerState timer = new TimerState();
}
