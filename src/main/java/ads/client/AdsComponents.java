/*
 * Holds one process-wide set of three components. The static initializer builds them once, when
 * the class is first loaded, and exposes them through final fields, so every reader of instance
 * shares the same objects.
 */
package ads.client;

import com.google.android.gms.internal.ads.bg_2;
import com.google.android.gms.internal.ads.fh_2;
import com.google.android.gms.internal.ads.qq0;

public final class AdsComponents {
    public static final AdsComponents instance;

    public final qq0 stateStore;

    public final bg_2 threadPool;

    public final fh_2 clockSource;

    public AdsComponents() {
        qq0 store = new qq0();
        bg_2 pool = new bg_2(4);
        fh_2 clock = new fh_2();
        this.stateStore = store;
        this.threadPool = pool;
        this.clockSource = clock;
    }

    static {
        AdsComponents adsComponents = new AdsComponents();
        instance = adsComponents;
    }
}
