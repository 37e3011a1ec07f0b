/*
 * Forwards one argument to one of two static calls. Mode 0 passes the stored object as a Dot to
 * animateToTarget$lambda$1, and any other mode passes it as an F_2 to updatePulseLayer.
 */
package com.weldetor.tv.expremental;

import s0.G_2;

import w.F_2;

public final class AnimationFunction implements l8.c_2 {
   // Selects which call the argument is forwarded to.
   public final int mode;
   /**
    * Typed as Object because its real type depends on mode, and each branch casts it back.
    */
   public final Object dot;

   public AnimationFunction(Object dot, int mode) {
      this.mode = mode;
      this.dot = dot;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.mode) {
         case 0:
            return Dot$animateToTarget$2$1.animateToTarget$lambda$1((Dot) this.dot, (w.c_2) value);
         default:
            return PulsingCircleKt.updatePulseLayer((F_2) this.dot, (G_2) value);
      }
   }
}
