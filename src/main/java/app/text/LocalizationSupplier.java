/*
 * Supplies a new Joiner that uses code as its delimiter when kind is 0. Any other kind gives back
 * an IllegalArgumentException object naming code.
 */
package app.text;

import java.util.function.Supplier;

public final class LocalizationSupplier implements Supplier {
    public final int kind;
    public final String code;

    public LocalizationSupplier(String code, int kind) {
        this.kind = kind;
        this.code = code;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new Joiner(code);
            default:
                return new IllegalArgumentException("Not a localization code: " + code);
        }
    }
}
