/*
 * Decodes incoming binder transactions for the client API. U3 switches on the transaction code,
 * reads each argument from data in the order the caller wrote it, and writes the outcome to reply
 * after writeNoException. Most codes forward to the matching ClientApi2 method on this object.
 * Codes 6, 11 and 16 build their result in place. Codes 4 and 7 consume their argument and answer
 * null.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.internal.ads.dt;
import com.google.android.gms.internal.ads.iy;
import com.google.android.gms.internal.ads.mc0;
import com.google.android.gms.internal.ads.mc_2;
import com.google.android.gms.internal.ads.nc_2;
import com.google.android.gms.internal.ads.oy;
import com.google.android.gms.internal.ads.pi1;
import com.google.android.gms.internal.ads.q80;
import com.google.android.gms.internal.ads.qx;
import com.google.android.gms.internal.ads.rl_2;
import com.google.android.gms.internal.ads.sl_2;
import com.google.android.gms.internal.ads.un;
import com.google.android.gms.internal.ads.vn;
import com.google.android.gms.internal.ads.zp0;

import java.util.HashMap;

import ue.a_2;
import ue.b_2;

/**
 * Every case that calls a ClientApi2 method first casts this to ClientApi, so a concrete subclass
 * that is not a ClientApi throws ClassCastException on those codes.
 */
public abstract class ClientApiStub extends mc_2 implements ClientApi2 {
    public ClientApiStub() {
        // Hands mc_2 the IClientApi descriptor, the same way OutOfContextTesterCreator passes one
        // for its own interface.
        super("com.google.android.gms.ads.internal.client.IClientApi");
    }

