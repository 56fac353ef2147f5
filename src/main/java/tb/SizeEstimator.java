/*
 * Declares a single-method contract that returns an int size for a given object.
 */
package tb;

public interface SizeEstimator {
  int sizeOf(Object object);
}
