/*
 * OkHttp interceptor that sends each request to the base URL currently in BaseUrlHolder and
 * retries once against the holder's backup URL after an I/O error or a 5xx status. Both URLs are
 * read per request, so changes in the holder apply on the next call. When the primary base is
 * missing or unparseable the request keeps its own URL.
 */
package com.weldetor.tv.core.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HostSelectionInterceptor implements Interceptor {
    private final BaseUrlHolder baseUrlHolder;

    public HostSelectionInterceptor(BaseUrlHolder baseUrlHolder) {
        this.baseUrlHolder = baseUrlHolder;
    }

    // Moves the request onto the given base URL: its scheme, host, port and path prefix (a base
    // without a scheme means https); null if no usable base is given.
    private final Request rewriteHost(Request request, String newBase) {
        if (!(newBase == null || newBase.trim().length() == 0)) {
            newBase = newBase.trim();
            if (!newBase.startsWith("https://") && !newBase.startsWith("http://")) {
                newBase = "https://" + newBase;
            }
            HttpUrl base = HttpUrl.parse(newBase);
            if (base == null) {
                return null;
            }
            // Trailing slashes are stripped so the prefix joins cleanly: a base path /api/ gives
            // /api, and a request path /v1/x becomes /api/v1/x; a base path of / gives an empty
            // prefix.
            String prefix = base.encodedPath().replaceAll("/+$", "");
            // Query and fragment of the original request are kept; only scheme, host, port and
            // path change, and the port is the scheme default when the base names none.
            HttpUrl substituted = request.url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port())
                    .encodedPath(prefix + request.url().encodedPath())
                    .build();
            return request.newBuilder().url(substituted).build();
        }
        return null;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request redirected = this.rewriteHost(originalRequest, this.baseUrlHolder.getBaseUrl());
        if (redirected == null) {
            redirected = originalRequest;
        }
        try {
            Response response = chain.proceed(redirected);
            if (response.isSuccessful()) {
                return response;
            }
            String backup = this.baseUrlHolder.getBackupUrl();
            // Non-5xx failures such as 4xx are returned unchanged; a retry needs both a server
            // error and a non-empty backup.
            if (response.code() < 500 || backup == null || backup.length() == 0) {
                return response;
            }
            // The backup is applied to originalRequest rather than the redirected one, so the
            // primary base's prefix is not stacked onto the backup path.
            Request backupReq = this.rewriteHost(originalRequest, backup);
            if (backupReq == null) {
                return response;
            }
            // The failed response is closed before the second proceed so its body and connection
            // are released.
            response.close();
            return chain.proceed(backupReq);
        } catch (IOException e) {
            String backup2 = this.baseUrlHolder.getBackupUrl();
            if (backup2 != null && backup2.length() != 0) {
                Request backupReq2 = this.rewriteHost(originalRequest, backup2);
                if (backupReq2 != null) {
                    return chain.proceed(backupReq2);
                }
            }
            throw e;
        }
    }
}
