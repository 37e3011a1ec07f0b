/*
 * Draws GlassmorphicBottomNavigation for the given haze state, passing 0 as its second argument
 * and a tab-click callback that ignores its index.
 */
package com.weldetor.tv

internal class PreviewNavLambda(private val hazeState: V7.k) : (Z.m_2, Int) -> Unit {
    override fun invoke(composer: Z.m_2, changed: Int) {
        if ((changed and 3) == 2) {
            val skippable = composer as Z.q
            if (skippable.D()) {
                skippable.Q()
                return
            }
        }
        val composerImpl = composer as Z.q
        composerImpl.W(-525471292)
        var onTabClick = composerImpl.M()
        // The click lambda is built only when the value read back is the empty marker. Because it
        // captures nothing, no other input is checked.
        if (onTabClick === Z.l.a) {
            onTabClick = { index: Int -> noOp(index) }
            composerImpl.g0(onTabClick)
        }
        composerImpl.q(false)
        GlassmorphicBottomNavigation(
            hazeState,
            0,
            onTabClick as (Int) -> Unit,
            composerImpl,
            438)
    }

    companion object {
        private fun noOp(index: Int) {
        }
    }
}
