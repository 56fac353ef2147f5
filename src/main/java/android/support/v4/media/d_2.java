/*
 * Serves as a general holder of eight untyped slots, a to h, whose meaning depends on which
 * constructor filled them, and the methods read the slots under the types that constructor stored.
 * One constructor reads calendar style attributes into day styles and a Paint. Another sets up a
 * concatenated-adapter helper: a list of wrappers with item counts, an identity map from view
 * holders to wrappers, a view-type lookup and stable-id storage, which the instance methods a
 * through f use to map global positions onto wrapped adapters. The static factory h starts
 * asynchronous results on an executor, and g and i later read those results through slot b of
 * another instance to build signal maps.
 */
package android.support.v4.media;

import ad.DialogController;

import adclient.AdClientRegistry;
import adclient.AdServiceCreator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.f1_2;
import androidx.recyclerview.widget.g1_2;
import androidx.recyclerview.widget.h2_2;
import androidx.recyclerview.widget.l2_2;
import androidx.recyclerview.widget.l_2;
import androidx.recyclerview.widget.n_2;
import androidx.recyclerview.widget.x2_2;
import androidx.recyclerview.widget.y0_2;
import androidx.recyclerview.widget.z0_2;

import attrs.StyleableAttrs;

import calendarstyle.DayItemStyle;

import callbacks.IndexedCallback;

import com.google.android.gms.internal.ads.ao0;
import com.google.android.gms.internal.ads.bg_2;
import com.google.android.gms.internal.ads.bu0;
import com.google.android.gms.internal.ads.cb_2;
import com.google.android.gms.internal.ads.cu0;
import com.google.android.gms.internal.ads.fl0;
import com.google.android.gms.internal.ads.fu0;
import com.google.android.gms.internal.ads.gu0;
import com.google.android.gms.internal.ads.hu0;
import com.google.android.gms.internal.ads.iu0;
import com.google.android.gms.internal.ads.iy;
import com.google.android.gms.internal.ads.j51;
import com.google.android.gms.internal.ads.jp0;
import com.google.android.gms.internal.ads.ki1;
import com.google.android.gms.internal.ads.mb_2;
import com.google.android.gms.internal.ads.mi1;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.p9_2;
import com.google.android.gms.internal.ads.pi1;
import com.google.android.gms.internal.ads.sn;
import com.google.android.gms.internal.ads.vn0;
import com.google.android.gms.internal.ads.vp;
import com.google.android.gms.internal.ads.vz;
import com.google.android.gms.internal.ads.wa_2;
import com.google.android.gms.internal.ads.yf0;
import com.google.android.material.datepicker.MaterialCalendar;
import com.dalvanex.picturewidget.common.R;

import helpers.Preconditions;

import idstorage.IsolatedIdStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import logging.EventLogger;

import strings.StringBuilderFactory;

import tasks.PendingResult;
import tasks.Result;

/**
 * Each method casts the slots to the types its matching constructor stored, so calling a method on
 * an instance built by another constructor fails with a ClassCastException.
 */
public final class d_2 {
	public Object a;
	public Object b;
	public Object c;
	public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;

	/**
	 * Resolves the materialCalendarStyle theme attribute to a style resource, then builds seven
	 * day styles from resource ids in that style, using 0 when an id is absent, and a Paint
	 * coloured with the default colour of the colour state list at index 7.
	 */
	public d_2(Context context) {
		int styleID = Preconditions.resolveTypedValue(R.attr.materialCalendarStyle, context, MaterialCalendar.class.getCanonicalName()).data;
		TypedArray typedArray = context.obtainStyledAttributes(styleID, StyleableAttrs.materialCalendar);
		a = DayItemStyle.create(context, typedArray.getResourceId(4, 0));
		g = DayItemStyle.create(context, typedArray.getResourceId(2, 0));
		b = DayItemStyle.create(context, typedArray.getResourceId(3, 0));
		c = DayItemStyle.create(context, typedArray.getResourceId(5, 0));
		ColorStateList colorStateList = DialogController.getColorStateList(context, typedArray, 7);
		d = DayItemStyle.create(context, typedArray.getResourceId(9, 0));
		e = DayItemStyle.create(context, typedArray.getResourceId(8, 0));
		f = DayItemStyle.create(context, typedArray.getResourceId(10, 0));
		Paint paint = new Paint();
		h = paint;
		paint.setColor(colorStateList.getDefaultColor());
		// Recycling comes after every read, because a TypedArray must not be read once it has been
		// recycled.
		typedArray.recycle();
	}

