/*
 * Holds the integer resource id named error_message, set once when the class loads.
 */
package app.res;

public abstract class StringResIds {
    public static final int error_message;

    static {
        error_message = 2131887236;
    }
}
