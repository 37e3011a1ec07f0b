/*
 * Draws a fixed-width vertical navigation column for TV: a logo, a divider line, then one
 * focusable item for each entry in NAV_ITEMS, styled by whether it is selected or focused.
 * TvSidebar keeps a map from each destination to its own FocusRequester and tells the focus system
 * that moving into the column lands on the item for currentDest, not on the first child. Selection
 * is not stored here: clicking an item only calls onSelect, and the caller must pass a new
 * currentDest for the highlight to move.
 */
package com.weldetor.tv.ui.tv

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.Search
import com.weldetor.tv.R
import com.weldetor.tv.ui.navigation.categoryIcon
import com.weldetor.tv.ui.navigation.highlightIcon
import com.weldetor.tv.ui.navigation.liveIcon

/**
 * Left-hand navigation panel of the TV UI.
 *
 * Layout: 130 dp wide panel · logo · divider · 5 nav items.
 */

private val SidebarBg = Color(0xFF061006)
/**
 * ItemActiveBg fills the selected item; ItemActiveColor tints the icon and text of a selected or
 * focused item and is also the base for the focus fill and ring.
 */
private val ItemActiveBg = Color(0xFF0C2E0C)
private val ItemActiveColor = Color(0xFF22C10C)
private val ItemDimColor = Color.White.copy(alpha = 0.5f)
private val DividerColor = Color(0xFF1C3320)

/**
 * List order sets the on-screen order, and each dest should be distinct, because the
 * FocusRequester map is keyed by dest and a duplicate would leave two items sharing one requester.
 */
private val NAV_ITEMS = listOf(
    NavItem(TvDestination.LIVE,       liveIcon,  "Live"),
    NavItem(TvDestination.HIGHLIGHTS, highlightIcon,  "Highlights"),
    NavItem(TvDestination.CHANNELS,   categoryIcon,  "Channels"),
    NavItem(TvDestination.SEARCH,     Icons.Filled.Search, "Search"),
    NavItem(TvDestination.MORE,       Icons.Filled.MoreHoriz, "More"),
)

@Composable
private fun SidebarNavItem(
    item: NavItem,
    selected: Boolean,
    onClick: () -> Unit,
    focusRequester: FocusRequester,
) {
    // The same source is handed to clickable below, so isFocused follows the focus of the
    // clickable element itself.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Selected takes priority over focused, so a selected item that also has focus keeps the solid
    // active background rather than the 12% tint.
    val background = if (selected) {
        ItemActiveBg
    } else if (isFocused) {
        ItemActiveColor.copy(alpha = 0.12f)
    } else {
        Color.Transparent
    }
    // Icon and text are dimmed only when the item is neither selected nor focused; otherwise both
    // use the active green.
    val contentColor = if (!selected && !isFocused) ItemDimColor else ItemActiveColor

    // Focus ring is only drawn on an item that is focused but not the current destination
    val focusBorder = if (isFocused && !selected) {
        Modifier.border(2.dp, ItemActiveColor.copy(alpha = 0.7f), RoundedCornerShape(10.dp))
    } else {
        Modifier
    }

    // Modifier order matters here: clip comes before background and border so both follow the 10
    // dp corners, and focusRequester comes before clickable so it attaches to clickable's focus
    // target.
    Column(
        modifier = Modifier
            .width(108.dp)
            .focusRequester(focusRequester)
            .clip(RoundedCornerShape(10.dp))
            .background(background)
            .then(focusBorder)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = item.icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = contentColor,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = item.label,
            color = contentColor,
            fontSize = 11.sp,
            fontWeight = if (!selected && !isFocused) FontWeight.Normal else FontWeight.SemiBold,
        )
    }
}

/**
 * The opt-in covers the enter lambda set inside focusProperties below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TvSidebar(
    currentDest: TvDestination,
    onSelect: (TvDestination) -> Unit
) {
    // One FocusRequester per nav item — entering the sidebar focuses the current destination's item
    val focusRequesters = remember {
        // remember has no keys, so the same requesters are kept for as long as the sidebar stays
        // in composition.
        NAV_ITEMS.map { it.dest to FocusRequester() }.toMap()
    }

    Column(
        modifier = Modifier
            .width(130.dp)
            .fillMaxHeight()
            .background(SidebarBg)
            .verticalScroll(rememberScrollState())
            .focusProperties {
                // When focus enters the group from outside, it is sent to currentDest's item;
                // getValue throws if currentDest is not one of the NAV_ITEMS destinations.
                enter = { focusRequesters.getValue(currentDest) }
            }
            .focusGroup(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ── Layout: logo → divider → nav items ───────────────────────────
        Spacer(Modifier.height(22.dp))

        // Logo / wordmark at top of sidebar
        Image(
            painter = painterResource(R.drawable.weldetor_tv_logo),
            contentDescription = null,
            modifier = Modifier
                .width(100.dp)
                .height(48.dp),
            contentScale = ContentScale.Fit,
        )

        Spacer(Modifier.height(18.dp))
        // A 1 dp divider at 72% of the 130 dp panel width, about 94 dp, separates the logo from
        // the items.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.72f)
                .height(1.dp)
                .background(DividerColor)
        )
        Spacer(Modifier.height(14.dp))

        // selected is an equality check against currentDest, so with distinct destinations at most
        // one item is highlighted.
        NAV_ITEMS.forEach { item ->
            SidebarNavItem(
                item = item,
                selected = currentDest == item.dest,
                onClick = {
                    onSelect(item.dest)
                },
                focusRequester = focusRequesters.getValue(item.dest),
            )
            Spacer(Modifier.height(4.dp))
        }
    }
}
