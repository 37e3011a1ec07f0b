/*
 * Wraps one of two static calls on an EmbedWebViewActivity as a Runnable. Mode 0 calls
 * showContent, and every other mode value calls hideContent.
 */
package com.weldetor.tv.embed;

public final class ActivityRunnable implements Runnable {
   // Selects which task runs on the activity.
   public final int mode;
   public final EmbedWebViewActivity activity;

   public ActivityRunnable(EmbedWebViewActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            EmbedWebViewActivity$onCreate$3.showContent(this.activity);
            return;
         default:
            EmbedWebViewActivity$onCreate$3.hideContent(this.activity);
            return;
      }
   }
}
