/*
 * Receives binder calls for IResultReceiver and forwards each send to a wrapped ResultReceiver.
 * onTransact checks the interface token, unpacks the result code and an optional Bundle, and then
 * calls send, which hands both straight to the receiver. In-process callers reach send directly,
 * because asBinder returns this same object.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements IResultReceiver {

    public static final int DEFAULT_FLAGS = 0;
    public final ResultReceiver receiver;

    public ResultReceiverStub(final ResultReceiver receiver) {
        super();
        this.receiver = receiver;
        // Registering this object under DESCRIPTOR lets a same-process queryLocalInterface lookup
        // return it without parceling.
        this.attachInterface(this, IResultReceiver.DESCRIPTOR);
    }

    @Override
    public final void send(final int resultCode, final Bundle resultData) {
        final ResultReceiver receiver = this.receiver;
        receiver.send(resultCode, resultData);
    }

    @Override // ipc.IResultReceiver
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        final String descriptor = IResultReceiver.DESCRIPTOR;
        // Codes 1 through 16777215 must begin with the matching interface token, which
        // enforceInterface checks.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // For this code the stub only writes its descriptor into the reply and reports it handled.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        } else if (code != DEFAULT_FLAGS + 1) {
            return super.onTransact(code, data, reply, flags);
        } else {
            final int intCode = data.readInt();
            final Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            this.send(
                    intCode,
                    (Bundle) (data.readInt() != 0
                            ? creator.createFromParcel(data)
                            : null)
            );
            return true;
        }
    }
}
