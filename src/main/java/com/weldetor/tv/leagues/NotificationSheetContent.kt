/*
 * Renders the body of a notification settings sheet: a title, a row that turns notifications on or
 * off, a checklist of events shown only while they are on, and a Done button. The caller owns the
 * shared state, `enabled` and `checked`, so when the row, the switch or a checklist row changes
 * them, this content recomposes. Each entry in `events` pairs a label with a key, and only keys
 * are stored in `checked`. Done calls `onSave` and then `onDismiss`. Turning notifications off
 * hides the checklist but leaves `checked` as it is.
 */
package com.weldetor.tv.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldetor.tv.ui.SheetWhiteStatusBar
import com.weldetor.tv.ui.theme.primaryColor

/**
 * `events` holds pairs of (label, key): the label is shown and the key is what `checked` and
 * `onSave` work with, so two events with the same key would tick and untick together.
 */
internal class NotificationSheetContent(
    private val events: List<Pair<String, String>>,
    private val onSave: (List<String>) -> Unit,
    private val onDismiss: () -> Unit,
    private val enabled: MutableState<Boolean>,
    private val checked: SnapshotStateList<String>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        SheetWhiteStatusBar()
        // Every text and tint here starts from this white, and faded variants are made only by
        // changing alpha.
        val textPri = Color.White

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .padding(bottom = 20.dp)
        ) {
            // ── Header ────────────────────────────────────────────────
            Text(
                text = "Set notifications",
                color = textPri,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(Modifier.height(14.dp))

            // ── Global toggle ─────────────────────────────────────────
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xFF14241A))
                    .clickable { toggleNotificationEnabled(enabled) }
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon shows `primaryColor` while enabled and 60% white while disabled, so it
                // changes along with the switch.
                Icon(
                    imageVector = Icons.Filled.Notifications,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = if (enabled.value) primaryColor else textPri.copy(alpha = 0.6f)
                )
                Spacer(Modifier.width(10.dp))
                Text(
                    text = "Notifications enabled",
                    modifier = Modifier.weight(1f),
                    color = textPri,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                // The switch's callback passes the new value straight to `setNotificationEnabled`
                // and does not toggle, so it cannot get out of step with the row's click.
                NotifSwitch(enabled.value) { setNotificationEnabled(enabled, it) }
            }

            Spacer(Modifier.height(8.dp))

            // ── Per-event checklist ───────────────────────────────────
            if (enabled.value) {
                for ((label, key) in events) {
                    // Read during composition and captured by the click lambda. Changing `checked`
                    // triggers recomposition, which reads it again.
                    val isChecked = checked.contains(key)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // `remove` takes out one occurrence of the key, and `add` runs
                                // only when the key was absent at composition.
                                if (isChecked) checked.remove(key) else checked.add(key)
                            }
                            .padding(vertical = 11.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = label,
                            modifier = Modifier.weight(1f),
                            color = textPri,
                            fontSize = 14.sp
                        )
                        NotifCheckbox(isChecked)
                    }
                    // Drawn after every row, including the last one.
                    HorizontalDivider(thickness = 0.3.dp, color = textPri.copy(alpha = 0.06f))
                }
            }

            Spacer(Modifier.height(16.dp))

            // Saves the checked keys, or an empty list when notifications are off
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clip(RoundedCornerShape(20.dp))
                    .background(primaryColor)
                    .clickable {
                        // For example, enabled with `checked` = ["goal", "card"] saves ["goal",
                        // "card"], but disabled saves [] whatever `checked` holds. `toList` copies
                        // the list, so later edits to `checked` do not change what was passed.
                        onSave(if (enabled.value) checked.toList() else emptyList())
                        // Runs only after `onSave` has returned, so the save happens before the
                        // sheet is closed.
                        onDismiss()
                    }
                    .padding(horizontal = 24.dp, vertical = 10.dp)
            ) {
                Text(
                    text = "Done",
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }


    companion object {
        /**
         * Shared by the switch callback. It writes the given value no matter what the state was
         * before.
         */
        internal fun setNotificationEnabled(enabled: MutableState<Boolean>, value: Boolean) {
            enabled.value = value
        }

        /**
         * Used by the row click to invert the current value.
         */
        internal fun toggleNotificationEnabled(enabled: MutableState<Boolean>) {
            enabled.value = !enabled.value
        }
    }
}
