/*
 * Suspends for one second, calls RelationUtil.beforeFinish, then finishes the context only when it
 * is an Activity.
 */
package app.player

import android.app.Activity
import android.content.Context
import app.util.RelationUtil
import kotlinx.coroutines.delay

suspend fun finishActivityAfterDelay(context: Context) {
    delay(1000)
    RelationUtil.beforeFinish(context)
    if (context is Activity) {
        context.finish()
    }
}
