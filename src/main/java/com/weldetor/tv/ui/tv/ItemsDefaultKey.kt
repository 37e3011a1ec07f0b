/*
 * Returns null for every item, so all items share one content type.
 */
package com.weldetor.tv.ui.tv

import kotlin.jvm.functions.Function1

internal object ItemsDefaultKey : Function1<Any?, Void?> {
    override fun invoke(it: Any?): Void? {
        return null
    }
}
