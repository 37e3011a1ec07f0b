/*
 * Applies one transform event: scale becomes the current scale times zoom, clamped, and offset is
 * then combined with the pan's a component.
 */
package com.weldetor.tv.leagues

internal class KnockoutBracketOnTransform(
    val scale: Z.b0_2,
    val offset: Z.b0_2,
) : Function4<r0.c_2, r0.c_2, Float, Float, Unit> {
    override fun invoke(centroid: r0.c_2, pan: r0.c_2, zoom: Float, rotation: Float) {
        // Zoom is kept between 0.25x and 3x
        `LeagueTabsContentKt$KnockoutBracket$2`.`invoke$lambda$4`(
            scale,
            e.u_2.u(`LeagueTabsContentKt$KnockoutBracket$2`.`invoke$lambda$3`(scale) * zoom, 0.25f, 3.0f)
        )
        // The offset is derived only from its current value and the pan, never from scale.
        `LeagueTabsContentKt$KnockoutBracket$2`.`invoke$lambda$7`(
            offset,
            r0.c_2.i(`LeagueTabsContentKt$KnockoutBracket$2`.`invoke$lambda$6`(offset), pan.a)
        )
    }
}
