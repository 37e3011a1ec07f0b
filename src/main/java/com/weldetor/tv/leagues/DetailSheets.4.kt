package com.weldetor.tv.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

// --- Sidelined tab ---

@Composable
private fun PlayerSidelinedTab(
    history: List<Sidelined>,
    currentlyInjured: Boolean,
    loading: Boolean
)
{
    // While history is empty, a spinner shows during loading and a message otherwise. Once any
    // entry exists, the list renders and the loading flag is ignored.
    if (history.isEmpty())
    {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            contentAlignment = Alignment.Center
        )
        {
            if (loading)
            {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color(0xFF22C10C),
                    strokeWidth = 2.dp
                )
            }
            else
            {
                Text(
                    text = if (currentlyInjured) "Currently injured — no history available" else "No injury history",
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 13.sp
                )
            }
        }
        // Return early so the list below is never composed for an empty history.
        return
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.78f)
    )
    {
        // The header is added only when there is history to list; with no history the flag is
        // reported in the empty message instead.
        if (currentlyInjured)
        {
            item {
                Text(
                    text = "Currently injured",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
        }
        // Newest spells come first by start value. The sort runs again on every recomposition and
        // the items have no key.
        items(history.sortedByDescending { it.start }) { item ->
            val isActive = item.end == null
            val typeColor = typeColour(item.type)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
            )
            {
                Row(verticalAlignment = Alignment.CenterVertically)
                {
                    // Type color pill
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .background(if (isActive) typeColor else typeColor.copy(alpha = 0.4f), RoundedCornerShape(3.dp))
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = item.type,
                        color = if (isActive) typeColor else Color.White,
                        fontSize = 12.sp,
                        fontWeight = if (isActive) FontWeight.Bold else FontWeight.Medium
                    )
                    // The ACTIVE tag appears only for spells with no end.
                    if (isActive)
                    {
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = "ACTIVE",
                            color = typeColor,
                            fontSize = 8.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 1.sp
                        )
                    }
                }

                // A 14dp start inset equals the 6dp pill plus the 8dp spacer, which lines the
                // dates up under the type text.
                Column(modifier = Modifier.padding(start = 14.dp))
                {
                    Text(
                        text = "${item.start} to ${item.end ?: "present"}",
                        color = Color.White.copy(alpha = 0.55f),
                        fontSize = 10.sp
                    )
                    if (item.note.isNotEmpty())
                    {
                        Text(
                            text = item.note,
                            color = Color.White.copy(alpha = 0.4f),
                            fontSize = 9.sp
                        )
                    }
                }
            }
        }
    }
}

// --- Stats tab ---

@Composable
private fun PlayerStatsTab(
    stats: List<PlayerStat>,
    current: PlayerLeader?,
    loading: Boolean
)
{
    // No per-league stats yet: show the leader totals instead
    if (stats.isEmpty() && current != null)
    {
        // Stats are empty but leader totals exist. Show those three totals, with no minutes, and
        // keep a spinner underneath while per-league stats may still be loading.
        Column(modifier = Modifier.fillMaxWidth())
        {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            )
            {
                StatBlock("Goals", "${current.goals}", Color(0xFF22C10C))
                StatBlock("Assists", "${current.assists}", Color(0xFF42A5F5))
                StatBlock("Apps", "${current.appearances}")
            }
            if (loading)
            {
                Spacer(modifier = Modifier.height(12.dp))
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                )
                {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color(0xFF22C10C),
                        strokeWidth = 2.dp
                    )
                }
            }
        }
        return
    }

    // This branch is reached only when there are no per-league stats and no leader totals either.
    if (stats.isEmpty())
    {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            contentAlignment = Alignment.Center
        )
        {
            if (loading)
            {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color(0xFF22C10C),
                    strokeWidth = 2.dp
                )
            }
            else
            {
                Text(
                    text = "No stats available",
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 13.sp
                )
            }
        }
        return
    }

    // This is a plain scrolling Column, so every league block is composed at once. Its height is
    // capped at 78% like the sidelined list.
    Column(modifier = Modifier
        .verticalScroll(rememberScrollState())
        .fillMaxHeight(0.78f))
    {
        for (e in stats)
        {
            // League header
            Row(modifier = Modifier.padding(top = 12.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically)
            {
                // A blank logo skips both the image and its spacer, so the league name sits flush
                // left.
                if (e.league.logo.isNotBlank())
                {
                    AsyncImage(
                        model = e.league.logo,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Column {
                    Text(
                        text = e.league.name,
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "${e.team.name} · ${e.position.ifBlank { "—" }}${if (e.rating.isNotBlank()) " · ⭐ ${e.rating.take(4)}" else ""}",
                        color = Color.White.copy(alpha = 0.55f),
                        fontSize = 10.sp
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            )
            {
                StatBlock("Goals", "${e.goals}", Color(0xFF22C10C))
                StatBlock("Assists", "${e.assists}", Color(0xFF42A5F5))
                StatBlock("Apps", "${e.appearances}")
                StatBlock("Minutes", "${e.minutes}")
            }

            Spacer(modifier = Modifier.height(8.dp))
            // A blank pass accuracy renders as a dash before the percent sign.
            StatGridRow("Shots", "${e.shotsTotal} (${e.shotsOn} on)", "Pass %", "${e.passesAccuracy.ifBlank { "—" }}%")
            StatGridRow("Key passes", "${e.passesKey}", "Tackles", "${e.tacklesTotal}")
            StatGridRow("Dribbles", "${e.dribblesSuccess}/${e.dribblesAttempts}", "Duels won", "${e.duelsWon}/${e.duelsTotal}")
            StatGridRow("Yellow", "${e.cardsYellow}", "Red", "${e.cardsRed}")
            // The penalty row appears only when at least one penalty was scored or missed.
            if (e.penaltyScored + e.penaltyMissed > 0)
            {
                StatGridRow("Pens scored", "${e.penaltyScored}", "Pens missed", "${e.penaltyMissed}")
            }
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 10.dp),
                thickness = 0.4.dp,
                color = Color.White.copy(alpha = 0.08f)
            )
        }
    }
}
