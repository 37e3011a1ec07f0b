package images

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** The signed-in user's avatar when the account has no photo. */
object ResultUtils {
    fun profileIcon(): ImageVector = Icons.Filled.Person
}