    @Override
    public final boolean U3(int code, Parcel data, Parcel reply) {
        IInterface result;
        q80 viewResult;
        // A Parcel is read in sequence, so each case must read its arguments in exactly the order
        // they were written. For example, code 9 expects a binder then an int, and swapping the
        // reads would misparse both.
        switch (code) {
            case 1:
                // b_2.Y turns the raw binder into the a_2 wrapper type the ClientApi2 methods
                // take.
                a_2 wrapper = b_2.Y(data.readStrongBinder());
                // The size is decoded by nc_2.a with d3_2.CREATOR, after the wrapper and before
                // the string.
                d3_2 adSize = (d3_2) nc_2.a(data, d3_2.CREATOR);
                String readString = data.readString();
                vn adapterCreator = un.V3(data.readStrongBinder());
                int readInt = data.readInt();
                // In every case nc_2.b runs after the last argument is read and before any work is
                // done.
                nc_2.b(data);
                result = ((ClientApi) this).u1(wrapper, adSize, readString, adapterCreator, readInt);
                reply.writeNoException();
                nc_2.e(reply, result);
                return true;
            case 2:
                a_2 wrapper2 = b_2.Y(data.readStrongBinder());
                d3_2 adSize2 = (d3_2) nc_2.a(data, d3_2.CREATOR);
                String readString2 = data.readString();
                vn adapterCreator2 = un.V3(data.readStrongBinder());
                int readInt2 = data.readInt();
                nc_2.b(data);
                result = ((ClientApi) this).z0(wrapper2, adSize2, readString2, adapterCreator2, readInt2);
                reply.writeNoException();
                nc_2.e(reply, result);
                return true;
            case 3:
                a_2 wrapper3 = b_2.Y(data.readStrongBinder());
                String readString3 = data.readString();
                vn adapterCreator3 = un.V3(data.readStrongBinder());
                int readInt3 = data.readInt();
                nc_2.b(data);
                result = ((ClientApi) this).M2(wrapper3, readString3, adapterCreator3, readInt3);
                reply.writeNoException();
                nc_2.e(reply, result);
                return true;
            // Codes 4 and 7 still read their binder argument, but build nothing and reply with a
            // null result.
            case 4:
                b_2.Y(data.readStrongBinder());
                nc_2.b(data);
                result = null;
                reply.writeNoException();
                nc_2.e(reply, result);
                return true;
            case 5:
                a_2 wrapper4 = b_2.Y(data.readStrongBinder());
                a_2 wrapper5 = b_2.Y(data.readStrongBinder());
                nc_2.b(data);
                result = ((ClientApi) this).E2(wrapper4, wrapper5);
                reply.writeNoException();
                nc_2.e(reply, result);
                return true;
            case 6:
                a_2 wrapper6 = b_2.Y(data.readStrongBinder());
                vn adapterCreator4 = un.V3(data.readStrongBinder());
                int readInt4 = data.readInt();
                nc_2.b(data);
                // Code 6 bypasses ClientApi2. It unwraps the wrapper to a Context, gets a
                // component from qx.b with the adapter creator and int, then writes the zp0 taken
                // from a new dt.
                Context context = (Context) b_2.e0(wrapper6);
                iy component = qx.b(context, adapterCreator4, readInt4);
                // getClass throws NullPointerException on a null context before dt receives it.
                context.getClass();
                // The third dt argument is null here, while code 16 passes its listener in the
                // same position to oy.
                zp0 instance = (zp0) ((pi1) new dt(component.c, context, null).Y).e();
                reply.writeNoException();
                nc_2.e(reply, instance);
                return true;
            case 7:
                b_2.Y(data.readStrongBinder());
                nc_2.b(data);
                result = null;
                reply.writeNoException();
                nc_2.e(reply, result);
                return true;
            case 8:
                a_2 wrapper7 = b_2.Y(data.readStrongBinder());
                nc_2.b(data);
                result = ((ClientApi) this).q0(wrapper7);
                reply.writeNoException();
                nc_2.e(reply, result);
                return true;
            case 9:
                a_2 wrapper8 = b_2.Y(data.readStrongBinder());
                int readInt5 = data.readInt();
                nc_2.b(data);
                result = ((ClientApi) this).W(wrapper8, readInt5);
                reply.writeNoException();
                nc_2.e(reply, result);
                return true;
            case 10:
                a_2 wrapper9 = b_2.Y(data.readStrongBinder());
                d3_2 adSize3 = (d3_2) nc_2.a(data, d3_2.CREATOR);
                String readString4 = data.readString();
                int readInt6 = data.readInt();
                nc_2.b(data);
                result = ((ClientApi) this).n3(wrapper9, adSize3, readString4, readInt6);
                reply.writeNoException();
                nc_2.e(reply, result);
                return true;
            case 11:
                a_2 wrapper10 = b_2.Y(data.readStrongBinder());
                a_2 wrapper11 = b_2.Y(data.readStrongBinder());
                a_2 wrapper12 = b_2.Y(data.readStrongBinder());
                nc_2.b(data);
                // Code 11 also builds its result directly. The three wrappers must unwrap to a
                // View and two HashMaps, in that order, or the casts throw ClassCastException.
                viewResult = new q80((View) b_2.e0(wrapper10), (HashMap) b_2.e0(wrapper11), (HashMap) b_2.e0(wrapper12));
                reply.writeNoException();
                nc_2.e(reply, viewResult);
                return true;
            case 12:
                a_2 wrapper13 = b_2.Y(data.readStrongBinder());
                String readString5 = data.readString();
                vn adapterCreator5 = un.V3(data.readStrongBinder());
                int readInt7 = data.readInt();
                nc_2.b(data);
                result = ((ClientApi) this).s1(wrapper13, readString5, adapterCreator5, readInt7);
                reply.writeNoException();
                nc_2.e(reply, result);
                return true;
            case 13:
                a_2 wrapper14 = b_2.Y(data.readStrongBinder());
                d3_2 adSize4 = (d3_2) nc_2.a(data, d3_2.CREATOR);
                String readString6 = data.readString();
                vn adapterCreator6 = un.V3(data.readStrongBinder());
                int readInt8 = data.readInt();
                nc_2.b(data);
                result = ((ClientApi) this).s2(wrapper14, adSize4, readString6, adapterCreator6, readInt8);
                reply.writeNoException();
                nc_2.e(reply, result);
                return true;
            case 14:
                a_2 wrapper15 = b_2.Y(data.readStrongBinder());
                vn adapterCreator7 = un.V3(data.readStrongBinder());
                int readInt9 = data.readInt();
                nc_2.b(data);
                result = ((ClientApi) this).E1(wrapper15, adapterCreator7, readInt9);
                reply.writeNoException();
                nc_2.e(reply, result);
                return true;
            case 15:
                a_2 wrapper16 = b_2.Y(data.readStrongBinder());
                vn adapterCreator8 = un.V3(data.readStrongBinder());
                int readInt10 = data.readInt();
                nc_2.b(data);
                result = ((ClientApi) this).t1(wrapper16, adapterCreator8, readInt10);
                reply.writeNoException();
                nc_2.e(reply, result);
                return true;
            case 16:
                a_2 wrapper17 = b_2.Y(data.readStrongBinder());
                vn adapterCreator9 = un.V3(data.readStrongBinder());
                int readInt11 = data.readInt();
                // Code 16 reads one extra binder after the int, for the event listener.
                IBinder readStrongBinder = data.readStrongBinder();
                sl_2 listener = null;
                if (readStrongBinder != null) {
                    // queryLocalInterface returns the listener object itself when it lives in this
                    // process; otherwise the binder is wrapped in an rl_2 proxy.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
                    listener = queryLocalInterface instanceof sl_2 ? (sl_2) queryLocalInterface : new rl_2(readStrongBinder);
                }
                nc_2.b(data);
                Context context2 = (Context) b_2.e0(wrapper17);
                iy component2 = qx.b(context2, adapterCreator9, readInt11);
                context2.getClass();
                // A null listener binder leaves listener null, so this check throws
                // NullPointerException before oy is built.
                listener.getClass();
                // The mc0 comes from the e field of a new oy built from the component's c field,
                // the context and the listener.
                mc0 instance2 = (mc0) new oy(component2.c, context2, listener).e.e();
                reply.writeNoException();
                nc_2.e(reply, instance2);
                return true;
            case 17:
                a_2 wrapper18 = b_2.Y(data.readStrongBinder());
                vn adapterCreator10 = un.V3(data.readStrongBinder());
                int readInt12 = data.readInt();
                nc_2.b(data);
                result = ((ClientApi) this).Z1(wrapper18, adapterCreator10, readInt12);
                reply.writeNoException();
                nc_2.e(reply, result);
                return true;
            // Codes outside 1 to 17 return false and leave reply untouched.
            default:
                return false;
        }
    }
}
