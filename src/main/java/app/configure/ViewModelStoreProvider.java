/*
 * Hands the owner's ViewModelStore or its default factory to whoever invokes it, reading the owner
 * at call time. invoke picks the factory for kinds 1 and 3 and otherwise delegates to
 * provideViewModelStore.
 */
package app.configure;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

/**
 * Provides ViewModelStore or ViewModelProvider.Factory from the owner.
 * Integer field {@code kind} selects the value: 1 and 3 give the default
 * ViewModelProvider.Factory, all others the ViewModelStore.
 */
public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

	public final int kind;
	public final ComponentActivity owner;

	public ViewModelStoreProvider(ComponentActivity owner, int kind) {
		super(0);
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return provideViewModelStore();
			case 1:
				return owner.getDefaultViewModelProviderFactory();
			case 2:
				return provideViewModelStore();
			case 3:
				return owner.getDefaultViewModelProviderFactory();
			case 4:
				return provideViewModelStore();
			default:
				return provideViewModelStore();
		}
	}

	/**
	 * Every branch returns the same store, so calling this directly gives the store even for kind
	 * 1 or 3.
	 */
	public final ViewModelStore provideViewModelStore() {
		switch (kind) {
			case 0:
				return owner.getViewModelStore();
			case 1:
				return owner.getViewModelStore();
			case 2:
				return owner.getViewModelStore();
			case 3:
				return owner.getViewModelStore();
			case 4:
				return owner.getViewModelStore();
			default:
				return owner.getViewModelStore();
		}
	}
}
