package com.weldetor.tv.component;

import android.content.Context;

import kotlin.jvm.functions.Function0;

// Shared lambda class; selector picks which body runs.
public final class ContextActionLambda implements Function0 {
  public final int selector;

  public final Context context;

  public ContextActionLambda(Context context, int block) {
    this.selector = block;
    this.context = context;
  }

  @Override
  public final Object invoke() {
    // Only 0 runs finishHostActivity; every other block value runs
    // MigrationPromoDialog$uninstallSelf.
    switch (selector) {
      case 0: {
        return DialogKt$PlayerCheckDialog$6.invoke$lambda$2$finishHostActivity(context);
      }
      default: {
        return PromoDialogsKt.MigrationPromoDialog$uninstallSelf(context);
      }
    }
  }
}
