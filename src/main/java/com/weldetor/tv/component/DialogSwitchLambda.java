package com.weldetor.tv.component;

import androidx.compose.runtime.Composer;

import android.content.Context;

import com.weldetor.tv.ui.component.PermissionKt;

import kotlin.jvm.functions.Function2;

// Shared lambda class; selector picks which body runs.
public final class DialogSwitchLambda implements Function2 {
  public final int selector;

  public final Context context;

  public final int changed;

  /**
   * Argument order is (context, changed, block). Values 0 to 2 pick the DialogKt bodies, and any
   * other value falls through to the permission dialog.
   */
  public DialogSwitchLambda(Context context, int changed, int block) {
    this.selector = block;
    this.context = context;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object value) {
    // Every branch casts composer to Composer and value to Integer, so other argument types throw
    // ClassCastException.
    switch (selector) {
      case 0: {
        return DialogKt.recomposeContextDialog(context, changed, (Composer) composer, ((Integer) value).intValue());
      }
      case 1: {
        return DialogKt.PlayerCheckDialog$lambda$2(context, changed, (Composer) composer, ((Integer) value).intValue());
      }
      case 2: {
        return DialogKt.TestPlayerCheckDialog$lambda$3(context, changed, (Composer) composer, ((Integer) value).intValue());
      }
      default: {
        return PermissionKt.recomposePermissionDialog(context, changed, (Composer) composer, ((Integer) value).intValue());
      }
    }
  }
}
