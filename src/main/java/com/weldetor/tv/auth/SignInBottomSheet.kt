/*
 * Shows the sign-in sheet. AuthBottomSheet only renames its reason to SignInBottomSheet's message.
 * The sheet redraws from three AuthViewModel flows: the auth state, whether a sign-in is in
 * flight, and the last error. The button calls onSignIn, then hands the found activity to
 * signInWithGoogle. A later SignedIn state closes the sheet from an effect. findActivity unwraps
 * ContextWrapper layers to reach that activity.
 */
package com.weldetor.tv.auth

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The one sign-in sheet: [message] on top, the benefits, and "Continue with Google". [onSignIn] runs on the
 * tap; once the user is signed in, [onSignedIn] runs and the sheet closes through [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignInBottomSheet(
    message: String,
    onDismiss: () -> Unit,
    onSignIn: () -> Unit = {},
    onSignedIn: () -> Unit = {},
    viewModel: AuthViewModel = hiltViewModel(),
) {
    val authState by viewModel.authState.collectAsState()
    val inFlight by viewModel.signInInFlight.collectAsState()
    val error by viewModel.signInError.collectAsState()
    // This is null when the composition's context wraps no Activity, and that null is passed to
    // signInWithGoogle as it is.
    val activity = LocalContext.current.findActivity()

    // Keyed on authState, so it fires on each new state. If the user is already signed in when the
    // sheet first composes, onSignedIn and onDismiss run at once.
    LaunchedEffect(authState) {
        if (authState is AuthState.SignedIn) {
            onSignedIn()
            onDismiss()
        }
    }

    // A swipe down or an outside tap clears the view model's sign-in error before closing, so no
    // stale message is left there. skipPartiallyExpanded opens the sheet fully, with no
    // half-height stop.
    ModalBottomSheet(
        onDismissRequest = {
            viewModel.dismissError()
            onDismiss()
        },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color(0xFF0D1F0D),
    ) {
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 28.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Sign in", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(message, color = Color.White.copy(alpha = 0.75f), fontSize = 14.sp)
            BenefitRow(Icons.Filled.Star, "Follow your teams, players and leagues")
            BenefitRow(Icons.Filled.Notifications, "Get goal and match alerts")
            BenefitRow(Icons.Filled.Sync, "Keep your follows on every device")
            // The red line appears only while signInError holds a non-null message.
            error?.let { Text(it, color = Color(0xFFE53935), fontSize = 12.sp) }
            Spacer(Modifier.height(4.dp))
            // enabled = !inFlight blocks a second tap while a sign-in runs. On each enabled tap,
            // onSignIn fires before the request starts.
            Button(
                onClick = {
                    onSignIn()
                    viewModel.signInWithGoogle(activity)
                },
                enabled = !inFlight,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF22C10C), contentColor = Color.Black),
            ) {
                // While a sign-in is in flight, the label is swapped for a 20 dp spinner inside
                // the same 48 dp button.
                if (inFlight) {
                    CircularProgressIndicator(Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
                } else {
                    Text("Continue with Google", fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

/** The sheet as the league screens call it: [reason] is the message. */
@Composable
fun AuthBottomSheet(
    reason: String,
    onDismiss: () -> Unit,
    onSignedIn: () -> Unit,
    viewModel: AuthViewModel = hiltViewModel(),
) = SignInBottomSheet(message = reason, onDismiss = onDismiss, onSignedIn = onSignedIn, viewModel = viewModel)

@Composable
private fun BenefitRow(icon: ImageVector, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(20.dp), tint = Color(0xFF22C10C))
        Spacer(Modifier.width(10.dp))
        Text(text, color = Color.White, fontSize = 13.sp)
    }
}

/**
 * Being tailrec, each ContextWrapper step becomes a loop iteration. A context that is neither an
 * Activity nor a wrapper ends the search with null.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
