/*
 * Packs an EmbedWebViewActivity$onCreate$3 and a WebView into a Runnable. When run, mode 0 calls
 * runScriptOnWebView, and any other mode calls retryScriptOnWebView, each with the same owner and
 * view.
 */
package com.weldetor.tv.embed;

import android.webkit.WebView;

public final class WebViewRunnable implements Runnable {
   // Selects which task runs on the web view.
   public final int mode;
   public final EmbedWebViewActivity$onCreate$3 owner;
   public final WebView webView;

   public WebViewRunnable(EmbedWebViewActivity$onCreate$3 owner, WebView webView, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.webView = webView;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            EmbedWebViewActivity$onCreate$3.runScriptOnWebView(this.owner, this.webView);
            return;
         default:
            EmbedWebViewActivity$onCreate$3.retryScriptOnWebView(this.owner, this.webView);
            return;
      }
   }
}
