/*
 * Forwards each logEvent call to the wrapped EventLogger, adding the constant "clx" as the first
 * argument and passing name and params unchanged.
 */
package app.analytics;

import android.os.Bundle;

import connector.EventLogger;

public class AnalyticsForwarder implements AnalyticsSink {

    private final EventLogger logger;

    public AnalyticsForwarder(EventLogger logger) {
        this.logger = logger;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        logger.logEvent("clx", name, params);
    }
}
