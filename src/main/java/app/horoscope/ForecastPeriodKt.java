/*
 * Finds a ForecastPeriod by its numeric code or by its key, scanning entries in declaration order
 * and returning null when nothing matches. For example, code 3 gives THIS_WEEK, while 0 or 5 gives
 * null.
 */
package app.horoscope;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class ForecastPeriodKt {
    public static final ForecastPeriod findByCode(int code) {
        for (ForecastPeriod period : ForecastPeriod.getEntries()) {
            if (code == period.getCode()) {
                return period;
            }
        }
        return null;
    }

    public static final ForecastPeriod findByKey(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        for (ForecastPeriod period : ForecastPeriod.getEntries()) {
            // Locale.ROOT lowercasing lets "Week" or "WEEK" match "week" whatever the device
            // locale is. Stored keys must stay lowercase or they can never match.
            String lowerCase = value.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            if (Intrinsics.areEqual(lowerCase, period.getKey())) {
                return period;
            }
        }
        return null;
    }
}
