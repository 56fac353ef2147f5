/*
 * Binder interface with one call, runTest, taking a string and two wrappers.
 */
package ads.client;

import android.os.IInterface;

import ue.a_2;

public interface OutOfContextTester extends IInterface {
    void runTest(String str, a_2 firstWrapper, a_2 secondWrapper);
}
