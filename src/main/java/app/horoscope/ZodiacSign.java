/*
 * Catalogues the twelve zodiac signs for the UI. Each sign joins a lowercase key to a label
 * string, 24, 74 and 108 dp icon drawables, its date span as a SignPeriod, and the matching model
 * Sign. ZodiacSignKt resolves a constant from a key or from a model Sign. The SignPeriod carries
 * zero-based numeric bounds alongside a display fallback string.
 */
package app.horoscope;

import net.dorbetix.scoping.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import model.Sign;

public enum ZodiacSign {
    /**
     * Months are zero-based, so (21, 2, 19, 3) means March 21 through April 19, matching the
     * fallback text.
     */
    ARIES("aries", R.string.sign_aries, R.drawable.ic_aries_24dp, R.drawable.ic_aries_74dp, R.drawable.ic_aries_108dp, new SignPeriod(21, 2, 19, 3, "Mar 21 - Apr 19"), Sign.ARIES),
    TAURUS("taurus", R.string.sign_taurus, R.drawable.ic_taurus_24dp, R.drawable.ic_taurus_74dp, R.drawable.ic_taurus_108dp, new SignPeriod(20, 3, 20, 4, "Apr 20 - May 20"), Sign.TAURUS),
    GEMINI("gemini", R.string.sign_gemini, R.drawable.ic_gemini_24dp, R.drawable.ic_gemini_74dp, R.drawable.ic_gemini_108dp, new SignPeriod(21, 4, 20, 5, "May 21 - Jun 20"), Sign.GEMINI),
    CANCER("cancer", R.string.sign_cancer, R.drawable.ic_cancer_24dp, R.drawable.ic_cancer_74dp, R.drawable.ic_cancer_108dp, new SignPeriod(21, 5, 22, 6, "Jun 21 - Jul 22"), Sign.CANCER),
    LEO("leo", R.string.sign_leo, R.drawable.ic_leo_24dp, R.drawable.ic_leo_74dp, R.drawable.ic_leo_108dp, new SignPeriod(23, 6, 22, 7, "Jul 23 - Aug 22"), Sign.LEO),
    VIRGO("virgo", R.string.sign_virgo, R.drawable.ic_virgo_24dp, R.drawable.ic_virgo_74dp, R.drawable.ic_virgo_108dp, new SignPeriod(23, 7, 22, 8, "Aug 23 - Sep 22"), Sign.VIRGO),
    LIBRA("libra", R.string.sign_libra, R.drawable.ic_libra_24dp, R.drawable.ic_libra_74dp, R.drawable.ic_libra_108dp, new SignPeriod(23, 8, 22, 9, "Sep 23 - Oct 22"), Sign.LIBRA),
    SCORPIO("scorpio", R.string.sign_scorpio, R.drawable.ic_scorpio_24dp, R.drawable.ic_scorpio_74dp, R.drawable.ic_scorpio_108dp, new SignPeriod(23, 9, 21, 10, "Oct 23 - Nov 21"), Sign.SCORPIO),
    SAGITTARIUS("sagittarius", R.string.sign_sagittarius, R.drawable.ic_sagittarius_24dp, R.drawable.ic_sagittarius_74dp, R.drawable.ic_sagittarius_108dp, new SignPeriod(22, 10, 21, 11, "Nov 22 - Dec 21"), Sign.SAGITTARIUS),
    /**
     * CAPRICORN is the only span crossing the year end: it starts in month 11, December, and ends
     * in month 0, January. Any range check on these spans must handle toMonth being less than
     * fromMonth.
     */
    CAPRICORN("capricorn", R.string.sign_capricorn, R.drawable.ic_capricorn_24dp, R.drawable.ic_capricorn_74dp, R.drawable.ic_capricorn_108dp, new SignPeriod(22, 11, 19, 0, "Dec 22 - Jan 19"), Sign.CAPRICORN),
    AQUARIUS("aquarius", R.string.sign_aquarius, R.drawable.ic_aquarius_24dp, R.drawable.ic_aquarius_74dp, R.drawable.ic_aquarius_108dp, new SignPeriod(20, 0, 18, 1, "Jan 20 - Feb 18"), Sign.AQUARIUS),
    /**
     * Each span starts the day after the previous one ends, with PISCES ending March 20 and ARIES
     * starting March 21. Together the twelve spans cover every calendar day exactly once, February
     * 29 included.
     */
    PISCES("pisces", R.string.sign_pisces, R.drawable.ic_pisces_24dp, R.drawable.ic_pisces_74dp, R.drawable.ic_pisces_108dp, new SignPeriod(19, 1, 20, 2, "Feb 19 - Mar 20"), Sign.PISCES);

    /**
     * The key must be lowercase, because ZodiacSignKt.findByKey lowercases its input before
     * comparing with it.
     */
    ZodiacSign(String key, int labelResId, int smallIconResId, int mediumIconResId, int largeIconResId, SignPeriod signPeriod, Sign sign) {
        this.key = key;
        this.labelResId = labelResId;
        this.smallIconResId = smallIconResId;
        this.mediumIconResId = mediumIconResId;
        this.largeIconResId = largeIconResId;
        this.signPeriod = signPeriod;
        this.sign = sign;
    }

    public final String getKey() {
        return key;
    }

    public final int getLabelResId() {
        return labelResId;
    }

    public final int getSmallIconResId() {
        return smallIconResId;
    }

    public final int getMediumIconResId() {
        return mediumIconResId;
    }

    public final SignPeriod getSignPeriod() {
        return signPeriod;
    }

    public final Sign getSign() {
        return sign;
    }

    private final String key;
    private final int labelResId;
    private final int smallIconResId;
    private final int mediumIconResId;
    private final int largeIconResId;
    private final SignPeriod signPeriod;
    private final Sign sign;

    private static final EnumEntries<ZodiacSign> entries = EnumEntriesKt.enumEntries(values());
}
