/*
 * Abstract base whose only constructor passes zero to the d_2 superclass constructor.
 */
package app.datasource;

import B2.d_2;

public abstract class AbstractDataSourceBase extends d_2 {
    protected AbstractDataSourceBase() {
        super(0);
    }
}
