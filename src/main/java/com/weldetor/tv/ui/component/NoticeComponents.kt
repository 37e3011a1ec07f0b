/*
 * Renders a dismissible notice bar and a scrolling ticker bar for a TV screen, with NoticeSection
 * deciding which of the two appear. NoticeBar splits its text into plain runs and tappable URL
 * links, then lays them beside a focusable close button. Dismissal is held as remembered state in
 * NoticeSection, and NoticeBar reports it only through the onDismiss callback. TickerBar shows a
 * fixed icon label, a divider and one line of text that scrolls without end.
 */
package com.weldetor.tv.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val URL_REGEX = "https?://[^\\s]+".toRegex()

private val NoticeBg = Color(0xFF071407)
private val NoticeBorder = Color(0xFF1A3A1A)
private val NoticeAccent = Color(0xFF22C10C)
private val TickerLabelBg = Color(0xFF22C10C)
private val TickerBodyBg = Color(0xFF060E06)
private val TickerBorder = Color(0xFF1A3A1A)

@Composable
fun NoticeBar(text: String, onDismiss: () -> Unit) {
    // Every URL in the text becomes a styled link.
    val annotated = buildAnnotatedString {
        var lastEnd = 0
        for (match in URL_REGEX.findAll(text)) {
            append(text.substring(lastEnd, match.range.first))
            val url = match.value
            val linkStyle = SpanStyle(
                color = Color(0xFF4DD990),
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.Underline
            )
            withLink(LinkAnnotation.Url(url, TextLinkStyles(style = linkStyle))) { append(url) }
            // IntRange.last is inclusive, so +1 moves past the URL's last character.
            lastEnd = match.range.last + 1
        }
        // Appends the text after the final URL, or all of the text when there is no URL. An empty
        // string appends nothing.
        if (lastEnd < text.length) append(text.substring(lastEnd))
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(top = 6.dp, bottom = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, NoticeBorder, RoundedCornerShape(8.dp))
            .background(NoticeBg),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text the width left over after the fixed 36dp close button, so long
        // notices wrap instead of pushing the button off screen.
        Box(
            modifier = Modifier.weight(1f).padding(start = 12.dp, top = 9.dp, end = 4.dp, bottom = 10.dp)
        ) {
            Text(
                text = annotated,
                style = TextStyle(
                    color = Color.White.copy(alpha = 0.88f),
                    fontSize = 12.sp,
                    lineHeight = 19.sp
                )
            )
        }
        // The same source is passed to clickable, so D-pad focus on the button drives the focused
        // flag. With indication set to null, the background, border and tint changes are the only
        // focus feedback.
        val interactionSource = remember { MutableInteractionSource() }
        val focused by interactionSource.collectIsFocusedAsState()
        Box(
            modifier = Modifier
                .padding(top = 4.dp, end = 4.dp, bottom = 4.dp)
                .size(36.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(if (focused) NoticeAccent.copy(alpha = 0.18f) else Color.Transparent)
                .border(
                    if (focused) 2.dp else 0.dp,
                    NoticeAccent.copy(alpha = 0.75f),
                    RoundedCornerShape(8.dp)
                )
                .clickable(interactionSource = interactionSource, indication = null, onClick = onDismiss),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                Icons.Default.Close,
                contentDescription = "Dismiss notice",
                tint = if (focused) NoticeAccent else NoticeAccent.copy(alpha = 0.75f),
                modifier = Modifier.size(18.dp)
            )
        }
    }
}

@Composable
fun NoticeSection(
    notice: Boolean, noticeText: String,
    ticker: Boolean, tickerText: String
) {
    // The flag lives only as long as this composition and is not keyed to noticeText. Once it is
    // true, a new notice text stays hidden until NoticeSection leaves composition.
    var noticeDismissed by remember { mutableStateOf(false) }
    // All three conditions must hold, and a change in any of them fades the bar in or out.
    AnimatedVisibility(
        visible = notice && noticeText.isNotEmpty() && !noticeDismissed,
        enter = fadeIn(),
        exit = fadeOut()
    ) { NoticeBar(text = noticeText, onDismiss = { noticeDismissed = true }) }
    // Unlike the notice, the ticker has no dismissed state and no animation: it shows whenever the
    // flag is on and the text is non-empty.
    if (ticker && tickerText.isNotEmpty()) {
        TickerBar(text = tickerText)
    }
}

@Composable
fun TickerBar(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(bottom = 6.dp)
            .height(34.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, TickerBorder, RoundedCornerShape(8.dp))
            .background(TickerBodyBg),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // fillMaxHeight stretches the label background to the full 34dp row, so it reads as a
        // solid block at the start.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .background(TickerLabelBg)
                .padding(horizontal = 10.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                Icons.Default.Campaign,
                contentDescription = "Announcement",
                tint = Color(0xFF001A09), // dark tint on the accent label
                modifier = Modifier.size(16.dp)
            )
        }
        // A 1dp full-height divider between the label and the scrolling area.
        Box(Modifier.fillMaxHeight().width(1.dp).background(TickerBorder))
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // softWrap = false and maxLines = 1 keep the text on one line wider than the box,
            // which basicMarquee needs in order to scroll. Int.MAX_VALUE iterations keeps it
            // looping, at 44dp per second.
            Text(
                text = text,
                color = Color.White.copy(alpha = 0.88f),
                fontSize = 12.sp,
                softWrap = false,
                maxLines = 1,
                modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE, velocity = 44.dp)
            )
        }
    }
}
