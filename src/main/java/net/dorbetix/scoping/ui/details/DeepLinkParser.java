/*
 * Turns a possibly null deep-link Uri into a ParsingResult that holds an optional Sign and a
 * ForecastPeriod. parse chooses one of two private readers by scheme. Each reader looks up
 * lowercased keys through the findByKey helpers, maps a found ZodiacSign to its Sign, and falls
 * back to TODAY for the period. No state is kept between calls, so one parser can handle any
 * number of links.
 */
package net.dorbetix.scoping.ui.details;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.horoscope.ForecastPeriod;
import app.horoscope.ForecastPeriodKt;
import app.horoscope.ZodiacSign;
import app.horoscope.ZodiacSignKt;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import model.Sign;

/**
 * Parses deep link URIs for the details screen into a sign and a forecast period.
 *
 * <p>With the "scoping" scheme the host is the sign and the first path segment is the period,
 * e.g. scoping://leo/tomorrow. Other URIs carry the sign in path segment 1 and the period
 * in path segment 2.
 *
 * <p>If the period is missing or unknown, {@link ForecastPeriod#TODAY} is used.
 */
public final class DeepLinkParser {

    /**
     * Segment 0 is skipped. For a path /a/leo/tomorrow the segments are [a, leo, tomorrow], so
     * index 1 gives the sign key and index 2 the period key. getOrNull returns null when the list
     * is too short, so a path with only two segments gives a null period key and then TODAY.
     */
    private ParsingResult parseFromPath(@NonNull Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        String signKey = pathSegments != null ? CollectionsKt.getOrNull(pathSegments, 1) : null;
        // Keys are lowercased with Locale.ROOT so that matching does not depend on the device
        // language. A key that findByKey does not match leaves the sign null instead of failing
        // the parse.
        ZodiacSign zodiacSign = signKey != null ? ZodiacSignKt.findByKey(signKey.toLowerCase(Locale.ROOT)) : null;
        Sign sign = zodiacSign != null ? zodiacSign.getSign() : null;
        String rangeKey = pathSegments != null ? CollectionsKt.getOrNull(pathSegments, 2) : null;
        ForecastPeriod range = rangeKey != null ? ForecastPeriodKt.findByKey(rangeKey.toLowerCase(Locale.ROOT)) : null;
        if (range == null) {
            range = ForecastPeriod.TODAY;
        }
        return new ParsingResult(sign, range);
    }

    @NonNull
    private ParsingResult parseFromHost(@NonNull Uri uri) {
        String host = uri.getHost();
        ZodiacSign zodiacSign = host != null ? ZodiacSignKt.findByKey(host.toLowerCase(Locale.ROOT)) : null;
        Sign sign = zodiacSign != null ? zodiacSign.getSign() : null;
        List<String> pathSegments = uri.getPathSegments();
        String rangeKey = pathSegments != null ? CollectionsKt.firstOrNull(pathSegments) : null;
        ForecastPeriod range = rangeKey != null ? ForecastPeriodKt.findByKey(rangeKey.toLowerCase(Locale.ROOT)) : null;
        if (range == null) {
            range = ForecastPeriod.TODAY;
        }
        return new ParsingResult(sign, range);
    }

    @NonNull
    public ParsingResult parse(@Nullable Uri uri) {
        // A null uri gives no sign and TODAY, which is the same result both readers give when
        // nothing matches.
        if (uri == null) {
            return new ParsingResult(null, ForecastPeriod.TODAY);
        }
        // This is an exact, case-sensitive string comparison. A null scheme is not equal, so URIs
        // without a scheme go to the path reader.
        boolean fromCustomScheme = Intrinsics.areEqual(uri.getScheme(), "scoping");
        return fromCustomScheme ? parseFromHost(uri) : parseFromPath(uri);
    }

    /** Result of parsing a deep link. */
    public static final class ParsingResult {
        @Nullable
        private final Sign sign;
        @NonNull
        private final ForecastPeriod range;

        public ParsingResult(@Nullable Sign sign, @NonNull ForecastPeriod range) {
            this.sign = sign;
            this.range = range;
        }

        @Nullable
        public Sign getSign() {
            return sign;
        }

        @NonNull
        public ForecastPeriod getRange() {
            return range;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ParsingResult)) return false;
            ParsingResult other = (ParsingResult) obj;
            return sign == other.sign && range == other.range;
        }

        @Override
        public int hashCode() {
            // A null sign hashes as 0, so results without a sign differ in hash only by their
            // period.
            int result = sign != null ? sign.hashCode() : 0;
            result = 31 * result + range.hashCode();
            return result;
        }

        @Override
        @NonNull
        public String toString() {
            return "ParsingResult(sign=" + sign + ", range=" + range + ")";
        }
    }
}
