package com.weldetor.tv.leagues

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

// One season card per entry in the seasons list.
internal fun LazyListScope.Seasons(items: List<SeasonEntry>, onOpenTable: (SeasonEntry) -> Unit) {
    // With no key given, each card's state follows its list position.
    items(items) {
        SeasonCard(it, onOpenTable)
    }
}
