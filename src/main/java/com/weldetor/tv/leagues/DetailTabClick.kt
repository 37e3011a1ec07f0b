/*
 * Click handler that, when invoked, passes its tab and delegate to selectTab.
 */
package com.weldetor.tv.leagues

import Z.b0_2

internal class DetailTabClick(
    private val tab: DetailTab,
    private val tabDelegate: b0_2,
) : () -> Unit {
    override fun invoke() {
        selectTab(tabDelegate, tab)
    }
}
