package com.weldetor.tv.component;

import Z.H_2;
import Z.Z_2;

import android.content.Context;

import androidx.lifecycle.x_2;

import kotlin.jvm.functions.Function1;

// Shared lambda class; selector picks which body runs.
public final class PromoCallbackLambda implements Function1 {
  public final int selector;

  public final Object first;

  public final Object second;

  public PromoCallbackLambda(int block, Object first, Object second) {
    this.selector = block;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object value) {
    // The argument type depends on the selector: branches 0 and 1 unbox value as an Integer, while
    // default casts it to H_2.
    switch (selector) {
      case 0: {
        return PromoDialogsKt$MigrationPromoDialog$2.invoke$onIndexSelected((T0.g_2) first, (Context) second, ((Integer) value).intValue());
      }
      case 1: {
        return PromoDialogsKt$NoticePromoDialog$1.invoke$lambda$0((T0.g_2) first, (Context) second, ((Integer) value).intValue());
      }
      // Here first must be an x_2 and second a Z_2, unlike the (T0.g_2, Context) pair used by
      // branches 0 and 1.
      default: {
        return DialogKt.registerResumeObserver((x_2) first, (Z_2) second, (H_2) value);
      }
    }
  }
}
