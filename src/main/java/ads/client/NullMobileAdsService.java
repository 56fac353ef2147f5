/*
 * Answers the mobile ads service calls without doing any work. Setters and loaders ignore their
 * arguments, and getters return fixed values: 1.0f, an empty string, an empty list and false. l1
 * is the only call that stores state. j logs the failure and posts follow-up work.
 */
package ads.client;

import androidx.appcompat.app.x0_2;

import com.google.android.gms.internal.ads.em_2;
import com.google.android.gms.internal.ads.vn;

import java.util.Collections;
import java.util.List;

import ue.a_2;
import xd.c0_2;
import yd.d_2;

public final class NullMobileAdsService extends a1_2 {
    /**
     * Null until l1 stores a listener; only l1 writes it.
     */
    public em_2 listener;

    @Override
    public final void G0(float value) {
    }

    @Override
    public final void N3(boolean value) {
    }

    @Override
    public final void P(String str) {
    }

    @Override
    public final void Q1(a_2 wrapper, String str) {
    }

    @Override
    public final void v3(v2_2 settings) {
    }

    @Override
    public final void R0(String versionString) {
    }

    @Override
    public final float c() {
        // A fixed value, whatever G0 was given.
        return 1.0f;
    }

    @Override
    public final String h() {
        return "";
    }

    @Override
    public final List f() {
        // Collections.emptyList is immutable, so callers cannot add to the returned list.
        return Collections.emptyList();
    }

    @Override
    public final void f0(String str) {
    }

    @Override
    public final void d0(boolean value) {
    }

    @Override
    public final boolean q() {
        return false;
    }

    @Override
    public final void o1(vn adapterCreator) {
    }

    @Override
    public final void g() {
    }

    @Override
    public final void X1(k1_2 callback) {
    }

    @Override
    public final void w3(a_2 wrapper, String str) {
    }

    @Override
    public final void j() {
        c0_2.g("The initialization is not processed because MobileAdsSettingsManager is not created successfully.");
        // Posting defers the x0_2 task instead of running it inside j; the task is given this
        // instance, whose listener field l1 may already have set.
        d_2.b.post(new x0_2(29, this));
    }

    @Override
    public final void l1(em_2 listener) {
        // A later call replaces the stored listener; passing null clears it.
        this.listener = listener;
    }
}
