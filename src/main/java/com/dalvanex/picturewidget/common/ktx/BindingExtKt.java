/*
 * Provides helpers for binding state and views. Both observe overloads register a property-changed
 * callback that passes the field's current value to the given function on each later change.
 * Registering does not call the function with the value held at that moment. Both viewBinding
 * overloads return a Lazy that inflates a ViewBinding with the host's LayoutInflater on first
 * access and then reuses it. The two private initializer classes carry the inflater function and
 * host into that Lazy.
 */
package com.dalvanex.picturewidget.common.ktx;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public final class BindingExtKt {

    /**
     * Runs once, on the first getValue of the Lazy that viewBinding builds. It casts whatever
     * bindingInflater returns to T, so that function must produce the expected binding type.
     */
    private static final class ActivityBindingInitializer<T extends ViewBinding> extends Lambda<T> implements Function0<T> {
        final Function1 bindingInflater;
        final AppCompatActivity activity;

        public ActivityBindingInitializer(Function1 bindingInflater, AppCompatActivity activity) {
            super(0);
            this.bindingInflater = bindingInflater;
            this.activity = activity;
        }

        @Override
        public final T invoke() {
            return (T) this.bindingInflater.invoke(this.activity.getLayoutInflater());
        }
    }

    private static final class DialogBindingInitializer<T extends ViewBinding> extends Lambda<T> implements Function0<T> {
        final Function1 bindingInflater;
        final BottomSheetDialog dialog;

        public DialogBindingInitializer(Function1 bindingInflater, BottomSheetDialog dialog) {
            super(0);
            this.bindingInflater = bindingInflater;
            this.dialog = dialog;
        }

        @Override
        public final T invoke() {
            return (T) this.bindingInflater.invoke(this.dialog.getLayoutInflater());
        }
    }

    /**
     * The callback is created here and never returned to the caller. The function therefore
     * receives every later change for as long as the field holds the callback.
     */
    public static final void observe(ObservableField observableField, final Function1 callback) {
        Intrinsics.checkNotNullParameter(observableField, "<this>");
        Intrinsics.checkNotNullParameter(callback, "callback");
        observableField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // The value is read again when the change arrives, so the callback receives the
                // value after the change, not a value captured at registration.
                callback.invoke(observableField.get());
            }
        });
    }

    public static final void observe(ObservableBoolean observableValue, final Function1 callback) {
        Intrinsics.checkNotNullParameter(observableValue, "<this>");
        Intrinsics.checkNotNullParameter(callback, "callback");
        observableValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                callback.invoke(observableValue.get());
            }
        });
    }

    public static final <T extends ViewBinding> Lazy<T> viewBinding(AppCompatActivity activity, Function1 bindingInflater) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(bindingInflater, "bindingInflater");
        // The NONE mode adds no locking. The first access should therefore come from a single
        // thread, normally the main thread, which also owns the activity's views.
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingInitializer(bindingInflater, activity));
    }

    public static final <T extends ViewBinding> Lazy<T> viewBinding(BottomSheetDialog dialog, Function1 bindingInflater) {
        Intrinsics.checkNotNullParameter(dialog, "<this>");
        Intrinsics.checkNotNullParameter(bindingInflater, "bindingInflater");
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, new DialogBindingInitializer(bindingInflater, dialog));
    }
}
