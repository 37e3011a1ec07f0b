package com.weldetor.tv.component;

import kotlin.jvm.functions.Function0;

// Shared lambda class; selector picks which body runs.
public final class PromoActionLambda implements Function0 {
  public final int selector;

  public final Function0 callback;

  public PromoActionLambda(Function0 callback, int block) {
    this.selector = block;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    // Every value other than 0 to 3 reaches TelegramPromoDialog lambda$1, so new bodies need their
    // own case ahead of default.
    switch (selector) {
      case 0: {
        return PromoDialogsKt$MigrationPromoDialog$2.invoke$lambda$0(callback);
      }
      case 1: {
        return PromoDialogsKt$MigrationPromoDialog$2.invoke$lambda$1(callback);
      }
      case 2: {
        return PromoDialogsKt$NoticePromoDialog$1.invoke$lambda$1(callback);
      }
      case 3: {
        return PromoDialogsKt$TelegramPromoDialog$1.invoke$lambda$0(callback);
      }
      default: {
        return PromoDialogsKt$TelegramPromoDialog$1.invoke$lambda$1(callback);
      }
    }
  }
}