	/**
	 * Uses the six-argument constructor, so b is the executor, d is the config and e and f are the
	 * two fallback sources, while g and h are still null until this method fills them.
	 */
	public static d_2 h(Context context, ExecutorService executorService, bu0 delegate, cu0 config) {
		PendingResult pendingResult;
		d_2 controller = new d_2(context, executorService, delegate, config, new gu0(), new hu0());
		cu0 controllerConfig = (cu0) controller.d;
		// When the config's b flag is set, the first value is computed on the executor with a
		// listener on the same executor; otherwise it is an already completed result built from
		// the first source's a().
		if (controllerConfig.b) {
			pendingResult = Preconditions.callAsync(new fu0(controller, 0), (Executor) controller.b);
			ao0 listener = new ao0(24, controller);
			pendingResult.addListener((Executor) controller.b, listener);
		} else {
			pendingResult = Preconditions.immediate(((iu0) controller.e).a());
		}
		// Slot g holds the first result and slot h the second; g() and i() read them as source.g
		// and source.h and fall back to the sources while they have not succeeded.
		controller.g = pendingResult;
		// The second value is always computed asynchronously, whatever the config flag says.
		PendingResult secondResult = Preconditions.callAsync(new fu0(controller, 1), (Executor) controller.b);
		ao0 secondListener = new ao0(24, controller);
		secondResult.addListener((Executor) controller.b, secondListener);
		controller.h = secondResult;
		return controller;
	}

	/**
	 * Builds the service through AdServiceCreator with its flag set to false and casts the result
	 * to vp.
	 */
	public static vp j(Context context, sn options) {
		AdServiceCreator creator = new AdServiceCreator(context, options);
		return (vp) creator.create(context, false);
	}

	/**
	 * Logs an event with action "no_ads_fallback" and the given flow, using the shared registry's
	 * logger and version string.
	 */
	public static void k(Context context, String flow) {
		Bundle bundle = new Bundle();
		bundle.putString("action", "no_ads_fallback");
		bundle.putString("flow", flow);
		AdClientRegistry registry = AdClientRegistry.instance;
		EventLogger logger = registry.logger;
		String version = registry.versionInfo.version;
		EventLogger.logEvent(context, version, bundle, new IndexedCallback(26, logger));
	}

	/**
	 * Recomputes the combined restoration policy by scanning the wrappers in order, and it calls b
	 * only when the policy actually changes. For example, with wrappers whose policies are ALLOW
	 * and then PREVENT_WHEN_EMPTY with an item count of 0, the result is PREVENT; if no wrapper
	 * prevents restoration, the result is ALLOW.
	 */
	public final void a() {
		Iterator iterator = ((List) e).iterator();
		while (iterator.hasNext()) {
			y0_2 wrapper = (y0_2) iterator.next();
			f1_2 stateRestorationPolicy = wrapper.c.getStateRestorationPolicy();
			// A single wrapped adapter that prevents restoration makes the whole adapter prevent it.
			if (stateRestorationPolicy == f1_2.PREVENT || (stateRestorationPolicy == f1_2.PREVENT_WHEN_EMPTY && wrapper.e == 0)) {
				f1_2 policy = f1_2.PREVENT;
				if (policy != ((n_2) a).getStateRestorationPolicy()) {
					((n_2) a).b(policy);
					return;
				}
				return;
			}
		}
		if (f1_2.ALLOW != ((n_2) a).getStateRestorationPolicy()) {
			((n_2) a).b(f1_2.ALLOW);
		}
	}

	/**
	 * Returns the global offset of a wrapper as the sum of the item counts before it. With counts
	 * 3, 5 and 2, the third wrapper gets 8; a wrapper that is not in the list gets the total, 10.
	 */
	public final int b(y0_2 target) {
		int itemCount = 0;
        for (y0_2 wrapper : (List<y0_2>) e) {
            if (wrapper == target) {
                return itemCount;
            }
            itemCount += wrapper.e;
        }
		return itemCount;
	}

	/**
	 * Reuses the cached holder in f unless its g flag shows it is taken, in which case it builds a
	 * fresh one. It then subtracts item counts until one wrapper covers the position. With counts
	 * 3, 5 and 2, position 6 becomes 3 after the first wrapper and lands in the second wrapper at
	 * local position 3.
	 */
	public final androidx.appcompat.widget.a_2 c(int position) {
		androidx.appcompat.widget.a_2 holder = (androidx.appcompat.widget.a_2) f;
		if (holder.g) {
			holder = new androidx.appcompat.widget.a_2();
		} else {
			holder.g = true;
		}
		int localPosition = position;
		for (y0_2 wrapper : (List<y0_2>) e) {
			int wrapperItemCount = wrapper.e;
			if (wrapperItemCount > localPosition) {
				holder.y = wrapper;
				holder.r = localPosition;
				break;
			}
			localPosition -= wrapperItemCount;
		}
		// A position at or beyond the total item count matches no wrapper, so y stays null.
		if (holder.y == null) {
			throw new IllegalArgumentException(StringBuilderFactory.concat("Cannot find wrapper for ", position));
		}
		return holder;
	}

