/*
 * Returns the string form of k7.e_2.s, or null when that class cannot be loaded at runtime.
 */
package app.component;

public abstract class SafeVersionReader {

    public static String getVersion() {
        try {
            return k7.e_2.s.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
