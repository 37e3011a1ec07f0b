/*
 * Gives friendlyErrorMessage HTTP errors built from Retrofit error responses and two network
 * exceptions, and checks the message each one maps to.
 */
package com.weldetor.tv.following

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/** The texts the Following tab shows when its list can't load. */
@RunWith(RobolectricTestRunner::class)
class FollowingRulesTest {
    /**
     * A Retrofit HttpException carrying the given status and an empty body, as a failed call
     * raises it.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @Test fun loadErrorsReadAsWhatTheUserCanDo() {
        assertEquals("Please sign in again", FollowingViewModelKt.friendlyErrorMessage(http(401)))
        assertEquals("Server is busy. Please try again.", FollowingViewModelKt.friendlyErrorMessage(http(503)))
        // A status with no message of its own, such as 404, gets the generic retry text.
        assertEquals("Please try again", FollowingViewModelKt.friendlyErrorMessage(http(404)))
        assertEquals("Check your connection and try again", FollowingViewModelKt.friendlyErrorMessage(UnknownHostException()))
        assertEquals("The request timed out. Please try again.", FollowingViewModelKt.friendlyErrorMessage(SocketTimeoutException()))
    }
}
