/*
 * Animation queried by play time in nanoseconds; by default it counts as finished once play time
 * reaches the duration.
 */
package app.ui;

public interface Animation2 {
    TwoWayConverter getVectorConverter();

    AnimationVector getVelocityAt(long playTimeNanos);

    Object getTargetValue();

    long getDurationNanos();

    Object getValueAt(long playTimeNanos);

    boolean isInfinite();

    default boolean isFinishedAt(long playTimeNanos) {
        return playTimeNanos >= getDurationNanos();
    }
}
