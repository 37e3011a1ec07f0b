/*
 * Holds the user on a full-screen gate until a web ad page returns a success result, then calls
 * onCompleted. SupportGateScreen owns two flags, showDialog and isLaunching, and passes
 * isLaunching to launchSupportAd, which builds the Intent for WebAdActivity and hands it to the
 * activity-result launcher. The launcher callback clears isLaunching and then either finishes the
 * gate on RESULT_OK or raises the retry dialog, whose button runs the same launch path again.
 * SplashAdManager is called on first composition and before each launch, and its isInProgress
 * answer decides whether the ad opens at once. Values from ConfigRepository feed the step text,
 * the frequency note and the Intent extras.
 */
package com.weldetor.tv.ui.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.EaseInOutSine
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.core.model.AppConfig
import com.weldetor.tv.ui.theme.GradientPrimaryColor
import com.weldetor.tv.ui.theme.PrimaryColor
import com.weldetor.tv.ui.theme.StvBackgroundColor
import com.weldetor.tv.util.LoadExtarnalUrl
import com.weldetor.tv.util.SplashAdManager

/**
 * Values for the "mode" extra sent to WebAdActivity; within this file only WEB_AD_MODE_SPLASH is
 * passed, by launchSupportAd.
 */
const val WEB_AD_MODE_REWARD = "reward"
const val WEB_AD_MODE_SPLASH = "splash"

/**
 * Screen-local palette. SgCardBg and SgDialogBg hold the same color, so the dialog matches the
 * cards. The two text colors are white at 72% and 52% alpha, used for secondary and fainter text.
 */
private val SgCardBg     = Color(0xFF0D2010)
private val SgCardBorder = Color(0xFF1C3A22)
private val SgDimText    = Color.White.copy(alpha = 0.72f)
private val SgFaintText  = Color.White.copy(alpha = 0.52f)
private val SgDialogBg   = Color(0xFF0D2010)
private val TelegramBlue = Color(0xFF229ED9)

