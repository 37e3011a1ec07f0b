/*
 * Forwards a composer and a changed value to one of ten static content functions. Each call also
 * receives the stored label and value, and the mode picks the target.
 */
package com.weldetor.tv.expremental;

import Z.m_2;

import com.weldetor.tv.following.FollowingScreenKt;
import com.weldetor.tv.scorecenter.ScoreCenterActivityKt;
import com.weldetor.tv.ui.component.EventCountdownBarKt;
import com.weldetor.tv.ui.component.NoticeComponentsKt;
import com.weldetor.tv.ui.screen.SearchScreenKt;

import l8.e_2;

public final class ScreenContentFunction implements e_2 {
   // Selects which composable content is invoked.
   public final int mode;
   /**
    * Passed unchanged as the first argument to whichever content function mode selects.
    */
   public final String label;
   public final int value;

   public ScreenContentFunction(String label, int value, int mode) {
      this.mode = mode;
      this.label = label;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      int mode = this.mode;
      m_2 composer = (m_2) composerValue;
      // Unboxing throws a NullPointerException if changedValue is null.
      int changed = (Integer) changedValue;
      // Modes 0 through 8 each map to one function. Any other value, including 9 or a negative
      // number, falls through to searchHintContent.
      switch (mode) {
         case 0:
            return PulsingCircleKt.invokePulsatingCircles(this.label, this.value, composer, changed);
         case 1:
            return FollowingScreenKt.sectionTitleContent(this.label, this.value, composer, changed);
         case 2:
            return FollowingScreenKt.emptyStateContent(this.label, this.value, composer, changed);
         case 3:
            return FollowingScreenKt.messageContent(this.label, this.value, composer, changed);
         case 4:
            return FollowingScreenKt.inlineErrorContent(this.label, this.value, composer, changed);
         case 5:
            return ScoreCenterActivityKt.scoreLabelContent(this.label, this.value, composer, changed);
         case 6:
            return EventCountdownBarKt.countdownTextContent(this.label, this.value, composer, changed);
         case 7:
            return EventCountdownBarKt.countdownLabelContent(this.label, this.value, composer, changed);
         case 8:
            return NoticeComponentsKt.noticeTextContent(this.label, this.value, composer, changed);
         default:
            return SearchScreenKt.searchHintContent(this.label, this.value, composer, changed);
      }
   }
}
