/*
 * Holds the integer resource id named fab, set once in a static initializer.
 */
package app.res;

public abstract class LayoutResIds {
    public static final int fab;

    static {
        fab = 2130903385;
    }
}