	/**
	 * Finds the owning wrapper by view-holder identity and returns -1 when the holder is not bound
	 * here. Otherwise it subtracts the wrapper's offset from b(), for example global 9 minus
	 * offset 8 gives local 1, and lets the wrapped adapter resolve that local position relative to
	 * the given adapter.
	 */
	public final int d(g1_2 adapter, h2_2 viewHolder, int globalPosition) {
		y0_2 wrapper = (y0_2) ((IdentityHashMap) d).get(viewHolder);
		if (wrapper == null) {
			return -1;
		}
		int wrapperOffset = globalPosition - b(wrapper);
		g1_2 wrappedAdapter = wrapper.c;
		int itemCount = wrappedAdapter.getItemCount();
		if (wrapperOffset >= 0 && wrapperOffset < itemCount) {
			return wrappedAdapter.findRelativeAdapterPositionIn(adapter, viewHolder, wrapperOffset);
		}
		throw new IllegalStateException(StringBuilderFactory.builder("Detected inconsistent adapter updates. The local position of the view holder maps to ", wrapperOffset, " which is out of bounds for the adapter with size ", itemCount, ".Make sure to immediately call notify methods in your adapter when you change the backing dataviewHolder:").append(viewHolder).append("adapter:").append(adapter).toString());
	}

	/**
	 * Uses the same identity lookup as d(), but throws instead of returning a sentinel when the
	 * holder has no wrapper.
	 */
	public final y0_2 e(h2_2 viewHolder) {
		y0_2 wrapper = (y0_2) ((IdentityHashMap) d).get(viewHolder);
		if (wrapper != null) {
			return wrapper;
		}
		throw new IllegalStateException("Cannot find wrapper for " + viewHolder + ", seems like it is not bound by this adapter: " + String.valueOf(this));
	}

	/**
	 * Picks the wrapper that owns the view type through the lookup in b, then creates the holder
	 * with the view type mapped through the wrapper's a.
	 */
	public final h2_2 f(ViewGroup viewGroup, int viewType) {
		y0_2 wrapper = ((x2_2) b).c(viewType);
		return wrapper.c.onCreateViewHolder(viewGroup, wrapper.a.b(viewType));
	}

