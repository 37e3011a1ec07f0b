package app.player

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ControlsHideCoroutine(
    private val isCurrentStartDeferral: Boolean,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ControlsHideCoroutine(isCurrentStartDeferral, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutine = create(p1, p2 as Continuation<*>) as ControlsHideCoroutine
        coroutine.invokeSuspend(Unit)
        // The result of invokeSuspend is dropped; the work below runs at once, with no suspension.
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        s5.a_2.M(result)
        // Only when the flag is set: the controller is disabled and both locked and unlocked
        // overlays are hidden.
        if (isCurrentStartDeferral) {
            PlayerHelper.getPlayerView().setUseController(false)
            PlayerHelper.getLockedUi().visibility = View.GONE
            PlayerHelper.unlockedUI.visibility = View.GONE
        }
        return Unit
    }
}
