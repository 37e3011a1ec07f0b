/*
 * Single-method contract computing a size that, unlike IntrinsicMeasurer, also takes the layout
 * direction.
 */
package app.compose;

import app.layout.Direction;
import app.layout.LayoutScope;

public interface Measurer {
    int measure(LayoutScope measureScope, long constraints, int dimension, Direction layoutDirection);
}
