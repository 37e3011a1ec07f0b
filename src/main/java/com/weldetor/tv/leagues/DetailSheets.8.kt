package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
private fun TrophiesTab(list: List<TeamTrophy>) {
    if (list.isEmpty()) {
        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp), contentAlignment = Alignment.Center) {
            Text(text = "No trophies", color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
        }
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(0.85f),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(list) { item ->
            TrophyLine(text = item.leagueName, index = item.place, list = item.seasons, value = item.color)
        }
    }
}

// One trophy: the count in the accent colour, then the title and the seasons it was won in.
@Composable
private fun TrophyLine(text: String, index: Int, list: List<String>, value: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The fixed width keeps titles aligned across rows whatever the count's digit count.
        Text(text = index.toString(), modifier = Modifier.width(34.dp), color = value, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Column(modifier = Modifier.weight(1f)) {
            Text(text = text, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            if (list.isNotEmpty()) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = list.sorted().joinToString("  \u00b7  "),
                    color = Color.White.copy(alpha = 0.45f),
                    fontSize = 11.sp,
                    lineHeight = 16.sp
                )
            }
        }
    }
}

// Splits an ISO-8601 timestamp into a short date label and a time label.
private fun fmtFixtureDate(s: String): Pair<String, String> {
    // Blank input yields two empty labels without parsing.
    if (s.isBlank()) {
        return "" to ""
    }
    return try {
        // The XXX pattern accepts a "Z" or "+hh:mm" offset. Fractional seconds make parsing throw,
        // which the catch turns into the fallback.
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(s)
        if (date == null) {
            return s.take(10) to ""
        }
        // Both labels use the device's default locale and time zone, so the shown day can differ
        // from the day written in the string.
        val format = SimpleDateFormat("d MMM", Locale.getDefault()).format(date)
        format to SimpleDateFormat("h:mm a", Locale.getDefault()).format(date)
    } catch (_: Exception) {
        // Falls back to the first ten characters, the yyyy-MM-dd part of a well-formed timestamp,
        // with an empty time label.
        s.take(10) to ""
    }
}
