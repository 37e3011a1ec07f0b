package app.player

import E5.x0_2
import androidx.media3.exoplayer.ExoPlayer
import com.weldetor.tv.player.viewmodel.PlayerViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class LinkRetryCoroutine(
    private val player: ExoPlayer,
    private val viewmodel: PlayerViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 on the first run, 1 once the first 2 s delay has been entered.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LinkRetryCoroutine(player, viewmodel, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as LinkRetryCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                s5.a_2.M(result)
                label = 1
                // The first check happens 2 s after launch.
                if (w8.H_2.j(2000L, this) == suspended) return suspended
            }
            1 -> s5.a_2.M(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Every 2 s: after 25 s of buffering with almost nothing buffered ahead,
        // restart playback once, then switch to the next link
        do {
            // Any state other than 2 clears the timer, so the 25 s must be continuous.
            if ((player as D2.G_2).S() != 2) {
                PlayerHelper.lastRefreshTime = 0L
            } else {
                val now = System.currentTimeMillis()
                if (PlayerHelper.lastRefreshTime == 0L) PlayerHelper.lastRefreshTime = now

                // Started at 10 000 ms and checked at 35 000 ms, the difference is 25 000, so it
                // acts.
                if (now - PlayerHelper.lastRefreshTime >= 25000) {
                    val currentPos = (player as D2.G_2).L()
                    (player as D2.G_2).p0()
                    val duration = if ((player as D2.G_2).V()) {
                        val info = (player as D2.G_2).w0
                        if (info.k == info.b) z2.w_2.a0((player as D2.G_2).w0.q) else (player as D2.G_2).Q()
                    } else (player as D2.G_2).F()

                    if (duration - currentPos < 1500) {
                        (player as D2.G_2).p0()
                        if ((player as D2.G_2).w0.n == 0) {
                            // The first stall seeks to the current position and restarts playback.
                            // A later stall switches link, at most once every 15 s.
                            if (PlayerHelper.stateFlag < 1) {
                                PlayerHelper.stateFlag++
                                (player as x0_2).q(5, currentPos)
                                (player as D2.G_2).Z()
                                (player as D2.G_2).f0(true)
                                // Clearing the timer demands another full 25 s before the next
                                // step.
                                PlayerHelper.lastRefreshTime = 0L
                            } else if (now - PlayerHelper.refreshDeadline >= 15000) {
                                PlayerHelper.refreshDeadline = now
                                PlayerHelper.stateFlag = 0
                                viewmodel.tryNextLink()
                                PlayerHelper.lastRefreshTime = 0L
                            }
                        }
                    }
                }
            }
            label = 1
        } while (w8.H_2.j(2000L, this) != suspended)

        return suspended
    }
}
