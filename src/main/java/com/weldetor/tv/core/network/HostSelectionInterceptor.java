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

    // Moves the request to the host of the given base URL over https; null if no usable host is given.
    private final Request rewriteHost(Request request, String newBase) {
        if (!(newBase == null || newBase.length() == 0)) {
            if (newBase.startsWith("https://")) {
                newBase = newBase.substring(8);
            } else if (newBase.startsWith("http://")) {
                newBase = newBase.substring(7);
            }
            if (newBase.endsWith("/")) {
                newBase = newBase.substring(0, newBase.length() - 1);
            }
            // A base that was only a scheme, or only "/", leaves nothing to use, so no rewrite
            // happens.
            if (newBase.length() == 0) {
                return null;
            }
            HttpUrl.Builder builder = request.a.f();
            builder.d("https");
            builder.b(newBase);
            HttpUrl substituted = builder.a();
            Request.Builder requestBuilder = request.b();
            requestBuilder.a = substituted;
            return requestBuilder.a();
        }
        return null;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // With no usable base URL, the request goes out unchanged.
        Request redirected = this.rewriteHost(originalRequest, this.baseUrlHolder.getBaseUrl());
        if (redirected == null) {
            redirected = originalRequest;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            Response response = chain.a(redirected);
            if (response.f()) {
                return response;
            }
            String backup = this.baseUrlHolder.getBackupUrl();
            if (response.d < 500 || backup == null || backup.length() == 0) {
                return response;
            }
            // Closed before retrying, so the failed response does not keep holding its connection.
            response.close();
            // The backup host is applied to the original request, not to the already rewritten
            // one.
            Request backupReq = this.rewriteHost(originalRequest, backup);
            return backupReq != null ? chain.a(backupReq) : response;
        } catch (IOException e) {
            String backup2 = this.baseUrlHolder.getBackupUrl();
            if (backup2 != null && backup2.length() != 0) {
                Request backupReq2 = this.rewriteHost(originalRequest, backup2);
                if (backupReq2 != null) {
                    return chain.a(backupReq2);
                }
            }
            // Without a usable backup host, the original IO failure propagates.
            throw e;
        }
    }
}
