/*
 * Four team tabs, OVERVIEW to SQUAD, with getEntries returning one list built once from values().
 */
package com.weldetor.tv.leagues;

import kotlin.enums.EnumEntries;

enum TeamTab {
  OVERVIEW,
  MATCHES,
  TROPHIES,
  SQUAD;

  private static final EnumEntries<TeamTab> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

  public static EnumEntries<TeamTab> getEntries() {
    return $ENTRIES;
  }
}
