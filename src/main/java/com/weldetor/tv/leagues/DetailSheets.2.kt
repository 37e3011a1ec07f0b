package com.weldetor.tv.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldetor.tv.ui.component.TeamLogo
import icons.IconCache

@Composable
private fun NextMatchCard(list: List<FixtureItem>, index: Int) {
    // Only the first fixture is shown, and an empty list renders nothing at all.
    val item = list.firstOrNull() ?: return
    // Keyed on the date, so the date and time labels are reformatted only when the fixture's date
    // changes.
    val (dateLabel, timeLabel) = remember(item.date) { fmtFixtureDate(item.date) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFF14241A))
            .padding(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("NEXT MATCH", color = Color(0xFF22C10C), fontSize = 10.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
            // The league suffix is left out when the league is null or blank.
            if (!item.league.isNullOrBlank()) Text("  ·  ${item.league}", color = Color.White.copy(alpha = 0.5f), fontSize = 10.sp, maxLines = 1)
        }
        Spacer(Modifier.height(12.dp))
        // Both team names take equal weight, which keeps the time column centred. End and Start
        // alignment pull each name towards its logo.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(item.home.name, modifier = Modifier.weight(1f), color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.End, maxLines = 1)
            Spacer(Modifier.width(8.dp))
            TeamLogo(item.home.logo, size = 28.dp)
            Column(Modifier.padding(horizontal = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(timeLabel, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                Text(dateLabel, color = Color.White.copy(alpha = 0.5f), fontSize = 10.sp)
            }
            TeamLogo(item.away.logo, size = 28.dp)
            Spacer(Modifier.width(8.dp))
            Text(item.away.name, modifier = Modifier.weight(1f), color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start, maxLines = 1)
        }
    }
}

@Composable
private fun NotifCheckbox(checked: Boolean) {
    // A checked box gets the fill and no border, while an unchecked box gets the outline only. The
    // box is not clickable itself.
    androidx.compose.foundation.layout.Box(
        modifier = Modifier.size(22.dp).clip(RoundedCornerShape(5.dp))
            .background(if (checked) Color(0xFF22C10C) else Color.Transparent)
            .then(if (checked) Modifier else Modifier.border(1.5.dp, Color.White.copy(alpha = 0.4f), RoundedCornerShape(5.dp))),
        contentAlignment = Alignment.Center,
    ) {
        if (checked) androidx.compose.material3.Icon(IconCache.check(), contentDescription = null, modifier = Modifier.size(15.dp), tint = Color.Black)
    }
}

@Composable
private fun NotifSwitch(checked: Boolean, onChange: (Boolean) -> Unit) {
    // This switch keeps no state of its own. The click reports the flipped value, and the thumb
    // moves only when the caller passes the new `checked` back in.
    androidx.compose.foundation.layout.Box(
        modifier = Modifier
            .size(width = 44.dp, height = 24.dp).clip(RoundedCornerShape(12.dp))
            .background(if (checked) Color(0xFF22C10C) else Color.White.copy(alpha = 0.25f))
            .clickable { onChange(!checked) }, contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart,
    ) {
        // The 18dp thumb plus 3dp padding on each side fills the 24dp track height. That leaves
        // 20dp of travel across the 44dp width.
        androidx.compose.foundation.layout.Box(modifier = Modifier.padding(3.dp).size(18.dp).clip(CircleShape).background(Color.White))
    }
}
