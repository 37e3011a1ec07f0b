/*
 * Forwards one argument, together with the stored is$delegate, to one of two static calls. Mode 0
 * passes it as r0.c_2 to addTouchPoint$lambda$0, and any other mode passes it as j_2 to
 * updateStarBounds.
 */
package com.weldetor.tv.expremental;

import Z.b0_2;

import f1.j_2;

public final class SpringAnimationFunction implements l8.c_2 {
   // Selects which call the argument is forwarded to.
   public final int mode;
   /**
    * Passed to both targets, so it is shared by whichever call mode selects.
    */
   public final b0_2 is$delegate;

   public SpringAnimationFunction(int mode, b0_2 is$delegate) {
      this.mode = mode;
      this.is$delegate = is$delegate;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.mode) {
         case 0:
            return SpringKt$SpringAnimationForStar$2$1.addTouchPoint$lambda$0(this.is$delegate, (r0.c_2) value);
         default:
            return SpringKt.updateStarBounds(this.is$delegate, (j_2) value);
      }
   }
}
