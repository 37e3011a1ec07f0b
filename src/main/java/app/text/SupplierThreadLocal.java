/*
 * Gives each thread its own first value: mode 0 asks the ObjectFactory, mode 1 makes a two-char
 * array, and other modes make a WeakHashMap.
 */
package app.text;

import java.util.WeakHashMap;
import java.util.function.Supplier;

public final class SupplierThreadLocal extends ThreadLocal {
    public final int mode;
    public final Supplier supplier;

    public SupplierThreadLocal(Supplier supplier, int mode) {
        this.mode = mode;
        this.supplier = supplier;
    }

    @Override
    public final Object initialValue() {
        switch (mode) {
            case 0:
                return ((ObjectFactory) supplier).get();
            // These modes call getClass only so that a null or non-ObjectFactory supplier fails
            // here.
            case 1:
                ((ObjectFactory) supplier).getClass();
                return new char[2];
            default:
                ((ObjectFactory) supplier).getClass();
                return new WeakHashMap();
        }
    }
}
