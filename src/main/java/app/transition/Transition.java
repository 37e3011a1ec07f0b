/*
 * Base for transitions that store a Holder, a start time, a duration and start and end scales.
 * Subclasses define play(), and the constructor only records the five values.
 */
package app.transition;

import app.ui.OpenSortMenuLambda;

public abstract class Transition extends OpenSortMenuLambda {
    public Holder scope;
    public long startTime;
    public long duration;
    public float startScale;
    public float endScale;

    public Transition(Holder scope, long startTime, long duration, float startScale, float endScale) {
        this.scope = scope;
        this.startTime = startTime;
        this.duration = duration;
        this.startScale = startScale;
        this.endScale = endScale;
    }

    public abstract void play();
}
