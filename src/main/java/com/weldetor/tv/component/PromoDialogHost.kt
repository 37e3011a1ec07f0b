/*
 * Supplies the card, text and button pieces that the start-up promo dialogs are built from, plus
 * two ready dialogs and two helpers shared with the player check. NoticePromoDialog and
 * TelegramPromoDialog each open PromoDialogHost with force off and fill its column with
 * PromoTitle, PromoMessage and the button pieces. PromoMessage runs its text through linkified,
 * which turns each URL match into a link annotation, while buttons that leave the app go through
 * openLink. rememberResumeCount is a separate lifecycle counter that callers use as a remember
 * key.
 */
package com.weldetor.tv.component

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.weldetor.tv.ui.theme.primaryColor

/**
 * PromoSurface also fills the player check dialogs, so both kinds of dialog share one background.
 */
internal val PromoSurface = Color(0xFF0F1F0F)
internal val PromoBorder = Color(0xFF1C3320)
private val URL_REGEX = "https?://[^\\s]+".toRegex()

/**
 * The card every start-up promo dialog sits in. A forced dialog has no close icon and ignores back
 * and outside taps; otherwise each of them dismisses it.
 */
@Composable
internal fun PromoDialogHost(force: Boolean, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // The guard here repeats the properties below, so with force on, a dismiss request that still
    // arrives is ignored.
    Dialog(
        onDismissRequest = { if (!force) onDismiss() },
        properties = DialogProperties(dismissOnBackPress = !force, dismissOnClickOutside = !force)
    ) {
        // A Box rather than the Column alone, so the close icon can sit over the top-end corner of
        // the content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(18.dp))
                .background(PromoSurface)
                .border(1.dp, PromoBorder, RoundedCornerShape(18.dp))
        ) {
            // Scrolls so that a long message stays reachable when the content is taller than the
            // dialog allows.
            Column(
                modifier = Modifier.padding(22.dp).verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = content
            )
            if (!force) {
                IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd)) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        modifier = Modifier.size(15.dp),
                        tint = Color.White.copy(alpha = 0.28f)
                    )
                }
            }
        }
    }
}

@Composable
internal fun PromoTitle(text: String) {
    Text(text, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
}

/** The message with every URL in it as a link that opens outside the app. */
@Composable
internal fun PromoMessage(text: String) {
    Text(
        text = linkified(text),
        color = Color.White.copy(alpha = 0.8f),
        fontSize = 14.sp,
        lineHeight = 20.sp,
        textAlign = TextAlign.Center
    )
}

@Composable
internal fun PromoButton(text: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = primaryColor, contentColor = Color.Black)
    ) { Text(text, fontWeight = FontWeight.SemiBold) }
}

@Composable
internal fun PromoTextButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(text, color = Color.White.copy(alpha = 0.45f))
    }
}

private fun linkified(text: String): AnnotatedString = buildAnnotatedString {
    var lastEnd = 0
    for (match in URL_REGEX.findAll(text)) {
        append(text.substring(lastEnd, match.range.first))
        val style = SpanStyle(color = Color(0xFF4DD990), textDecoration = TextDecoration.Underline)
        withLink(LinkAnnotation.Url(match.value, TextLinkStyles(style = style))) { append(match.value) }
        // range.last is inclusive, hence the + 1.
        lastEnd = match.range.last + 1
    }
    // Skipped when the text ends in a URL; text with no URL at all is appended whole here.
    if (lastEnd < text.length) append(text.substring(lastEnd))
}

/** Opens url in whatever app handles it; a blank url or one nothing handles does nothing. */
internal fun openLink(context: Context, url: String) {
    if (url.isBlank()) return
    runCatching {
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an Activity;
        // runCatching swallows the exception thrown when no app can handle the url.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

@Composable
fun NoticePromoDialog(title: String, message: String, onDismiss: () -> Unit) {
    PromoDialogHost(force = false, onDismiss = onDismiss) {
        if (title.isNotBlank()) PromoTitle(title)
        PromoMessage(message)
        // OK, back, outside taps and the close icon all end in the same onDismiss.
        PromoButton("OK", onDismiss)
    }
}

/**
 * Join opens the channel and, like "Don't show again", keeps this token from coming back; Later and
 * the close icon only put the dialog off until its interval has passed.
 */
@Composable
fun TelegramPromoDialog(text: String, url: String, token: String, onNever: () -> Unit, onLater: () -> Unit) {
    val context = LocalContext.current
    // Back presses and outside taps are routed to onLater as well.
    PromoDialogHost(force = false, onDismiss = onLater) {
        PromoTitle("Join us on Telegram")
        if (text.isNotBlank()) PromoMessage(text)
        PromoButton("Join Now") {
            openLink(context, url)
            // Runs even when no app could open the link, since openLink never throws.
            onNever()
        }
        PromoTextButton("Later", onLater)
        PromoTextButton("Don't show again", onNever)
    }
}

/** Counts the host's resumes, so a check keyed on it runs again after the user comes back. */
@Composable
internal fun rememberResumeCount(): Int {
    val owner = LocalLifecycleOwner.current
    var resumes by remember { mutableIntStateOf(0) }
    // Keyed on the owner: a new owner gets its own observer and the old one is removed, while the
    // count itself carries over.
    DisposableEffect(owner) {
        // Adding the observer to an owner that is already resumed delivers ON_RESUME at once, so
        // the count usually goes from 0 to 1 right after the first composition.
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) resumes++ }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
    return resumes
}
