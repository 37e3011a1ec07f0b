/*
 * Orders LiveWithLinks values by passing each pair to LiveViewModel$lives$1.compareLives; elements
 * of any other type throw ClassCastException.
 */
package com.weldetor.tv.ui.viewnodel;

import com.weldetor.tv.core.database.entity.relation.LiveWithLinks;

import java.util.Comparator;

public final class LivesComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return LiveViewModel$lives$1.compareLives((LiveWithLinks) first, (LiveWithLinks) second);
    }
}
