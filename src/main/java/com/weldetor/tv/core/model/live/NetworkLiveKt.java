/*
 * Holds a single shared LiveEntity placeholder.
 */
package com.weldetor.tv.core.model.live;

import com.weldetor.tv.core.database.entity.LiveEntity;

public final class NetworkLiveKt {
   /**
    * Both timestamps are read once at class initialization, not on each getEmptyLive call.
    */
   private static final LiveEntity emptyLive = new LiveEntity(0, 0, "", "", 0, "", "", 0, "", "", System.currentTimeMillis(), System.currentTimeMillis(), 0, "", "", "", "match", "", "");

   public static final LiveEntity getEmptyLive() {
      return emptyLive;
   }
}
