/*
 * Supplies the fixed items of the league detail screen: a football header and a cricket header,
 * each paired with an 8dp and a 16dp spacer. lambda2 and lambda5, and lambda3 and lambda6, draw
 * the same gaps but are separate values, so changing one pair's spacing leaves the other sport's
 * section untouched.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shared composable list-item lambdas for the league detail screen. */
internal object ComposableSingletonsLeagueDetailScreenKt {
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        FootballHeader()
    }

    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    internal val lambda4: @Composable LazyItemScope.() -> Unit = {
        CricketHeader()
    }

    internal val lambda5: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    internal val lambda6: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
}
