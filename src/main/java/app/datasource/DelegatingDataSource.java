/*
 * One class serves several unrelated roles, chosen by its constructor: a c_2 wrapper, a holder of
 * a Context and its receiver, a node map with a callback list, and a selection-layout record. The
 * two Object fields hold whatever that constructor stored, and each method casts them back to the
 * type it expects. A method called on an instance built by a different constructor therefore fails
 * with a ClassCastException. The opened flag is shared by all roles: it marks an open stream, a
 * registered receiver or a pending transaction.
 */
package app.datasource;

import B2.b_2;
import B2.c_2;
import B2.g_2;
import B2.o_2;
import B2.x_2;
import D2.D_2;
import D2.a_2;
import O.k;
import O.n_2;
import O.p_2;
import b0.d_2;
import e.I_2;
import q0.A;
import q0.y_2;
import t.F_2;
import t.z_2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.weldetor.tv.player.video.TwiterMethodKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public final class DelegatingDataSource implements c_2 {
    /**
     * Only toString reads this, using the layout description when it is 4.
     */
    public final int kind;
    public Object upstream;
    public Object helper;
    public boolean opened;

    public DelegatingDataSource(int kind, Object upstream, Object helper) {
        this.kind = kind;
        this.upstream = upstream;
        this.helper = helper;
    }

    /**
     * Builds a kind-1 instance whose fields unregister later casts back to Context and a_2; opened
     * starts false.
     */
    public DelegatingDataSource(Context context, Handler handler, D_2 listener) {
        this.kind = 1;
        this.upstream = context.getApplicationContext();
        this.helper = new a_2(this, handler, listener);
    }

    public DelegatingDataSource(int kind) {
        this.kind = kind;
        // Any kind other than 6 leaves both fields null.
        if (kind != 6) return;

        long[] se = F_2.a;
        z_2 map = new z_2();
        this.upstream = map;
        // The callback list starts with room for 16 entries.
        this.helper = new d_2(new l8.a_2[16]);
    }

    public DelegatingDataSource(boolean opened, p_2 x, n_2 info) {
        this.kind = 4;
        this.opened = opened;
        this.upstream = x;
        this.helper = info;
    }

    public DelegatingDataSource(b_2 upstream) {
        this.kind = 5;
        this.upstream = upstream;
        this.helper = new I_2(15);
    }

    /**
     * For kind 6: clears the map and the flag, then calls each of the list's c callbacks in order
     * from index 0, and finally calls g on the list. A callback that throws stops the loop before
     * g runs.
     */
    public static final void drainListeners(DelegatingDataSource self) {
        z_2 map = (z_2) self.upstream;
        map.a();
        self.opened = false;
        d_2 list = (d_2) self.helper;
        int n = list.c;
        if (n > 0) {
            Object[] items = list.a;
            int i = 0;
            do {
                l8.a_2 callback = (l8.a_2) items[i];
                callback.invoke();
                i++;
                --n;
            } while (n != 0);
        }
        list.g();
    }

    /**
     * For kind 6: sets each node held in the map to the successor recorded for it, then clears the
     * map, the flag and the list. A node with no recorded successor raises an error through
     * s5.a_2.L.
     */
    public static final void commitNodes(DelegatingDataSource self) {
        z_2 map = (z_2) self.upstream;
        Object[] elements = map.b;
        long[] groups = map.a;
        // Index of the last word scanned. A one-word array gives -1, so nothing is scanned.
        int length = groups.length - 2;

        if (length >= 0) {
            int i = 0;
            while (true) {
                // Each long packs eight one-byte slot markers; a byte below 0x80 marks a filled slot.
                long value = groups[i];
                // The word is skipped only when each of its eight bytes has bit 7 set and bit 0
                // clear; otherwise each byte is checked below.
                if ((~value << 7 & value & 0x8080808080808080L) != 0x8080808080808080L) {
                    int rawCount = 8;
                    // This is 1 only on the last scanned word (i == length) and 0 before it. For
                    // example, with i=0 and length=0 the value is ~0>>>31 = 1, so only 7 bytes of
                    // that word are read.
                    int limit = ~(i - length) >>> 31;
                    int shift = rawCount - limit;
                    if (shift > 0) {
                        int bit = 0;
                        while (true) {
                            long m = value & 255L;
                            if (m < 128L) {
                                // Slot index is word index times 8 plus byte position.
                                A node = (A) elements[(i << 3) + bit];
                                node.getClass();
                                z_2 successorMap = (z_2) q0.g_2.F(node).c;
                                y_2 successor = (y_2) successorMap.e(node);
                                if (successor == null) {
                                    s5.a_2.L("committing a node that was not updated in the current transaction");
                                    throw null;
                                }
                                node.F = successor;
                            }
                            value >>= 8;
                            bit++;
                            if (bit == shift) break;
                        }
                        // A short count means the last word was just scanned, so the outer loop
                        // ends.
                        if (shift != 8) break;
                    }
                }
                if (i == length) break;
                i++;
            }
        }

        map.a();
        self.opened = false;
        d_2 list = (d_2) self.helper;
        list.g();
    }

    @Override
    public void addTransferListener(x_2 listener) {
        listener.getClass();
        ((c_2) this.upstream).addTransferListener(listener);
    }

    /**
     * Finds the first E0.x_2 in the helper's list whose a matches position under E0.u_2.a, and
     * returns its h. Returns false when the list is empty or nothing matches.
     */
    public final boolean hasFlagAt(long position) {
        L.u_2 list = (L.u_2) this.helper;
        ArrayList items = (ArrayList) list.b;

        int n = items.size();
        Object first = null;
        for (int i = 0; i < n; i++) {
            Object curr = items.get(i);
            E0.x_2 item = (E0.x_2) curr;
            if (E0.u_2.a(item.a, position)) {
                first = curr;
                break;
            }
        }
        E0.x_2 match = (E0.x_2) first;
        return match != null && match.h;
    }

    @Override
    public void close() throws o_2 {
        // Only an opened source reaches the upstream, so a repeated close does nothing. The flag
        // is cleared first, so it stays false even if the upstream close throws.
        if (this.opened) {
            this.opened = false;
            ((c_2) this.upstream).close();
        }
    }

    /**
     * Compares the n_2 fields b and c. For example, b=3 and c=5 gives NOT_CROSSED, b=5 and c=3
     * gives CROSSED, and equal values give COLLAPSED.
     */
    public final k getCrossState() {
        n_2 state = (n_2) this.helper;
        int rawValue = state.b;
        int currentValue = state.c;
        return rawValue < currentValue ? k.NOT_CROSSED :
                rawValue > currentValue ? k.CROSSED : k.COLLAPSED;
    }

    public void unregister() {
        Object ctx;
        Object receiver;
        // Acts only while the flag is set and then clears it, so a second call does nothing.
        if (this.opened) {
            ctx = this.upstream;
            receiver = this.helper;
            ((Context) ctx).unregisterReceiver((a_2) receiver);
            this.opened = false;
        }
    }

    @Override
    public Map getResponseHeaders() {
        Object source = this.upstream;
        return ((c_2) source).getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        Object src = this.upstream;
        Object cfg = this.helper;
        Uri raw = ((c_2) src).getUri();
        // Returns null when the upstream has no URI. Otherwise it returns the upstream value
        // unchanged, after getClass throws if helper is null.
        if (raw == null) return null;

        ((G2.b_2) cfg).getClass();
        return raw;
    }

    @Override
    public long open(g_2 spec) throws o_2 {
        // The spec goes through resolveTwSpec before the upstream sees it. The flag is set before
        // upstream.open, so close still reaches the upstream if open throws.
        g_2 m_spec = TwiterMethodKt.resolveTwSpec(spec);
        this.opened = true;
        return ((c_2) this.upstream).open(m_spec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return ((c_2) this.upstream).read(buffer, offset, length);
    }

    @Override
    public String toString() {
        // Kind 4 prints the selection fields and the cross state; every other kind uses the Object
        // form.
        return this.kind != 4
                ? super.toString()
                : "SingleSelectionLayout(isStartHandle=" + this.opened + ", crossed=" + this.getCrossState() + ", info=\n\t" + (n_2) this.helper + ')';
    }
}
