/*
 * Forwards a composer and a changed value, along with the stored label, width and height, to
 * sizedLabelContent in mode 0 or to sizedTextContent in any other mode.
 */
package com.weldetor.tv.following;

import com.weldetor.tv.ui.screen.SearchScreenKt;

public final class SearchScreenFunction implements l8.e_2 {
   // Selects which composable content is invoked.
   public final int mode;
   public final String $label;
   public final int $width;
   public final int $height;

   public SearchScreenFunction(String $label, int $width, int $height, int mode) {
      this.mode = mode;
      this.$label = $label;
      this.$width = $width;
      this.$height = $height;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      int mode = this.mode;
      Z.m_2 composer = (Z.m_2) composerValue;
      int changed = (Integer) changedValue;
      // Only 0 is tested, so every other mode value uses the search screen's sizedTextContent.
      switch (mode) {
         case 0:
            return FollowingScreenKt.sizedLabelContent(this.$label, this.$width, this.$height, composer, changed);
         default:
            return SearchScreenKt.sizedTextContent(this.$label, this.$width, this.$height, composer, changed);
      }
   }
}
