/*
 * Value object pairing a set of pins with an optional chain cleaner, with equality and hashing
 * based on both. check returns quietly when the set is empty. The shared DEFAULT instance has an
 * empty set and no cleaner, so checking against DEFAULT always returns without action.
 */
package net.melroro;

import com.google.android.gms.internal.measurement.h3_2;

import intrinsics.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import functions.TaskSupplier;

import collections.CollectionsKt;

import helpers.StringBuilderFactory;

public final class CertificatePinner {

    public final static CertificatePinner DEFAULT;

    public final Set pins;
    public final h3_2 certificateChainCleaner;

    public CertificatePinner(Set pins, h3_2 certificateChainCleaner) {
        Intrinsics.checkNotNullParameter(pins, "pins");
        this.pins = pins;
        this.certificateChainCleaner = certificateChainCleaner;
    }

    public final void check(final String hostname, TaskSupplier cleanedPeerCertificatesFn) {
        // A null hostname is rejected before the pins are examined, even when the set is empty.
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        Iterator iterator = pins.iterator();
        if (!iterator.hasNext()) return;
        // any configured pin ends in an exception
        Object pin = iterator.next();
        StringBuilderFactory.fail(pin);
        throw null;
    }

    public boolean equals(Object other) {
        return other instanceof CertificatePinner &&
                Intrinsics.areEqual(((CertificatePinner) other).pins, this.pins) && Intrinsics.areEqual(((CertificatePinner) other).certificateChainCleaner, this.certificateChainCleaner);
    }

    public int hashCode() {
        int result = 37;
        result = 41 * result + this.pins.hashCode();
        // A null cleaner counts as 0. DEFAULT has an empty set (hash 0), so its hash is 41 * (41 *
        // 37 + 0) + 0 = 62197.
        result = 41 * result + (this.certificateChainCleaner != null ? this.certificateChainCleaner.hashCode() : 0);
        return result;
    }

    static {
        // Built from an empty list, so DEFAULT.pins is empty.
        DEFAULT = new CertificatePinner(CollectionsKt.toSet(new ArrayList<>()), null);
    }

}
