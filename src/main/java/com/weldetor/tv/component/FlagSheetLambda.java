package com.weldetor.tv.component;

import com.weldetor.tv.leagues.DetailSheetsKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared lambda class; selector picks which body runs.
public final class FlagSheetLambda implements Function0 {
  public final int selector;

  public final boolean flag;

  public final Function callback;

  /**
   * Each constructor fixes the selector, so the cast of callback in invoke always matches the type
   * it was built with.
   */
  public FlagSheetLambda(Function1 callback, boolean flag) {
    this.selector = 1;
    this.callback = callback;
    this.flag = flag;
  }

  public FlagSheetLambda(boolean flag, Function0 callback) {
    this.selector = 0;
    this.flag = flag;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    // Selector 0 comes only from the (flag, Function0) constructor; 1 comes from the Function1
    // one.
    switch (selector) {
      case 0: {
        return PromoDialogsKt.PromoDialogHost$lambda$2(flag, (Function0) callback);
      }
      default: {
        return DetailSheetsKt.QuickHeader$lambda$23((Function1) callback, flag);
      }
    }
  }
}
