/*
 * Supplies the owner's default ViewModel creation extras as a zero-argument Kotlin function.
 * invoke routes every kind through provideCreationExtras, which reads the owner at each call
 * rather than at construction.
 */
package app.configure;

import androidx.activity.ComponentActivity;

/**
 * Provides the owner's default ViewModel creation extras.
 * All kinds invoke defaultViewModelCreationExtras on the owner.
 */
public final class CreationExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

	/**
	 * kind never changes the result, because every switch branch makes the same call, so any int
	 * value is accepted.
	 */
	public final int kind;
	public final ComponentActivity owner;

	public CreationExtrasProvider(ComponentActivity owner, int kind) {
		super(0);
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: return provideCreationExtras();
			case 1: return provideCreationExtras();
			case 2: return provideCreationExtras();
			default: return provideCreationExtras();
		}
	}

	public final androidx.lifecycle.viewmodel.CreationExtras provideCreationExtras() {
		switch (kind) {
			case 0:
				return owner.getDefaultViewModelCreationExtras();
			case 1:
				return owner.getDefaultViewModelCreationExtras();
			case 2:
				return owner.getDefaultViewModelCreationExtras();
			default:
				return owner.getDefaultViewModelCreationExtras();
		}
	}
}
