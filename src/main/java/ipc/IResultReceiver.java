/*
 * Binder interface with one send call and a descriptor string built by replacing '$' with '.'.
 */
package ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface  {

    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void send(final int resultCode, final Bundle resultData) throws RemoteException;
}
