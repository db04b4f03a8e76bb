/*
 * Provides a hook that is called before a notification channel is created; its body does nothing.
 */
package app.scoping.core;

public abstract class ChannelSupport {
    public static void ensureChannelSupport() {
        // No-op.
    }
}
