/*
 * Holds one size value built by ad.k_2.b from Integer.MIN_VALUE twice.
 */
package app.ui.compose;

public abstract class SizeDefaults {
    public static final long unspecifiedSize = ad.k_2.b(Integer.MIN_VALUE, Integer.MIN_VALUE);
}
