/*
 * Client proxy that asks a remote creator for an OutOfContextTester. getOutOfContextTester writes
 * the wrapper, the adapter creator and a fixed int into a parcel from Y, sends it as transaction 1
 * through M1, and turns the returned binder into an OutOfContextTester. A null binder yields null.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.lc_2;
import com.google.android.gms.internal.ads.nc_2;
import com.google.android.gms.internal.ads.vn;

import ue.b_2;

public final class OutOfContextTesterCreator extends lc_2 {
    public OutOfContextTesterCreator(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator", 0);
    }

    public final OutOfContextTester getOutOfContextTester(b_2 wrapper, vn adapterCreator) throws RemoteException {
        Parcel data = Y();
        nc_2.e(data, wrapper);
        nc_2.e(data, adapterCreator);
        // A fixed int written after both objects; the receiving side must read the three values in
        // this order.
        data.writeInt(241806000);
        Parcel reply = M1(data, 1);
        IBinder readStrongBinder = reply.readStrongBinder();
        OutOfContextTester outOfContextTester = null;
        if (readStrongBinder != null) {
            // queryLocalInterface yields the object itself when the tester lives in this process;
            // otherwise the binder is wrapped in a p1_2 proxy.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTester");
            if (queryLocalInterface instanceof OutOfContextTester) {
                outOfContextTester = (OutOfContextTester) queryLocalInterface;
            } else {
                outOfContextTester = new p1_2(readStrongBinder);
            }
        }
        // The reply is recycled only after its binder has been read.
        reply.recycle();
        return outOfContextTester;
    }
}
