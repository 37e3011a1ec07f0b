package com.weldetor.tv.component;

import Z.b0_2;

import android.content.Context;

import com.weldetor.tv.core.model.AppConfig;
import com.weldetor.tv.security.BlockedAppInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared lambda class; selector picks which body runs.
public final class DialogActionLambda implements Function0 {
  public final int selector;

  public final Object first;

  public final Object second;

  /**
   * The roles of first and second depend on block: branch 1 expects the Context in second, branch
   * 3 in first.
   */
  public DialogActionLambda(int block, Object first, Object second) {
    this.selector = block;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    // Casts happen only when invoked, so a wrong pairing of block and arguments fails here rather
    // than at construction.
    switch (selector) {
      case 0: {
        return DialogKt$BlockedAppsDialog$2.invoke$lambda$2((Function1) first, (BlockedAppInfo) second);
      }
      case 1: {
        return DialogKt$PlayerCheckDialog$6.invoke$openDownloadLink((Context) second, (AppConfig.Config) first);
      }
      case 2: {
        return DialogKt$PlayerCheckDialog$8.invoke$openUpdateLink((b0_2) first, (Context) second);
      }
      default: {
        return PromoDialogsKt.MigrationPromoDialog$lambda$2((Context) first, (Function0) second);
      }
    }
  }
}
