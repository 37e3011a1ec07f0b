/*
 * Wraps an upstream c_2 and forwards every call to it, adding the size of each successful read to
 * a running byte total. The open method records the spec's URI in a field and then, whether or not
 * the upstream open succeeds, replaces it with the upstream's URI when that is non-null. Note that
 * getUri asks the upstream directly and does not return the recorded field.
 */
package app.datasource;

import B2.c_2;
import B2.g_2;
import B2.o_2;
import B2.x_2;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class CountingDataSource implements c_2 {
    public final Object upstream;
    /**
     * Running total of bytes returned by read; end of input (-1) adds nothing, and nothing shown
     * resets it.
     */
    public long bytesRead;
    public Object uri;

    public CountingDataSource() {
        F0.c_2 mode = F0.c_2.Lsq2;
        this.upstream = new F0.e_2(mode);
        this.uri = new F0.e_2(mode);
    }

    /**
     * Fails fast on a null upstream, since getClass on null throws.
     */
    public CountingDataSource(c_2 upstream) {
        upstream.getClass();
        this.upstream = upstream;
        this.uri = Uri.EMPTY;
        Collections.emptyMap();
    }

    @Override
    public void addTransferListener(x_2 listener) {
        listener.getClass();
        c_2 upstream = (c_2) this.upstream;
        upstream.addTransferListener(listener);
    }

    @Override
    public void close() throws o_2 {
        c_2 upstream = (c_2) this.upstream;
        upstream.close();
    }

    @Override
    public Map getResponseHeaders() {
        c_2 upstream = (c_2) this.upstream;
        Map headers = upstream.getResponseHeaders();
        return headers;
    }

    @Override
    public Uri getUri() {
        c_2 upstream = (c_2) this.upstream;
        Uri uri = upstream.getUri();
        return uri;
    }

    @Override
    public long open(g_2 dataSpec) throws o_2 {
        c_2 upstream = (c_2) this.upstream;
        this.uri = dataSpec.a;
        Collections.emptyMap();
        try {
            long openResult = upstream.open(dataSpec);
            return openResult;
        } finally {
            // Runs in finally, so even when upstream.open throws, uri takes the upstream's URI if
            // one is set; otherwise the spec's value stays.
            Uri newUri = upstream.getUri();
            if (newUri != null) {
                this.uri = newUri;
            }
            upstream.getResponseHeaders();
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        c_2 upstream = (c_2) this.upstream;
        int bytesRead = upstream.read(buffer, offset, length);
        if (bytesRead != -1) {
            this.bytesRead += (long) bytesRead;
        }
        return bytesRead;
    }
}
