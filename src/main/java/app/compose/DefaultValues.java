/*
 * Holds one shared CubicEasing constant, created once when the class loads.
 */
package app.compose;

import app.motion.CubicEasing;

public abstract class DefaultValues {
    public static final CubicEasing defaultTint = new CubicEasing(0.1F, 0.1F, 0.0F, 1.0F);
}
