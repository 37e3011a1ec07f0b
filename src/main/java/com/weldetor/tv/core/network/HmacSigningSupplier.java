/*
 * Wraps an HmacSigningInterceptor and a selector in a Function0 so the interceptor's values are
 * read through its static accessors each time invoke() runs rather than when the supplier is
 * built.
 */
package com.weldetor.tv.core.network;

import functions.Function0;

// Supplies one of the interceptor's values on demand, chosen by selector.
public final class HmacSigningSupplier implements Function0 {
    public final int selector;
    public final HmacSigningInterceptor interceptor;

    public HmacSigningSupplier(HmacSigningInterceptor hmacSigningInterceptor, int selector) {
        this.selector = selector;
        this.interceptor = hmacSigningInterceptor;
    }

    @Override
    public final Object invoke() {
        // 0 yields the prefs value and 1 the device id; every other selector, negatives included,
        // falls through to the version code.
        switch (this.selector) {
            case 0:
                return HmacSigningInterceptor.prefsOf(this.interceptor);
            case 1:
                return HmacSigningInterceptor.deviceIdOf(this.interceptor);
            default:
                return HmacSigningInterceptor.versionCodeOf(this.interceptor);
        }
    }
}
