package app.player

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ControlsHideCoroutine(
    private val isCurrentStartDeferral: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only when the flag is set: the controller is disabled and both locked and unlocked
        // overlays are hidden.
        if (isCurrentStartDeferral) {
            PlayerHelper.defaultPlayerView.setUseController(false)
            PlayerHelper.lockedUI.visibility = View.GONE
            PlayerHelper.unlockedUi.visibility = View.GONE
        }
    }
}
