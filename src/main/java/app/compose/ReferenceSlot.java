/*
 * Couples an initially empty AtomicReference with a SyncLock made by SyncLocks.create().
 */
package app.compose;

import app.sync.SyncLock;
import app.sync.SyncLocks;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceSlot {
    public final AtomicReference ref = new AtomicReference(null);
    public final SyncLock store = SyncLocks.create();
}
