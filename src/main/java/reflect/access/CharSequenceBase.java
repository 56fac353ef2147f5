/*
 * Abstract base that implements CharSequence without adding any members, leaving every method to
 * subclasses.
 */
package reflect.access;

public abstract class CharSequenceBase implements CharSequence {

}
