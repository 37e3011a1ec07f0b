/*
 * Installs a KnockoutBracketOnTransform over the shared scale and offset states through e.F_2.g.
 */
package com.weldetor.tv.leagues

internal class KnockoutBracketGestures(
    val scale: Z.b0_2,
    val offset: Z.b0_2,
) : suspend (E0.A) -> Unit {
    override suspend fun invoke(scope: E0.A) {
        e.F_2.g(scope, z.c1_2(false, KnockoutBracketOnTransform(scale, offset), null))
    }
}
