/*
 * Packs three captured values and a kind code into one Function1, so a single class can serve as a
 * LazyRow content builder, a score list builder or an image state transform. Each call casts the
 * captured values to the types its kind expects, and a mismatch throws ClassCastException only
 * when invoked. Kinds 0 and 1 treat the argument as a LazyListScope. Other kinds map a state to a
 * new one and return the argument unchanged when no replacement applies.
 */
package app.player

import androidx.compose.foundation.lazy.LazyListScope
import com.weldetor.tv.player.model.LinkItem
import com.weldetor.tv.player.viewmodel.PlayerViewModel
import com.weldetor.tv.scorecenter.FixtureX
import com.weldetor.tv.scorecenter.footballListItems
import image.ErrorState
import image.LoadingState
import imagerequest.FallbackException
import paint.ImageContent
import java.util.LinkedHashMap

/**
 * Function shared by three callers, chosen by [kind]: 0 fills the link row of a
 * LazyRow, 1 fills the score center list, and any other kind replaces the image
 * content of loading and error states with [first], [second] or [third].
 */
class DispatchLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Covers the generic casts below, which can check only the erased List, LinkedHashMap and
     * Function1 types and not their element types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val linkList = first as List<LinkItem>
            val viewModel = second as PlayerViewModel
            val link = third as LinkItem
            (p as LazyListScope).items(
                count = linkList.size,
            ) { index: Int ->
                LinkItem(
                    index = index,
                    linkList = linkList,
                    activeViewModel = viewModel,
                    currentLink = link,
                )
            }
            // The items call's result is dropped, and Unit is returned as the builder result.
            Unit
        }
        1 -> footballListItems(
            first as List<FixtureX>,
            second as LinkedHashMap<String, List<String>>,
            third as Function1<FixtureX, Unit>,
            p as LazyListScope,
        )
        else -> when (p) {
            is LoadingState -> (first as ImageContent?)?.let { LoadingState(it) } ?: p
            is ErrorState -> {
                // The original result is carried into the replacement ErrorState.
                val navigation = p.result
                // A FallbackException selects second and any other throwable selects third. A null
                // pick keeps p as it is.
                when (navigation.throwable) {
                    is FallbackException -> second
                    else -> third
                }
                    ?.let { ErrorState(it as ImageContent, navigation) } ?: p
            }
            else -> p
        }
    }
}
