/*
 * Builds store links for an application id: webUrl gives the Google Play web page, and marketUrl
 * gives the market: scheme link.
 */
package app.horoscope3;

public final class StoreLinks {
    public final String webUrl(String applicationId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        return "https://play.google.com/store/apps/details?id=" + applicationId;
    }

    public final String marketUrl(String applicationId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        return "market://details?id=" + applicationId;
    }
}