@Composable
fun SupportGateScreen(onCompleted: () -> Unit) {
    // Back press is swallowed so the gate cannot be skipped
    BackHandler { }

    // config is read directly rather than remembered, so each recomposition picks up whatever
    // ConfigRepository.config holds at that moment. The same object feeds the on-screen text and
    // every ad launch.
    val context     = LocalContext.current
    val config      = ConfigRepository.config
    // Drives the "Ad not completed" dialog at the bottom. It is set only by the result callback
    // and cleared only by the dialog's own button, because the dialog's onDismissRequest does
    // nothing.
    val showDialog  = remember { mutableStateOf(false) }
    // isLaunching: prevents re-launching ad on accidental double-tap
    val isLaunching = remember { mutableStateOf(false) }
    // Runs when WebAdActivity returns. isLaunching is cleared first so the button and the dialog
    // can launch again. Only RESULT_OK completes the gate. Any other code reopens the dialog,
    // including the canceled result an activity returns when it closes without setting one.
    val adLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        isLaunching.value = false
        if (result.resultCode == Activity.RESULT_OK) {
            onCompleted()
        } else {
            showDialog.value = true
        }
    }

    // Relaunch an ad that was already in progress, otherwise record that the gate was shown
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition, not on every
        // recomposition. If an ad is still marked in progress, the ad page opens straight away
        // instead of leaving the gate idle.
        if (SplashAdManager.isInProgress(context)) {
            launchSupportAd(context, adLauncher, isLaunching, config)
        } else {
            SplashAdManager.markStarted(context)
        }
    }

    // Pulse animation
    val pulse = rememberInfiniteTransition(label = "pulse")
    // Both alphas run on one transition with different periods, 1800 ms and 1400 ms, so the two
    // halos drift out of phase. The outer one swings between 0.1 and 0.28, the inner one between
    // 0.22 and 0.5, and each reverses at its ends.
    val glowOuter by pulse.animateFloat(0.1f, 0.28f,
        infiniteRepeatable(tween(1800, easing = EaseInOutSine), RepeatMode.Reverse), label = "glowOuter")
    val glowInner by pulse.animateFloat(0.22f, 0.5f,
        infiniteRepeatable(tween(1400, easing = EaseInOutSine), RepeatMode.Reverse), label = "glowInner")

    // The root Box fills the screen with the background color. TopCenter keeps the column pinned
    // to the top when its content is shorter than the screen.
    Box(
        modifier = Modifier.fillMaxSize().background(StvBackgroundColor),
        contentAlignment = Alignment.TopCenter
    ) {
        // Vertical scroll lets the whole gate, including the optional channel row, stay reachable
        // on short screens. The 18 dp spacing applies between every child, spacers included.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 22.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            // The 44 dp top spacer plus the 18 dp arrangement gap gives 62 dp above the icon.
            Spacer(Modifier.height(44.dp))

            // ── Icon ──────────────────────────────────────────────
            Box(modifier = Modifier.size(140.dp), contentAlignment = Alignment.Center) {
                // Outer glow halo
                Box(
                    modifier = Modifier
                        .size(140.dp)
                        .background(
                            Brush.radialGradient(
                                colors = listOf(
                                    PrimaryColor.copy(alpha = glowOuter),
                                    Color.Transparent
                                )
                            ),
                            shape = CircleShape
                        )
                )
                // Inner tight glow
                Box(
                    modifier = Modifier
                        .size(100.dp)
                        .background(
                            Brush.radialGradient(
                                colors = listOf(
                                    PrimaryColor.copy(alpha = glowInner),
                                    Color.Transparent
                                )
                            ),
                            shape = CircleShape
                        )
                )
                // The central 76 dp badge is drawn last, so it sits on top of the 140 dp and 100
                // dp halos, because a Box stacks children in declaration order.
                Box(
                    modifier = Modifier
                        .size(76.dp)
                        .background(
                            Brush.linearGradient(
                                listOf(PrimaryColor.copy(alpha = 0.3f), Color(0xFF071407))
                            ),
                            shape = CircleShape
                        )
                        .border(
                            1.5.dp,
                            Brush.linearGradient(
                                listOf(PrimaryColor.copy(alpha = 0.85f), PrimaryColor.copy(alpha = 0.25f))
                            ),
                            CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // contentDescription is null because the heart is decorative; the button below
                    // carries its own semantics label.
                    Icon(
                        imageVector = Icons.Filled.Favorite,
                        contentDescription = null,
                        modifier = Modifier.size(34.dp),
                        tint = PrimaryColor
                    )
                }
            }

            // ── Title ─────────────────────────────────────────────
            Text(
                "Keep Weldetor Free",
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center
            )

            // The explicit \n fixes the line break. A 21 sp lineHeight on 14 sp text gives 1.5x
            // spacing.
            Text(
                "Watch a short ad to support the app\nand unlock full access",
                modifier = Modifier.padding(top = 2.dp),
                color = SgDimText,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp
            )

            // ── Step info box ─────────────────────────────────────
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(SgCardBg)
                    .border(1.dp, SgCardBorder, RoundedCornerShape(16.dp))
                    .padding(horizontal = 18.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Step three shows splash_support_seconds, the same config value launchSupportAd
                // sends as the ad_seconds extra, so the text matches the number handed to the ad
                // page.
                val steps = listOf(
                    "Tap the button below",
                    "Wait for the ad page to load",
                    "Stay on page for ${config.splash_support_seconds} seconds",
                    "App opens automatically"
                )
                // Each row gets a badge numbered i + 1. A divider follows every row except the
                // last, so four steps give three dividers. The 42 dp start padding equals the 28
                // dp badge plus the 14 dp row spacing, which lines each divider up with the step
                // text.
                steps.forEachIndexed { i, step ->
                    Row(
                        modifier = Modifier.padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The badge uses the same gradient and dark text color as the main button,
                        // tying the numbers visually to the action.
                        Box(
                            modifier = Modifier
                                .size(28.dp)
                                .background(GradientPrimaryColor, CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                "${i + 1}",
                                color = Color(0xFF001A09),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        // weight(1f) lets long step text wrap inside the row instead of pushing
                        // past the card edge.
                        Text(step, modifier = Modifier.weight(1f), color = SgDimText, fontSize = 13.sp)
                    }
                    if (i < steps.size - 1) {
                        HorizontalDivider(
                            modifier = Modifier.padding(start = 42.dp),
                            thickness = 0.6.dp,
                            color = SgCardBorder
                        )
                    }
                }
            }

            // ── Watch Ad button ───────────────────────────────────
            val watchInteraction = remember { MutableInteractionSource() }
            // Focus is tracked by hand because indication is null. With D-pad or keyboard
            // navigation, the 3 dp white border is the only visible sign that this button is
            // focused.
            val watchFocused by watchInteraction.collectIsFocusedAsState()
            // While isLaunching is true, the button switches to a darker gradient, its clickable
            // is disabled, and the label reads "Opening ad...". A second tap cannot start another
            // launch, and launchSupportAd also checks the flag on its own.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(
                        if (isLaunching.value) {
                            Brush.linearGradient(listOf(Color(0xFF0F4A10), Color(0xFF0A3A0C)))
                        } else {
                            GradientPrimaryColor
                        }
                    )
                    .then(
                        if (watchFocused) {
                            Modifier.border(3.dp, Color.White.copy(alpha = 0.85f), RoundedCornerShape(14.dp))
                        } else {
                            Modifier
                        }
                    )
                    .clickable(
                        interactionSource = watchInteraction,
                        indication = null,
                        enabled = !isLaunching.value
                    ) { launchSupportAd(context, adLauncher, isLaunching, config) }
                    .semantics { contentDescription = "Watch ad and continue" },
                contentAlignment = Alignment.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // One color is shared by the icon and the label, so both dim together to 55%
                    // white while a launch is pending.
                    val contentColor = if (isLaunching.value) Color.White.copy(alpha = 0.55f) else Color(0xFF001A09)
                    Icon(
                        imageVector = Icons.Filled.PlayArrow,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = contentColor
                    )
                    Text(
                        if (isLaunching.value) "Opening ad..." else "Watch Ad & Continue",
                        color = contentColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.2.sp
                    )
                }
            }

            // ── Frequency note ────────────────────────────────────
            Text(
                text = "Only 1 ad per ${config.splash_support_interval_hours} ${if (config.splash_support_interval_unit == "minutes") "minute" else "hour"}${if (config.splash_support_interval_hours != 1) "s" else ""}",
                color = SgFaintText,
                fontSize = 11.sp,
                textAlign = TextAlign.Center
            )

            // ── Telegram button (only if url is set) ──────────────
            if (config.telegram_url.isNotEmpty()) {
                // This code is reached only when telegram_url is non-empty. Because remember sits
                // inside the if, the interaction source is dropped when the URL becomes empty and
                // recreated if it returns.
                val telegramInteraction = remember { MutableInteractionSource() }
                val telegramFocused by telegramInteraction.collectIsFocusedAsState()
                // Focus widens the border from 1 dp to 2 dp and tints it blue. Padding is applied
                // after clickable, so the padded area is part of the touch target. A click passes
                // the configured URL to openTelegramChannel.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(SgCardBg)
                        .border(
                            if (telegramFocused) 2.dp else 1.dp,
                            if (telegramFocused) TelegramBlue.copy(alpha = 0.8f) else SgCardBorder,
                            RoundedCornerShape(14.dp)
                        )
                        .clickable(
                            interactionSource = telegramInteraction,
                            indication = null
                        ) { openTelegramChannel(context, config) }
                        .semantics { contentDescription = "Join our Telegram channel" }
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .background(TelegramBlue.copy(alpha = 0.15f), CircleShape)
                            .border(1.dp, TelegramBlue.copy(alpha = 0.3f), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.Send,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = TelegramBlue
                        )
                    }
                    // weight(1f) takes the remaining width, which pushes the arrow icon to the far
                    // end of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            "Join Our Telegram",
                            color = Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Spacer(Modifier.height(2.dp))
                        Text(
                            "Get updates & announcements",
                            color = SgFaintText,
                            fontSize = 11.sp
                        )
                    }
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.White.copy(alpha = 0.35f)
                    )
                }
            }

            // The bottom spacer leaves room after the last item so it can scroll clear of the
            // screen edge.
            Spacer(Modifier.height(28.dp))
        }
    }

    // ── Ad-not-completed dialog ──────────────────────────────────
    if (showDialog.value) {
        // onDismissRequest is empty, so back presses and outside taps leave the dialog open. The
        // only way out is the Watch Ad button, which keeps the gate closed until an ad returns
        // RESULT_OK.
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                val dialogInteraction = remember { MutableInteractionSource() }
                val dialogFocused by dialogInteraction.collectIsFocusedAsState()
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(GradientPrimaryColor)
                        .then(
                            if (dialogFocused) {
                                // This border mirrors the main button's focus border, again
                                // because indication is null.
                                Modifier.border(3.dp, Color.White.copy(alpha = 0.85f), RoundedCornerShape(12.dp))
                            } else {
                                Modifier
                            }
                        )
                        .clickable(
                            interactionSource = dialogInteraction,
                            indication = null
                        ) {
                            // The dialog is hidden before relaunching. The result callback has
                            // already cleared isLaunching by this point, so the launch is not
                            // blocked by its guard.
                            showDialog.value = false
                            launchSupportAd(context, adLauncher, isLaunching, config)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Uses the same dark text color as the main button, to read clearly on the
                    // gradient.
                    Text("Watch Ad", color = Color(0xFF001A09), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }
            },
            title = {
                Text("Ad not completed", fontWeight = FontWeight.Bold, color = Color.White)
            },
            text = {
                Text(
                    "You need to watch the full ad before continuing.",
                    color = SgDimText
                )
            },
            shape = RoundedCornerShape(20.dp),
            containerColor = SgDialogBg
        )
    }
}

