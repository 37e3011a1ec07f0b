/*
 * Maps a Throwable to a short message a user can act on, with HTTP status codes checked before
 * network exception types.
 */
package com.weldetor.tv.following;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public final class FollowingViewModelKt {
   /**
    * Checked in order: HTTP 401, then HTTP 5xx, then any other HTTP code, then host and connect
    * failures, then timeouts, then any other IOException, and finally anything else.
    */
   static final String friendlyErrorMessage(Throwable error) {
      boolean isHttp = error instanceof HttpException;
      boolean isConnectionError = true;
      String message;
      if (isHttp && ((HttpException)error).code() == 401) {
         message = "Please sign in again";
      } else {
         if (isHttp) {
            final int code = ((HttpException)error).code();
            // Covers 500 through 599. A 503, for example, returns here, while 499 and 600 go on to
            // the generic HTTP message.
            if (500 <= code && code < 600) {
               return "Server is busy. Please try again.";
            }
         }

         // Any HTTP code other than 401 and 5xx, such as 404, ends up with this message.
         if (isHttp) {
            message = "Please try again";
         } else {
            // isConnectionError starts true and stays true only for UnknownHostException or
            // ConnectException.
            if (!(error instanceof UnknownHostException) && !(error instanceof ConnectException)) {
               isConnectionError = false;
            }

            if (isConnectionError) {
               message = "Check your connection and try again";
            } else if (error instanceof SocketTimeoutException) {
               message = "The request timed out. Please try again.";
            } else if (error instanceof IOException) {
               message = "Network problem. Please try again.";
            } else {
               message = "Something went wrong. Please try again.";
            }
         }
      }

      return message;
   }
}
