package com.weldetor.tv.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

@Composable
internal fun PlayerTrophiesTab(trophies: List<Trophy>, loading: Boolean) {
    // The loading flag only matters while the list is empty; once any trophy exists it is ignored.
    if (trophies.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color(4280467724L),
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    text = "No trophies",
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 13.sp
                )
            }
        }
    } else {
        // Winners are grouped by league; other placings are listed one by one.
        val wins = trophies.filter { it.place.equals("Winner", ignoreCase = true) }
        // Only a place equal to "Winner", ignoring case, counts as a title; every other value,
        // blank included, falls here.
        val others = trophies.filter { !it.place.equals("Winner", ignoreCase = true) }
        // LinkedHashMap keeps leagues in the order of their first win, so groups appear in input
        // order rather than sorted.
        val byLeague = LinkedHashMap<String, MutableList<Trophy>>()
        for (trophy in wins) {
            byLeague.getOrPut(trophy.league) { ArrayList() }.add(trophy)
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.78f)
        ) {
            if (byLeague.isNotEmpty()) {
                item {
                    // The header counts all wins, while each row counts one league: three wins in
                    // two leagues show "Titles (3)" above two rows.
                    SectionTitle("Titles (${wins.size})")
                }
                val groups = byLeague.entries.toList()
                items(groups) { group ->
                    Text(
                        text = "${group.key} (${group.value.size})",
                        color = Color.White,
                        fontSize = 13.sp
                    )
                }
            }
            if (others.isNotEmpty()) {
                item {
                    SectionTitle("Other (${others.size})")
                }
                items(others) { trophy ->
                    Text(
                        text = trophy.league,
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

@Composable
fun ProfileFollowPill(isFollowing: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(if (isFollowing) Color(4279968310L) else Color.White)
            .clickable { onClick() }
            .padding(horizontal = 18.dp, vertical = 9.dp)
    ) {
        Text(
            text = if (isFollowing) "Following" else "Follow",
            color = if (isFollowing) Color.White else Color.Black,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
private fun SectionTitle(title: String) {
    Text(
        text = title.uppercase(Locale.ROOT),
        color = Color.White.copy(alpha = 0.5f),
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 1.2.sp
    )
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
private fun StadiumCard(venue: TeamVenue?) {
    // Returns before emitting anything, spacers included, so a missing venue leaves no gap.
    if (venue == null || venue.name.isBlank()) {
        return
    }
    SectionTitle("Stadium")
    Spacer(modifier = Modifier.height(4.dp))
    Text(
        text = venue.name,
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
    if (!venue.city.isBlank()) {
        Text(
            text = venue.city,
            color = Color.White.copy(alpha = 0.5f),
            fontSize = 11.sp
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        var surface = venue.surface
        if (!surface.isBlank()) {
            // Only the first character changes: "grass" becomes "Grass".
            surface = surface.replaceFirstChar { it.uppercase(Locale.ROOT) }
            StatBlock("Surface", surface)
        }
        // Zero or negative capacity is hidden.
        val capacity = venue.capacity?.takeIf { it.toInt() > 0 }
        if (capacity != null) {
            // The grouping separator follows the default locale, e.g. 45000 shows as "45,000" in
            // English.
            StatBlock("Capacity", String.format("%,d", capacity.toInt()))
        }
    }
    Spacer(modifier = Modifier.height(18.dp))
}
