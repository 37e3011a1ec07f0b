/*
 * Forwards a non-null group name to the selection callback.
 */
package com.weldetor.tv.ui.screen

fun selectGroup(onGroupSelect: (String?) -> Unit, group: String) {
    onGroupSelect(group)
}
