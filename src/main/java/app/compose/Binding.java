/*
 * Immutable pair of a BindingKey and a BindingValue, both set once in the constructor.
 */
package app.compose;

import app.keys.BindingKey;
import app.values.BindingValue;

public final class Binding {
    public final BindingKey key;
    public final BindingValue value;

    public Binding(BindingKey key, BindingValue value) {
        this.key = key;
        this.value = value;
    }
}
