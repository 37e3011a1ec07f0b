/*
 * Shows a 34dp profile control that opens a dropdown menu, with both the control and the menu
 * contents chosen from the auth state collected from the view model. Two remembered flags drive
 * what is on screen: showMenu expands the DropdownMenu, and showSignIn composes SignInBottomSheet.
 * For a signed-in user, the menu shows an identity row and a sign-out item that closes the menu
 * and then calls viewModel.signOut(). For an anonymous user, the menu shows a guest prompt whose
 * button closes the menu and raises showSignIn. The sheet stays up until its onDismiss clears that
 * flag.
 */
package com.weldetor.tv.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import icons.CallUtils
import images.ResultUtils

/**
 * Profile button.
 * - SignedIn: avatar chip → DropdownMenu with name, email + "Sign out".
 * - Anonymous: sign-in icon → DropdownMenu with a sign-in prompt that opens
 *   the sign-in bottom sheet.
 */
@Composable
fun ProfileMenu(
  viewModel: AuthViewModel = androidx.hilt.navigation.compose.hiltViewModel(),
) {
  // collectAsState recomposes ProfileMenu on every emission, and both the chip and the menu read
  // this one value, so they never show different states within one frame.
  val authState by viewModel.authState.collectAsState()
  // remember keeps the flag across recompositions, and it starts false, so the menu is closed on
  // first display.
  var showMenu by remember { mutableStateOf(false) }
  var showSignIn by remember { mutableStateOf(false) }

  // The DropdownMenu sits in this Box next to the chip, so it is positioned relative to the chip
  // in both states.
  Box {
    when (val s = authState) {
      is AuthState.SignedIn -> {
        // Avatar chip: the photo when present, otherwise an icon.
        val photo = s.photoUrl
        // isNullOrBlank treats null, "" and whitespace-only URLs alike, so a URL of "  " shows the
        // icon instead of trying a load.
        if (!photo.isNullOrBlank()) {
          AsyncImage(
            model = photo,
            contentDescription = "Profile",
            modifier = Modifier
              .size(34.dp)
              .clip(CircleShape)
              .border(1.dp, Color.White.copy(alpha = 0.18f), CircleShape)
              .clickable { showMenu = true },
          )
        } else {
          // Modifier order matters here: background and clickable come before padding, so the
          // circle and tap area cover the full 34dp while the glyph is inset to 34 − 2×6 = 22dp.
          Icon(
            imageVector = ResultUtils.profileIcon(),
            contentDescription = "Profile",
            tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier
              .size(34.dp)
              .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape)
              .clickable { showMenu = true }
              .padding(6.dp),
          )
        }
      }
      AuthState.Anonymous -> {
        // Tap opens the menu with the sign-in prompt.
        Icon(
          imageVector = CallUtils.guestIcon(),
          contentDescription = "Sign in",
          modifier = Modifier.size(34.dp).clickable { showMenu = true },
          tint = Color.White.copy(alpha = 0.85f),
        )
      }
    }

    // The menu is composed in both states, and its contents come from a second when on the same
    // authState.
    DropdownMenu(
      expanded = showMenu,
      onDismissRequest = { showMenu = false },
      modifier = Modifier.widthIn(min = 240.dp),
      shape = RoundedCornerShape(14.dp),
    ) {
      // If authState changes while the menu is open, showMenu stays true and the contents switch
      // to the other branch on the next recomposition.
      when (val s = authState) {
        is AuthState.SignedIn -> SignedInContent(s) {
          // Clearing showMenu before signOut closes the menu whatever signOut then does to the
          // state.
          showMenu = false
          viewModel.signOut()
        }
        AuthState.Anonymous -> AnonymousContent {
          // The menu closes and the sheet flag is set in the same click, so the sheet never opens
          // over an expanded menu.
          showMenu = false
          showSignIn = true
        }
      }
    }
  }

  // The sheet is composed outside the Box, so it is not laid out beside the chip.
  if (showSignIn) {
    SignInBottomSheet(
      message = "Save favorites and get notifications",
      onDismiss = { showSignIn = false },
    )
  }
}

/**
 * Fills the open menu for a signed-in user with three parts: an avatar and name row, a divider,
 * and a sign-out item whose click is handed straight to onSignOut.
 */
@Composable
private fun SignedInContent(
  state: AuthState.SignedIn,
  onSignOut: () -> Unit,
) {
  Row(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
      val c = MaterialTheme.colorScheme

      // Avatar
      val photo = state.photoUrl
      // This uses the same blank check as the chip, so the menu avatar and the chip fall back to
      // the icon together.
      if (!photo.isNullOrBlank()) {
        AsyncImage(
          model = state.photoUrl,
          contentDescription = null,
          modifier = Modifier.size(40.dp).clip(CircleShape),
        )
      } else {
        Box(
          modifier = Modifier.size(40.dp).background(c.primary.copy(alpha = 0.18f), CircleShape),
          contentAlignment = Alignment.Center,
        ) {
          Icon(
            imageVector = ResultUtils.profileIcon(),
            contentDescription = null,
            tint = c.primary,
            modifier = Modifier.size(22.dp),
          )
        }
      }
      Spacer(Modifier.width(12.dp))

      // fillMaxWidth takes whatever width remains after the 40dp avatar and the 12dp spacer.
      Column(modifier = Modifier.fillMaxWidth()) {
        // Only null falls back to "Signed in", so an empty displayName renders an empty bold line;
        // maxLines = 1 cuts long names to one line.
        Text(state.displayName ?: "Signed in", color = c.onSurface, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1)
        // The email line is left out entirely when the email is null or blank, rather than shown
        // empty.
        if (!state.email.isNullOrBlank()) {
          Text(state.email, color = c.onSurfaceVariant, fontSize = 12.sp, maxLines = 1)
        }
      }
  }

  HorizontalDivider(
    thickness = 0.6.dp,
    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f),
  )

  DropdownMenuItem(
    text = { Text("Sign out") },
    onClick = onSignOut,
    leadingIcon = { Icon(CallUtils.signOutIcon(), null) },
  )
}

/**
 * Builds the menu content for a guest: a header row with an icon and two lines of text, then a
 * full-width button that calls onSignIn.
 */
@Composable
private fun AnonymousContent(onSignIn: () -> Unit) {
  Column(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
    verticalArrangement = Arrangement.spacedBy(10.dp),
    horizontalAlignment = Alignment.Start,
  ) {
      val c = MaterialTheme.colorScheme
      Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
          modifier = Modifier.size(36.dp).background(c.primary.copy(alpha = 0.14f), CircleShape),
          contentAlignment = Alignment.Center,
        ) {
          Icon(CallUtils.guestIcon(), null, Modifier.size(20.dp), tint = c.primary)
        }
        Spacer(Modifier.width(10.dp))
        Column {
          Text("Guest", color = c.onSurface, fontSize = 14.sp, fontWeight = FontWeight.Bold)
          Text("Sign in to follow teams & get alerts", color = c.onSurfaceVariant, fontSize = 11.sp)
        }
      }

      // onSignIn is the caller's lambda; in ProfileMenu it closes the menu and sets showSignIn.
      Button(
        onClick = onSignIn,
        colors = ButtonDefaults.buttonColors(containerColor = c.primary, contentColor = c.onPrimary),
        modifier = Modifier.fillMaxWidth().height(40.dp),
        shape = RoundedCornerShape(10.dp),
      ) {
        Text("Sign in with Google", fontSize = 12.sp, fontWeight = FontWeight.Bold)
      }
  }
}
