/*
 * An immutable holder of one colour's hex string, fixed at construction.
 */
package colors;

/** One colour of the colour picker; hex is RRGGBB without '#'. */
public final class ColorItem {
    public final String hex;

    public ColorItem(String hex) {
        this.hex = hex;
    }
}
