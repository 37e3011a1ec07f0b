/*
 * Wraps a ResponseDecryptInterceptor and a selector in a Function0 so its prefs or session id are
 * loaded each time invoke() runs.
 */
package com.weldetor.tv.core.network;

import functions.Function0;

// Supplies one of the interceptor's values on demand, chosen by selector.
public final class ResponseDecryptSupplier implements Function0 {
    public final int selector;
    public final ResponseDecryptInterceptor interceptor;

    public ResponseDecryptSupplier(ResponseDecryptInterceptor responseDecryptInterceptor, int selector) {
        this.selector = selector;
        this.interceptor = responseDecryptInterceptor;
    }

    @Override
    public final Object invoke() {
        // 0 loads the prefs; any other selector loads the session id.
        switch (this.selector) {
            case 0:
                return ResponseDecryptInterceptor.loadPrefs(this.interceptor);
            default:
                return ResponseDecryptInterceptor.loadSessionId(this.interceptor);
        }
    }
}
