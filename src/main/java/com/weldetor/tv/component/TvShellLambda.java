package com.weldetor.tv.component;

import androidx.compose.runtime.Composer;

import com.weldetor.tv.ui.tv.TvShellKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Shared lambda class; selector picks which body runs.
public final class TvShellLambda implements Function2 {
  public final int selector;

  public final String title;

  public final String message;

  public final Function0 callback;

  public final int changed;

  /**
   * Block 0 renders NoticePromoDialog; any other value renders renderTvTextDialog. Both receive
   * the same title, message, callback and changed.
   */
  public TvShellLambda(String title, String message, Function0 callback,
      int changed, int block) {
    this.selector = block;
    this.title = title;
    this.message = message;
    this.callback = callback;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object value) {
    // Both branches cast composer to Composer and unbox value as Integer.
    switch (selector) {
      case 0: {
        return PromoDialogsKt.NoticePromoDialog(title, message, callback, changed, (Composer) composer, ((Integer) value).intValue());
      }
      default: {
        return TvShellKt.renderTvTextDialog(title, message, callback, changed, (Composer) composer, ((Integer) value).intValue());
      }
    }
  }
}
