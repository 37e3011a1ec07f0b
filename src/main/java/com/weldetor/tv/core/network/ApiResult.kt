/*
 * Lets Retrofit methods return ApiResult. The factory accepts only a Call<ApiResult<T>> return
 * type, which is how Retrofit asks for an adapter for a suspend function returning ApiResult<T>,
 * and has T decoded as the body. ApiResultCall then wraps the real call and reports HTTP errors
 * and I/O failures as a successful Response holding Error, so they arrive as values instead of
 * exceptions.
 */
package com.weldetor.tv.core.network

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The answer of a feed call: the decoded body, or the HTTP error or I/O failure that stood in its
 * way. Any other failure (such as a body that doesn't decode) is still thrown.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    /**
     * code is the HTTP status, or -1 when an IOException meant no response arrived.
     */
    data class Error(val code: Int, val message: String?) : ApiResult<Nothing>()
}

/** Lets Retrofit interface methods return [ApiResult]. */
class ApiResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null leaves other return types to Retrofit's remaining adapters.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != ApiResult::class.java || resultType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any, Call<ApiResult<Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<ApiResult<Any>> = ApiResultCall(call)
        }
    }
}

private class ApiResultCall(private val delegate: Call<Any>) : Call<ApiResult<Any>> {
    /**
     * A 2xx with no body, such as 204, also becomes Error with that code. The message reads like
     * "HTTP 404 Not Found"; trim removes the trailing space when the reason phrase is empty, as
     * with HTTP/2.
     */
    private fun result(response: Response<Any>): Response<ApiResult<Any>> {
        val body = response.body()
        return Response.success(
            if (response.isSuccessful && body != null) ApiResult.Success(body)
            else ApiResult.Error(response.code(), "HTTP ${response.code()} ${response.message()}".trim())
        )
    }

    override fun enqueue(callback: Callback<ApiResult<Any>>) = delegate.enqueue(object : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) =
            callback.onResponse(this@ApiResultCall, result(response))

        override fun onFailure(call: Call<Any>, t: Throwable) =
            if (t is IOException) callback.onResponse(this@ApiResultCall, Response.success(ApiResult.Error(-1, t.message)))
            else callback.onFailure(this@ApiResultCall, t)
    })

    override fun execute(): Response<ApiResult<Any>> = try {
        result(delegate.execute())
    } catch (e: IOException) {
        Response.success(ApiResult.Error(-1, e.message))
    }

    /**
     * The delegate is cloned as well, since a Retrofit Call runs only once.
     */
    override fun clone(): Call<ApiResult<Any>> = ApiResultCall(delegate.clone())
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
