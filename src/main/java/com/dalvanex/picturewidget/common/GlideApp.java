/*
 * Static entry point to Glide: setup, teardown, cache directories and request managers cast to
 * GlideRequests. Both init overloads hold the Glide.class lock and, when Glide.Z is already set,
 * call Glide.f before installing the new setup. The with overloads choose a request manager for a
 * Context, activity, fragment or view. The View overload walks up the hierarchy to find the
 * nearest owning support fragment, and otherwise falls back to the activity or the application
 * context.
 */
package com.dalvanex.picturewidget.common;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.GeneratedAppGlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.List;

import bitmap.HardwareBitmapConfig;

import lookup.ViewMap;

import retriever.ManagerRetriever;

import threads.ThreadChecks;

public final class GlideApp {
    public static void enableHardwareBitmaps() {
        // The flag is set on the shared config only after the main-thread check has run.
        HardwareBitmapConfig config = HardwareBitmapConfig.getInstance();
        ThreadChecks.assertMainThread();
        config.hardwareAllowed.set(true);
    }

    public static void init(Context appContext, GlideBuilder options) {
        // The module is looked up before taking the lock, so only the replace-and-install step is
        // serialized.
        GeneratedAppGlideModule module = Glide.b(appContext);
        synchronized (Glide.class) {
            if (Glide.Z != null) {
                Glide.f();
            }
            Glide.e(appContext, options, module);
        }
    }

    public static Glide get(Context context) {
        return Glide.a(context);
    }

    public static void tearDown() {
        Glide.f();
    }

    public static File getPhotoCacheDir(Context context) {
        // Same as the two-argument overload with the cache name fixed to
        // "image_manager_disk_cache".
        return Glide.c(context, "image_manager_disk_cache");
    }

    public static File getPhotoCacheDir(Context context, String cacheName) {
        return Glide.c(context, cacheName);
    }

    /**
     * Installs a ready Glide straight into Glide.Z, with no builder or module lookup.
     */
    @Deprecated
    public static void init(Glide glide) {
        synchronized (Glide.class) {
            if (Glide.Z != null) {
                Glide.f();
            }
            Glide.Z = glide;
        }
    }

    public static void isInitialized() {
        synchronized (Glide.class) {
        }
    }

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.d(
                context).c(context);
    }

    public static GlideRequests with(FragmentActivity activity) {
        return (GlideRequests) Glide.d(activity).e(activity);
    }

    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) Glide.d(
                fragment.getContext()).d(fragment);
    }

    @Deprecated
    public static GlideRequests with(Activity activity) {
        // Both deprecated overloads pass the application context rather than the activity or
        // fragment.
        return (GlideRequests) Glide.h(activity.getApplicationContext());
    }

    @Deprecated
    public static GlideRequests with(android.app.Fragment fragment) {
        // noinspection deprecation
        Context context = fragment.getActivity();
        if (context == null) {
            throw new NullPointerException(
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() "
                            + "returns null (which usually occurs when getActivity() is called before the Fragment "
                            + "is attached or after the Fragment is destroyed).");
        }
        return (GlideRequests) Glide.h(context.getApplicationContext());
    }

    public static GlideRequests with(View view) {
        ManagerRetriever retriever = Glide.d(view.getContext());
        char[] chars = ThreadChecks.chars;
        RequestManager requestManager;
        // Off the main thread the fragment search is skipped and the application-context manager
        // is used.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (view.getContext() == null) {
                throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
            }
            Activity activity = ManagerRetriever.findActivity(view.getContext());
            // Only a FragmentActivity is searched for support fragments; any other activity, or no
            // activity, falls back to the application context.
            if (activity != null && activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                ViewMap viewFragments = retriever.viewFragments;
                // The map lives on the shared retriever, so it is cleared before filling and again
                // after the walk so that no fragment entries carry over to the next call.
                viewFragments.clear();
                ManagerRetriever.collectFragmentViews((List) fragmentActivity.getSupportFragmentManager().c.f(), viewFragments);
                View content = fragmentActivity.findViewById(android.R.id.content);
                // Walk up from the view to the closest fragment that owns it.
                Fragment fragment = null;
                // The walk stops at the content view, at the first view mapped to a fragment, or
                // when the parent is not a View. For example, a button inside a fragment's layout
                // climbs until it reaches that fragment's root view, giving the fragment's
                // manager; a view whose walk reaches content with no match gives the activity's
                // manager.
                for (; !view.equals(content); view = (View) view.getParent()) {
                    fragment = (Fragment) viewFragments.get(view);
                    if (fragment != null || !(view.getParent() instanceof View)) {
                        break;
                    }
                }
                viewFragments.clear();
                requestManager = fragment != null ? retriever.forFragment(fragment) : retriever.forActivity(fragmentActivity);
            } else {
                requestManager = retriever.forContext(view.getContext().getApplicationContext());
            }
        } else {
            requestManager = retriever.forContext(view.getContext().getApplicationContext());
        }
        return (GlideRequests) requestManager;
    }

    private GlideApp() {}
}
