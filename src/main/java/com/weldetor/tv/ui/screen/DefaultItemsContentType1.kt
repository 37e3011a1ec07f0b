/*
 * Content-type function that returns null for every item it receives.
 */
package com.weldetor.tv.ui.screen

object DefaultItemsContentType1 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
