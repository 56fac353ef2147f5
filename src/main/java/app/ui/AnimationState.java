/*
 * Holds an animation's value, converter and bounds, and starts target animations under a mutex.
 * The constructor builds the Animatable and picks per-dimension limits from the runtime type of
 * its velocity vector. animateTo fills defaulted arguments from mask bits, takes the current value
 * and velocity into an AnimationPlan, and runs an AnimateToBlock through mutator. reset clears
 * velocity and frame time, and clampValue limits a value to minBound and maxBound one component at
 * a time.
 */
package app.ui;

import bounds.CursorColumns;
import coroutines.Continuation;
import intrinsics.Intrinsics;
import ranges.DbQuery;
import runtime.MutableState;

public final class AnimationState {
    public final AnimationVector initialMax;
    public final TwoWayConverter converter;
    public final AnimationVector minBound;
    public final AnimationVector maxBound;
    public final MutatorMutex mutator;
    public final FloatDecaySpec decaySpec;
    public final Animatable state;
    public final MutableState isRunning;
    public final AnimationVector initialMin;
    public final MutableState valueState;
    public final Object targetValue;

    public AnimationState(Object initialValue, TwoWayConverter typeConverter, Float initialVelocity, int defaultMask) {
        // Bit 4 of defaultMask drops the supplied velocity, so targetValue and the decay spec
        // below both get null.
        if ((defaultMask & 4) != 0) {
            initialVelocity = null;
        }
        converter = typeConverter;
        targetValue = initialVelocity;
        state = new Animatable(typeConverter, initialValue, null, 60);
        isRunning = com.facebook.imagepipeline.nativecode.c_2.D(false);
        valueState = com.facebook.imagepipeline.nativecode.c_2.D(initialValue);
        mutator = new MutatorMutex();
        // The decay spec receives targetValue, which holds the initialVelocity argument after the
        // mask above has been applied.
        decaySpec = new FloatDecaySpec(1.0F, 1500.0F, targetValue);
        AnimationVector velocityVector = state.velocityVector;
        boolean isFloat = velocityVector instanceof VectorOne;
        // A VectorOne selects the float limits, and VectorTwo and VectorThree select their own;
        // any other vector type falls back to the four-dimensional ones. initialMax below repeats
        // the same choice.
        initialMin = isFloat ? CursorColumns.FLOAT_MIN : (velocityVector instanceof VectorTwo ? CursorColumns.VECTOR2_MIN : (velocityVector instanceof VectorThree ? CursorColumns.VECTOR3_MIN : CursorColumns.VECTOR4_MIN));
        initialMax = isFloat ? CursorColumns.FLOAT_MAX : (velocityVector instanceof VectorTwo ? CursorColumns.VECTOR2_MAX : (velocityVector instanceof VectorThree ? CursorColumns.VECTOR3_MAX : CursorColumns.VECTOR4_MAX));
        // Bounds start equal to the initial limits, and clampValue treats that case as unbounded.
        minBound = initialMin;
        maxBound = initialMax;
    }

    public final Object getCurrentValue() {
        return state.getValue();
    }

    /**
     * defaultMask bits: 2 means use decaySpec, 4 means take the velocity from the current velocity
     * vector instead of initialVelocity, and 8 means no interrupt handler.
     */
    public static Object animateTo(AnimationState animationState, Object targetValue, AnimationSpec animationSpec, Object initialVelocity, foundation.ProgressCallback interruptHandlingModifier, Continuation $completion, int defaultMask) {
        if ((defaultMask & 2) != 0) {
            animationSpec = animationState.decaySpec;
        }
        if ((defaultMask & 4) != 0) {
            initialVelocity = animationState.converter.convertFromVector.invoke(animationState.state.velocityVector);
        }
        if ((defaultMask & 8) != 0) {
            interruptHandlingModifier = null;
        }

        // The start value and velocity vector are read here, before mutate is called, so the plan
        // starts from the state as of this call.
        Object value = animationState.getCurrentValue();
        TwoWayConverter converter = animationState.converter;
        AnimationVector velocityVector = (AnimationVector) converter.convertToVector.invoke(initialVelocity);
        AnimationPlan plan = new AnimationPlan(animationSpec, converter, value, targetValue, velocityVector);

        // The last frame time is passed along with the plan; reset sets it to Long.MIN_VALUE.
        // Whatever mutate returns goes back to the caller unchanged.
        return MutatorMutex.mutate(animationState.mutator, new AnimateToBlock(animationState, initialVelocity, plan,
                animationState.state.lastFrameTimeNanos, interruptHandlingModifier, null), $completion);
    }

    /**
     * Only velocity, frame time and the running flag change; valueState and the Animatable's value
     * are left as they are.
     */
    public static final void reset(AnimationState animationState) {
        Animatable state = animationState.state;
        state.velocityVector.reset();
        state.lastFrameTimeNanos = Long.MIN_VALUE;
        animationState.isRunning.setValue(false);
    }

    public static final Object clampValue(AnimationState animationState, Object value) {
        AnimationVector initialMin = animationState.initialMin;
        AnimationVector minBound = animationState.minBound;
        boolean minUnchanged = Intrinsics.areEqual(minBound, initialMin);
        AnimationVector maxBound = animationState.maxBound;
        // Only clamp when the bounds differ from the unbounded defaults
        if (!minUnchanged || !Intrinsics.areEqual(maxBound, animationState.initialMax)) {
            TwoWayConverter converter = animationState.converter;
            AnimationVector vector = (AnimationVector) converter.convertToVector.invoke(value);
            int size = vector.getSize();
            boolean clamped = false;
            // Each component outside its range is clamped. For example, with bounds 0 and 10, a
            // component of 12 becomes 10 and -3 becomes 0, while 5 is kept.
            for (int i = 0; i < size; i++) {
                if (vector.get(i) < minBound.get(i) || vector.get(i) > maxBound.get(i)) {
                    vector.set(i, DbQuery.clamp(vector.get(i), minBound.get(i), maxBound.get(i)));
                    clamped = true;
                }
            }
            // The vector is converted back only when some component changed, so an in-range value
            // is returned as the same object.
            if (clamped) {
                value = converter.convertFromVector.invoke(vector);
            }
        }
        return value;
    }
}
