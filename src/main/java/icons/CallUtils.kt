package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the profile menu: the guest (signed-out) button and the sign-out item. */
object CallUtils {
    fun guestIcon(): ImageVector = Icons.Outlined.AccountCircle

    fun signOutIcon(): ImageVector = Icons.AutoMirrored.Filled.Logout
}
