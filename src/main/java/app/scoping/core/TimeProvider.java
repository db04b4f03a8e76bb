/*
 * Returns the current wall-clock time in milliseconds since the Unix epoch on each call.
 */
package app.scoping.core;

public final class TimeProvider {
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
