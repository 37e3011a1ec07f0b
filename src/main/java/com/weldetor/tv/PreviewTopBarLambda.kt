/*
 * Draws the activity's StvTopBar with a Menu leading item whose click does nothing, passing fixed
 * flags and change bits.
 */
package com.weldetor.tv

internal class PreviewTopBarLambda(private val activity: MainActivity) : (Z.m_2, Int) -> Unit {
    override fun invoke(composer: Z.m_2, changed: Int) {
        if ((changed and 3) == 2) {
            val skippable = composer as Z.q
            if (skippable.D()) {
                skippable.Q()
                return
            }
        }
        val composerImpl = composer as Z.q
        composerImpl.W(-525468860)
        var onMenuClick = composerImpl.M()
        // The menu lambda captures nothing, so it is built only when the value read back is the
        // empty marker.
        if (onMenuClick === Z.l.a) {
            onMenuClick = { noOp() }
            composerImpl.g0(onMenuClick)
        }
        composerImpl.q(false)
        activity.StvTopBar(
            MainActivity.TopBarLeading.Menu(onMenuClick as () -> Unit),
            null,
            true,
            null,
            true,
            composerImpl,
            24960, 10)
    }

    companion object {
        private fun noOp() {
        }
    }
}
