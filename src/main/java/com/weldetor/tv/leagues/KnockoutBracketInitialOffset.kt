package com.weldetor.tv.leagues

internal class KnockoutBracketInitialOffset(
    val density: f1.b_2,
    val focusRound: Int,
    val scale: Z.b0_2,
    val offset: Z.b0_2,
) : suspend (w8.E_2) -> Unit {
    override suspend fun invoke(scope: w8.E_2) {
        // Columns are 220 apart, so focusRound 2 gives 440; x becomes padPx minus that times the
        // current scale.
        val colW = density.w(focusRound * 220.0f)
        val padPx = density.w(16f)
        // Scroll horizontally so the focused round starts at the left padding, keeping the vertical offset
        `LeagueTabsContentKt$KnockoutBracket$2`.`invoke$lambda$7`(
            offset,
            e1.u_2.b(
                padPx - colW * `LeagueTabsContentKt$KnockoutBracket$2`.`invoke$lambda$3`(scale),
                r0.c_2.f(`LeagueTabsContentKt$KnockoutBracket$2`.`invoke$lambda$6`(offset))
            )
        )
    }
}
