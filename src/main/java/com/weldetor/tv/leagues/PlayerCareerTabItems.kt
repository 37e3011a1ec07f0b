/*
 * Renders one row of a lazy list of a player's transfers. The element at the given index is cast
 * to Transfer and drawn as a fixed-width date, a "from → to" team line with optional logos, and an
 * optional transfer-type label. A faint divider follows each row. The instance holds the list as
 * given and is invoked once per index by the lazy list.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldetor.tv.ui.component.TeamLogo

class PlayerCareerTabItems(
        private val items: List<Any?>
) {
        @Composable
        operator fun invoke(scope: LazyItemScope, index: Int) {
            // The cast throws if the element is not a Transfer, and the index must lie within
            // items.
            val transfer = items[index] as Transfer
            val textColor = androidx.compose.ui.graphics.Color.White
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // take(10) keeps at most the first ten characters of the date, and a shorter
                // string shows whole. The fixed 80dp width keeps the team columns aligned from row
                // to row.
                Text(
                    text = transfer.date.take(10),
                    color = textColor.copy(alpha = 0.5f),
                    fontSize = 10.sp,
                    modifier = Modifier.width(80.dp),
                )
                // weight(1f) gives the team column all the width left after the date.
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The logo and its spacer are skipped together when the logo string is
                        // blank, so no empty gap is left before the name.
                        if (!transfer.teams.from.logo.isBlank()) {
                            TeamLogo(transfer.teams.from.logo, size = 16.dp)
                            Spacer(modifier = Modifier.width(4.dp))
                        }
                        // A blank team name shows as a dash.
                        Text(
                            text = transfer.teams.from.name.let { if (it.isBlank()) "—" else it }, color = textColor, fontSize = 11.sp,
                        )
                        Text(
                            text = " → ", color = textColor.copy(alpha = 0.5f), fontSize = 11.sp,
                        )
                        if (!transfer.teams.to.logo.isBlank()) {
                            TeamLogo(transfer.teams.to.logo, size = 16.dp)
                            Spacer(modifier = Modifier.width(4.dp))
                        }
                        Text(
                            text = transfer.teams.to.name.let { if (it.isBlank()) "—" else it }, color = textColor, fontSize = 11.sp, fontWeight = FontWeight.SemiBold,
                        )
                    }
                    // The type label is hidden when it is blank or exactly "N/A".
                    if (!transfer.type.isBlank() && transfer.type != "N/A") {
                        Text(
                            text = transfer.type, color = androidx.compose.ui.graphics.Color(0xFF22C10C), fontSize = 10.sp, fontWeight = FontWeight.Normal,
                        )
                    }
                }
            }
            // The divider sits outside the Row, so it draws below the whole row rather than beside
            // it.
            HorizontalDivider(thickness = 0.3.dp, color = textColor.copy(alpha = 0.05f))
        }
    }
