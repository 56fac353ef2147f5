/*
 * Declares the calls that ClientApiStub decodes from incoming transactions and forwards to. Every
 * method takes an a_2 wrapper first and may throw RemoteException. Most also take a vn adapter
 * creator and end with an int. Four methods return i0 from a d3_2 size and a string.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.cq;
import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.pt;
import com.google.android.gms.internal.ads.sj_2;
import com.google.android.gms.internal.ads.vn;
import com.google.android.gms.internal.ads.vp;

import ue.a_2;

public interface ClientApi2 extends IInterface {
    /**
     * Forwarded from transaction code 14; t1 takes the same arguments and is reached through code
     * 15.
     */
    pt E1(a_2 wrapper, vn adapterCreator, int i) throws RemoteException;

    /**
     * The only call with two wrappers and no trailing int, decoded in that order from code 5.
     */
    sj_2 E2(a_2 firstWrapper, a_2 secondWrapper) throws RemoteException;

    e0_2 M2(a_2 wrapper, String str, vn adapterCreator, int i) throws RemoteException;

    /**
     * Reached through code 9, which reads the wrapper binder and then the int.
     */
    b1_2 W(a_2 wrapper, int i) throws RemoteException;

    OutOfContextTester Z1(a_2 wrapper, vn adapterCreator, int i) throws RemoteException;

    /**
     * Unlike s2, u1 and z0, n3 has no adapter creator; code 10 therefore reads the string straight
     * followed by the int.
     */
    i0 n3(a_2 wrapper, d3_2 adSize, String str, int i) throws RemoteException;

    /**
     * Takes only the wrapper, decoded from code 8.
     */
    cq q0(a_2 wrapper) throws RemoteException;

    es s1(a_2 wrapper, String str, vn adapterCreator, int i) throws RemoteException;

    i0 s2(a_2 wrapper, d3_2 adSize, String str, vn adapterCreator, int i) throws RemoteException;

    vp t1(a_2 wrapper, vn adapterCreator, int i) throws RemoteException;

    i0 u1(a_2 wrapper, d3_2 adSize, String str, vn adapterCreator, int i) throws RemoteException;

    i0 z0(a_2 wrapper, d3_2 adSize, String str, vn adapterCreator, int i) throws RemoteException;
}