	/**
	 * Extends the base map from i() with entries that depend on the first asynchronous result, or
	 * on the first source's a() when that result has not succeeded.
	 */
	public final HashMap g() {
		cu0 config = (cu0) a;
		d_2 source = (d_2) b;
		HashMap buildBaseSignals = i();
		iu0 fallbackSource = (iu0) source.e;
        Result settableFuture = (Result) source.g;
        p9_2 enableGestureNavigation = fallbackSource.a();
		if (settableFuture.isSuccessful()) {
			enableGestureNavigation = (p9_2) settableFuture.getValue();
		}
		buildBaseSignals.put("gai", config.b);
		buildBaseSignals.put("did", enableGestureNavigation.x0());
		buildBaseSignals.put("dst", enableGestureNavigation.s0().g);
		buildBaseSignals.put("doo", enableGestureNavigation.p0());
		wa_2 networkMonitor = (wa_2) e;
        // VPN is checked before Wi-Fi and Wi-Fi before cellular, so a VPN over Wi-Fi reports 2.
        // The lock on wa_2.class keeps these reads of r in step with any other code that locks the
        // same class.
        if (networkMonitor != null) {
            // Network type: 2 = VPN, 1 = Wi-Fi, 0 = cellular, -1 = unknown.
            long networkType = -1L;
            synchronized (wa_2.class) {
                NetworkCapabilities capabilities = (NetworkCapabilities) networkMonitor.r;
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        networkType = 2L;
                    } else if (((NetworkCapabilities) networkMonitor.r).hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        networkType = 1L;
                    } else if (((NetworkCapabilities) networkMonitor.r).hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        networkType = 0L;
                    }
                }
            }
            buildBaseSignals.put("nt", networkType);
        }
		mb_2 viewStats = (mb_2) f;
		if (viewStats != null) {
			// Reports the difference b minus a only when the d flag is set, and -1 otherwise.
			buildBaseSignals.put("vs", viewStats.d ? viewStats.b - viewStats.a : -1L);
			mb_2 currentStats = (mb_2) f;
			// Reads c and then resets it to -1, so each value is reported once and later calls see
			// -1 until c is set again.
			long lastValue = currentStats.c;
			currentStats.c = -1L;
			buildBaseSignals.put("vf", lastValue);
		}
		return buildBaseSignals;
	}

	/**
	 * Builds the base signal map from the config in a, the second asynchronous result or the
	 * second source's fallback, slot d and the optional counters in g.
	 */
	public final HashMap i() {
		HashMap signalMap = new HashMap();
		cu0 config = (cu0) a;
		d_2 source = (d_2) b;
		iu0 fallbackSource = (iu0) source.f;
		Result settableFuture = (Result) source.h;
		p9_2 fallbackSignals = fallbackSource.a();
		// The fallback from a() is computed even when the result succeeded, because it is
		// evaluated before the check.
		p9_2 ongoingTransactionCount = settableFuture.isSuccessful() ? (p9_2) settableFuture.getValue() : fallbackSignals;
		signalMap.put("v", config.a);
		signalMap.put("gms", ((cu0) a).c);
		signalMap.put("int", ongoingTransactionCount.y0());
		signalMap.put("up", ((cb_2) d).a);
		// A new Throwable records the stack at the moment the map is built.
		signalMap.put("t", new Throwable());
		n0_2 counters = (n0_2) g;
		if (counters != null) {
			signalMap.put("tcq", counters.b);
			signalMap.put("tpq", ((n0_2) g).c);
			signalMap.put("tcv", ((n0_2) g).d);
			signalMap.put("tpv", ((n0_2) g).e);
			signalMap.put("tchv", ((n0_2) g).f);
			signalMap.put("tphv", ((n0_2) g).g);
			signalMap.put("tcc", ((n0_2) g).h);
			signalMap.put("tpc", ((n0_2) g).i);
		}
		return signalMap;
	}

	public d_2(Context context, ExecutorService executorService, bu0 delegate, cu0 config, gu0 firstSource, hu0 secondSource) {
		a = context;
		b = executorService;
		c = delegate;
		d = config;
		e = firstSource;
		f = secondSource;
	}

	/**
	 * Sets up the concatenated-adapter state. The IdentityHashMap keys view holders by identity,
	 * so holders that compare equal stay apart, and the view-type lookup in b is chosen by the
	 * config's a flag.
	 */
	public d_2(n_2 concatAdapter, androidx.recyclerview.widget.m_2 adapterConfig) {
		c = new ArrayList();
		d = new IdentityHashMap();
		e = new ArrayList();
		f = new androidx.appcompat.widget.a_2();
		a = concatAdapter;
		b = adapterConfig.a ? new vn0(5) : new z0_2();
		l_2 stableIdMode = adapterConfig.b;
		g = stableIdMode;
		Object idStorage;
		// Each stable-id mode gets its own id storage, and any other mode is rejected with an
		// exception.
		if (stableIdMode == l_2.NO_STABLE_IDS) {
			idStorage = new l2_2(0);
		} else if (stableIdMode == l_2.ISOLATED_STABLE_IDS) {
			idStorage = new IsolatedIdStorage();
		} else if (stableIdMode == l_2.SHARED_STABLE_IDS) {
			idStorage = new l2_2(1);
		} else {
			throw new IllegalArgumentException("unknown stable id mode");
		}
		h = idStorage;
	}

	/**
	 * Builds providers that depend on one another, so the order matters: g needs e and f, and h
	 * needs d, g and f, so each must be assigned before it is used. Cached providers are wrapped
	 * with ki1.b.
	 */
	public d_2(iy graph, Context context, String name) {
		b = this;
		a = graph;
		c = mi1.a(context);
		d = mi1.a(name);
		pi1 contextProvider = (pi1) c;
		iy component = (iy) a;
		pi1 baseProvider = component.l0;
		e = new jp0(contextProvider, baseProvider, component.m0);
		pi1 cachedProvider = ki1.b(new fl0(baseProvider, 9));
		f = cachedProvider;
		pi1 componentProvider = component.d;
		g = ki1.b(new vz(contextProvider, componentProvider, component.A, (pi1) e, cachedProvider, com.facebook.imagepipeline.nativecode.c_2.m, component.k, 9));
		h = ki1.b(new vz(component.A, contextProvider, (pi1) d, (pi1) g, (pi1) f, component.k, component.y, 10));
	}

	/**
	 * Stores the owner, five providers and the signal source, and leaves h null.
	 */
	public d_2(yf0 owner, j51 firstProvider, j51 secondProvider, j51 thirdProvider, bg_2 signalSource, j51 fourthProvider, j51 fifthProvider) {
		a = owner;
		b = firstProvider;
		c = secondProvider;
		d = thirdProvider;
		e = signalSource;
		f = fourthProvider;
		g = fifthProvider;
	}

	/**
	 * Stores the eight values in order into slots a to h.
	 */
	public d_2(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth) {
		a = first;
		b = second;
		c = third;
		d = fourth;
		e = fifth;
		f = sixth;
		g = seventh;
		h = eighth;
	}
}
