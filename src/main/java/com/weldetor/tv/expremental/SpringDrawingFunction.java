/*
 * Forwards one argument, along with four stored values, to one of two static drawing calls. The
 * constructor used decides the mode, and with it the types stored in the loosely typed fields.
 * Mode 0 routes to invoke$lambda$8, and mode 1 routes to drawAnimationFrame.
 */
package com.weldetor.tv.expremental;

import Z.b0_2;

import j0.p_2;

import java.util.List;

import s0.S;

import w8.E_2;

public final class SpringDrawingFunction implements l8.c_2 {
   // Selects which drawing call the argument is forwarded to.
   public final int mode;
   public final List $clickedPositions;
   public final Object $scale$delegate;
   public final Object $animationJob$delegate;
   public final b0_2 $clickState$delegate;

   /**
    * Sets mode 1. $scale$delegate holds an S and $animationJob$delegate a p_2, which the default
    * branch casts back to those types.
    */
   public SpringDrawingFunction(p_2 $clickedPositions, S $scale$delegate, p_2 $animationJob$delegate, b0_2 $clickState$delegate) {
      this.mode = 1;
      this.$clickedPositions = $clickedPositions;
      this.$scale$delegate = $scale$delegate;
      this.$animationJob$delegate = $animationJob$delegate;
      this.$clickState$delegate = $clickState$delegate;
   }

   /**
    * Sets mode 0. $animationJob$delegate holds an E_2 and $scale$delegate a b0_2, matching the
    * casts in case 0.
    */
   public SpringDrawingFunction(List $clickedPositions, b0_2 $clickState$delegate, E_2 $animationJob$delegate, b0_2 $scale$delegate) {
      this.mode = 0;
      this.$clickedPositions = $clickedPositions;
      this.$clickState$delegate = $clickState$delegate;
      this.$animationJob$delegate = $animationJob$delegate;
      this.$scale$delegate = $scale$delegate;
   }

   @Override
   public final Object invoke(Object value) {
      // Each branch casts the fields to the types its constructor stored. A mode that does not
      // match its constructor would fail with a ClassCastException.
      switch (this.mode) {
         case 0:
            return SpringKt$SpringDrawingShape$2$1.invoke$lambda$8(this.$clickedPositions, this.$clickState$delegate, (E_2) this.$animationJob$delegate, (b0_2) this.$scale$delegate, (r0.c_2) value);
         default:
            return AnimationKt.drawAnimationFrame((p_2) this.$clickedPositions, (S) this.$scale$delegate, (p_2) this.$animationJob$delegate, this.$clickState$delegate, (u0.d_2) value);
      }
   }
}
