package app.player

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import baseplayer.PlayerControl
import com.weldetor.tv.player.model.LinkItem
import com.weldetor.tv.player.viewmodel.PlayerViewModel
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Key handler and OkHttp callback chosen by [kind]: kind 0 switches the active
 * link on a confirm key press, any other kind cancels the [target] call. As a
 * [Callback] it resumes the continuation in [callback] with the response or
 * the failure.
 */
class KeyOrCallbackHandler(
    private val kind: Int,
    private val target: Any?,
    private val callback: Any?,
) : Function1<Any?, Any?>, Callback {
    /**
     * Kind 0 returns whether the key was consumed. Other kinds return Unit whether cancel succeeds
     * or throws.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val keyEvent = p as KeyEvent
            // Only the key-down of DPAD center or Enter is consumed, so the key-up and all other
            // keys pass on.
            if (
                keyEvent.type == KeyEventType.KeyDown &&
                (keyEvent.key == Key.DirectionCenter ||
                        keyEvent.key == Key.Enter)
            ) {
                // Pause and play each read the view's player again. Both are skipped while it is
                // null, but the link still updates.
                val player = (PlayerHelper.getPlayerView().player) as PlayerControl?
                player?.pause()
                (target as PlayerViewModel).updateActiveLink(callback as LinkItem)
                (PlayerHelper.getPlayerView().player as PlayerControl?)?.play()
                true
            } else {
                false
            }
        }
        else -> try {
            (target as Call).cancel()
        } catch (e: Throwable) {
            // A failing cancel is ignored.
            Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call, e: IOException) {
        // After a cancel, this callback never resumes the continuation with the failure.
        if (call.isCanceled()) return
        (callback as CancellableContinuation<Response>).resumeWith(Result.failure(e))
    }

    /**
     * Resumes even for a cancelled call. The response is passed on unclosed, so its receiver must
     * close it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call, response: Response) {
        (callback as CancellableContinuation<Response>).resume(response)
    }
}
