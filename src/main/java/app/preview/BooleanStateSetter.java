/*
 * A no-argument task that writes a Boolean into a shared mutable holder and returns the unit
 * value, with the stored index choosing which Boolean is written.
 */
package app.preview;

import runtime.MutableValueHolder;

import functions.TaskSupplier;

import support.LambdaBase;

import core.Unit;

public final class BooleanStateSetter extends LambdaBase implements TaskSupplier {
    /**
     * Chooses the value written on each call and is fixed at construction.
     */
    public final int index;
    public final MutableValueHolder state;

    public BooleanStateSetter(MutableValueHolder state, int index) {
        super(0);
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableValueHolder holder = this.state;
        int index = this.index;
        // Both outer branches run the same inner switch, so only the index matters: 0 stores TRUE,
        // and any other value, negative ones included, stores FALSE. For example, index 2 stores
        // FALSE.
        switch (index) {
            case 0:
                switch (index) {
                    case 0:
                        holder.setValue(Boolean.TRUE);
                        break;
                    default:
                        holder.setValue(Boolean.FALSE);
                        break;
                }
                return unit;
            default:
                switch (index) {
                    case 0:
                        holder.setValue(Boolean.TRUE);
                        break;
                    default:
                        holder.setValue(Boolean.FALSE);
                        break;
                }
                return unit;
        }
    }
}