// Opens the web ad page; ignored while a launch is already pending
private fun launchSupportAd(
    context: Context,
    adLauncher: ActivityResultLauncher<Intent>,
    isLaunching: MutableState<Boolean>,
    config: AppConfig.Config
) {
    // Guards against double launches. The flag is set before the activity starts and cleared only
    // by the result callback in SupportGateScreen, so every call between launch and result returns
    // here without effect.
    if (isLaunching.value) return
    isLaunching.value = true
    // The launch is recorded with SplashAdManager before the Intent is sent. The LaunchedEffect in
    // SupportGateScreen queries the same manager through isInProgress.
    SplashAdManager.markAdLaunching(context)
    // ad_url and ad_seconds are copied straight from config, and mode is the splash constant. The
    // keys are plain strings, so the receiving activity must read them with exactly these names.
    val intent = Intent(context, WebAdActivity::class.java).apply {
        putExtra("ad_url", config.splash_support_url)
        putExtra("ad_seconds", config.splash_support_seconds)
        putExtra("mode", WEB_AD_MODE_SPLASH)
    }
    // The result of this launch arrives in the callback registered by
    // rememberLauncherForActivityResult in SupportGateScreen.
    adLauncher.launch(intent)
}

/**
 * Passes the configured URL to the LoadExtarnalUrl extension on Context. It is called only from
 * the channel row, which is shown only when telegram_url is non-empty.
 */
private fun openTelegramChannel(context: Context, config: AppConfig.Config) {
    context.LoadExtarnalUrl(config.telegram_url)
}
