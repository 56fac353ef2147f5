package app.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.google.android.gms.internal.measurement.m3_2;

import changes.ChangeList;
import changes.ChangeListWriter;
import collections.IntMap;
import core.Unit;
import extras.CreationExtras;
import flows.AnimationListener;
import functions.TaskSupplier;
import intrinsics.Intrinsics;
import kt.ClassReference;
import kt.LambdaBase;
import kt.Reflection;
import providers.ViewModelFactory;
import qualifiers.Qualifier;
import reflection.JvmClasses;
import runtime.ComposerImpl;
import runtime.MovableContentReference;
import runtime.SlotReader;
import scope.Scope;
import viewmodel.MainViewModel;

/**
 * A zero-argument action selected by kind. The receiver and the three arguments are reinterpreted
 * per kind.
 */
public final class DeferredAction extends LambdaBase implements TaskSupplier {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final Object argument2;
    public final Object argument3;

    public DeferredAction(final Object receiver, final ChangeList argument, final SlotReader argument2, final MovableContentReference argument3, final int n) {
        super(0);
        this.kind = n;
        this.receiver = receiver;
        this.argument = argument;
        this.argument2 = argument2;
        this.argument3 = argument3;
    }

    public final void applyMutation() {
        switch (this.kind) {
            case 0: {
                final PlanHolder planHolder = (PlanHolder) this.argument2;
                // The plan is rebuilt only when the receiver or parameter differs from the
                // previous call, using equals rather than identity.
                if (!Intrinsics.areEqual(this.receiver, planHolder.previousReceiver) || !Intrinsics.areEqual(this.argument, planHolder.previousParameter)) {
                    final AnimationListener listener = (AnimationListener) this.argument3;
                    planHolder.previousReceiver = this.receiver;
                    planHolder.previousParameter = this.argument;
                    planHolder.getClass();
                    planHolder.plan = new AnimationPlan(listener, null, this.receiver, this.argument);
                    planHolder.getClass();
                    throw null;
                }
                return;
            }
            default: {
                final ComposerImpl obj = (ComposerImpl) this.receiver;
                final ChangeListWriter l = obj.changeWriter;
                final ChangeList newComposition = (ChangeList) this.argument;
                final SlotReader newReader = (SlotReader) this.argument2;
                final MovableContentReference reference = (MovableContentReference) this.argument3;
                // The change list, reader, node counts and start-pending flag are swapped in for
                // composeMovable. They are restored in nested finally blocks, in reverse order, so
                // an exception still leaves the composer as it was.
                final ChangeList previousComposition = l.changeList;
                try {
                    l.changeList = newComposition;
                    final SlotReader f = obj.reader;
                    final int[] n = obj.nodeCounts;
                    final IntMap u = obj.nodeCountOverrides;
                    // The node counts are cleared during the nested composition, so counts from
                    // the outer reader are not applied to the new one.
                    obj.nodeCounts = null;
                    obj.nodeCountOverrides = null;
                    try {
                        obj.reader = newReader;
                        final boolean e = l.startPending;
                        try {
                            l.startPending = false;
                            reference.getClass();
                            reference.getClass();
                            reference.getClass();
                            ComposerImpl.composeMovable(obj, null, null);
                        }
                        finally {
                            l.startPending = e;
                        }
                    }
                    finally {
                        obj.reader = f;
                        obj.nodeCounts = n;
                        obj.nodeCountOverrides = u;
                    }
                }
                finally {
                    l.changeList = previousComposition;
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                this.applyMutation();
                return unit;
            }
            case 1: {
                this.applyMutation();
                return unit;
            }
            default: {
                final ComponentActivity activity = (ComponentActivity) this.receiver;
                final Qualifier qualifier = (Qualifier) this.argument;
                final TaskSupplier extrasProducer = (TaskSupplier) this.argument2;
                final TaskSupplier parameters = (TaskSupplier) this.argument3;
                final ViewModelStore viewModelStore = activity.getViewModelStore();
                CreationExtras extras;
                // The activity's default extras are used when there is no producer, or when the
                // producer returns null.
                if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
                    extras = activity.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
                }
                final Scope koinScope = m3_2.m(activity);
                final ClassReference viewModelClass = Reflection.classOf(MainViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                Intrinsics.checkNotNullParameter(koinScope, "scope");
                final Class javaClass = JvmClasses.javaClass(viewModelClass);
                // The factory carries the class, scope, qualifier and parameter supplier into
                // view-model creation.
                final ViewModelFactory viewModelFactory = new ViewModelFactory(viewModelClass, koinScope, qualifier, parameters);
                final androidx.appcompat.app.e_2 provider = new androidx.appcompat.app.e_2(viewModelStore, viewModelFactory, extras);
                // With a qualifier, its value as text is passed along with the class. Without one,
                // only the class is passed.
                return qualifier != null ? provider.m(javaClass, "" + qualifier.getValue()) : provider.l(javaClass);
            }
        }
    }
}
