/*
 * A key function that returns null for every item it is given.
 */
package com.weldetor.tv.leagues

object ItemsNullKey : Function1<Any?, Any?> { override fun invoke(p1: Any?) = null }
