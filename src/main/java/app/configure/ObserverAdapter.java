package app.configure;

import androidx.lifecycle.Observer;

public final class ObserverAdapter implements Observer, lk.e_2 {
    public final int kind;
    public final kk.c_2 function;

    public ObserverAdapter(int kind, kk.c_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Equality and hashCode both depend only on the wrapped function, so they stay consistent;
     * kind plays no part.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof lk.e_2)) {
            return false;
        }
        return ef.a_2.c(this.function, ((ObserverAdapter) obj).function);
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
