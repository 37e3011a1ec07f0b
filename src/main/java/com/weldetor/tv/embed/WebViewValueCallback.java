/*
 * Receives a value from the WebView and passes it, as a String, to one of two static handlers on
 * EmbedWebViewActivity, together with the stored view and activity.
 */
package com.weldetor.tv.embed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class WebViewValueCallback implements ValueCallback {
   // Selects which activity handler receives the value.
   public final int mode;
   public final WebView webView;
   public final EmbedWebViewActivity activity;

   /**
    * Argument order picks the mode: (webView, activity) gives mode 1, which routes to
    * onPageScriptResult.
    */
   public WebViewValueCallback(WebView webView, EmbedWebViewActivity activity) {
      this.mode = 1;
      this.webView = webView;
      this.activity = activity;
   }

   /**
    * Passing (activity, webView) gives mode 0, which routes to onScriptResult.
    */
   public WebViewValueCallback(EmbedWebViewActivity activity, WebView webView) {
      this.mode = 0;
      this.activity = activity;
      this.webView = webView;
   }

   @Override
   public final void onReceiveValue(Object value) {
      // Any value that is not a String, or null, fails here or is passed on as is.
      String result = (String) value;
      switch (this.mode) {
         case 0:
            EmbedWebViewActivity.onScriptResult(this.webView, this.activity, result);
            return;
         default:
            EmbedWebViewActivity.onPageScriptResult(this.webView, this.activity, result);
            return;
      }
   }
}
