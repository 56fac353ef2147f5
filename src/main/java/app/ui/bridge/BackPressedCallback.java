/*
 * Callback whose a() reads whatever action enabledState currently holds and invokes it, so the
 * action can change after construction while z goes to the superclass.
 */
package app.ui.bridge;

import androidx.activity.r;

import n0.f1_2;
import n0.g3_2;

public final class BackPressedCallback extends r {
    public final g3_2 enabledState;

    public BackPressedCallback(boolean z, f1_2 state) {
        super(z);
        this.enabledState = state;
    }

    @Override
    public final void a() {
        ((kk.a_2) this.enabledState.getValue()).invoke();
    }
}
