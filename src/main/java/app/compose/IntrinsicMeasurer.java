/*
 * Single-method contract returning an intrinsic size from a layout scope, constraints and a
 * dimension.
 */
package app.compose;

import app.layout.LayoutScope;

public interface IntrinsicMeasurer {
    int measureIntrinsic(LayoutScope measureScope, long constraints, int dimension);
}
