/*
 * Resolves a ZodiacSign from either a free-form key string or a model Sign. findByKey scans
 * values() in declaration order and yields null when nothing matches. findBySign maps constant for
 * constant and throws rather than returning null.
 */
package app.horoscope;

import java.util.Locale;

import model.Sign;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class ZodiacSignKt {
    public static final ZodiacSign findByKey(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        // values() allocates a fresh array on every call, so each lookup copies the twelve
        // constants before scanning them.
        ZodiacSign[] signs = ZodiacSign.values();
        int length = signs.length;
        for (int i = 0; i < length; i++) {
            ZodiacSign sign = signs[i];
            String lowerCase = value.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            if (Intrinsics.areEqual(lowerCase, sign.getKey())) {
                return sign;
            }
        }
        return null;
    }

    public static final ZodiacSign findBySign(Sign sign) {
        Intrinsics.checkNotNullParameter(sign, "<this>");
        switch (sign) {
            case ARIES:
                return ZodiacSign.ARIES;
            case TAURUS:
                return ZodiacSign.TAURUS;
            case GEMINI:
                return ZodiacSign.GEMINI;
            case CANCER:
                return ZodiacSign.CANCER;
            case LEO:
                return ZodiacSign.LEO;
            case VIRGO:
                return ZodiacSign.VIRGO;
            case LIBRA:
                return ZodiacSign.LIBRA;
            case SCORPIO:
                return ZodiacSign.SCORPIO;
            case SAGITTARIUS:
                return ZodiacSign.SAGITTARIUS;
            case CAPRICORN:
                return ZodiacSign.CAPRICORN;
            case AQUARIUS:
                return ZodiacSign.AQUARIUS;
            case PISCES:
                return ZodiacSign.PISCES;
            // Reached only for a Sign constant with no case above. The method throws
            // NoWhenBranchMatchedException, so callers never get null from findBySign.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
