/*
 * One-argument web view callback over a captured state.
 */
package com.weldetor.tv;

import Z.H_2;
import Z.b0_2;

import l8.c_2;

/** Web view callbacks over a captured state. */
public final class WebViewCallback implements c_2 {
    public final int kind;
    public final b0_2 state;

    public WebViewCallback(int kind, b0_2 state) { this.kind = kind; this.state = state; }
    @Override public final Object invoke(Object p) {
        // Kind 0 updates the title from a String argument; any other kind builds a disposable from
        // an H_2 argument.
        return kind == 0 ? TvWebViewActivity$onCreate$1$1.updateTitle(state, (String) p)
                : TvWebViewActivity$onCreate$1$1.createWebViewDisposable(state, (H_2) p);
    }
}
