package app.horoscope2;

import java.util.List;

import signlist.SignItem;
import app.horoscope.ZodiacSign;
import l7.m_2;
import domain.Sign;

/**
 * Builds the twelve-entry sign picker list.
 */
public final class ZodiacListBuilder {
    private final DateRangeFormatter dateRangeFormatter;

    public ZodiacListBuilder(DateRangeFormatter dateRangeFormatter) {
        this.dateRangeFormatter = dateRangeFormatter;
    }

    /**
     * The order is fixed from Aries to Pisces, and callers may rely on these positions. An entry
     * is marked selected only when its Sign is the one passed in. A null or unmatched sign leaves
     * every entry unselected.
     */
    public final List createSignList(Sign sign) {
        SignItem[] items = new SignItem[12];

        // Each entry pairs a domain Sign with the matching ZodiacSign resource holder. The icon,
        // label and date text come from the ZodiacSign, while the selection check uses the Sign.
        // Renaming or reordering one enum without the other puts the wrong resources on an entry.
        Sign aries = Sign.ARIES;
        ZodiacSign ariesSign = ZodiacSign.ARIES;
        // The sign period's start and end are passed as Calendar day and month pairs, so the
        // period's months must follow Calendar's zero-based numbering. Every entry formats its
        // range with the current year.
        items[0] = new SignItem(aries, ariesSign.getSmallIconResId(), ariesSign.getLabelResId(), dateRangeFormatter.formatDateRange2(ariesSign.getSignPeriod().getStartDay(), ariesSign.getSignPeriod().getStartMonth(), ariesSign.getSignPeriod().getEndDay(), ariesSign.getSignPeriod().getEndMonth()), sign == aries);

        Sign taurus = Sign.TAURUS;
        ZodiacSign taurusSign = ZodiacSign.TAURUS;
        items[1] = new SignItem(taurus, taurusSign.getSmallIconResId(), taurusSign.getLabelResId(), dateRangeFormatter.formatDateRange2(taurusSign.getSignPeriod().getStartDay(), taurusSign.getSignPeriod().getStartMonth(), taurusSign.getSignPeriod().getEndDay(), taurusSign.getSignPeriod().getEndMonth()), sign == taurus);

        Sign gemini = Sign.GEMINI;
        ZodiacSign geminiSign = ZodiacSign.GEMINI;
        items[2] = new SignItem(gemini, geminiSign.getSmallIconResId(), geminiSign.getLabelResId(), dateRangeFormatter.formatDateRange2(geminiSign.getSignPeriod().getStartDay(), geminiSign.getSignPeriod().getStartMonth(), geminiSign.getSignPeriod().getEndDay(), geminiSign.getSignPeriod().getEndMonth()), sign == gemini);

        Sign cancer = Sign.CANCER;
        ZodiacSign cancerSign = ZodiacSign.CANCER;
        items[3] = new SignItem(cancer, cancerSign.getSmallIconResId(), cancerSign.getLabelResId(), dateRangeFormatter.formatDateRange2(cancerSign.getSignPeriod().getStartDay(), cancerSign.getSignPeriod().getStartMonth(), cancerSign.getSignPeriod().getEndDay(), cancerSign.getSignPeriod().getEndMonth()), sign == cancer);

        Sign leo = Sign.LEO;
        ZodiacSign leoSign = ZodiacSign.LEO;
        items[4] = new SignItem(leo, leoSign.getSmallIconResId(), leoSign.getLabelResId(), dateRangeFormatter.formatDateRange2(leoSign.getSignPeriod().getStartDay(), leoSign.getSignPeriod().getStartMonth(), leoSign.getSignPeriod().getEndDay(), leoSign.getSignPeriod().getEndMonth()), sign == leo);

        Sign virgo = Sign.VIRGO;
        ZodiacSign virgoSign = ZodiacSign.VIRGO;
        items[5] = new SignItem(virgo, virgoSign.getSmallIconResId(), virgoSign.getLabelResId(), dateRangeFormatter.formatDateRange2(virgoSign.getSignPeriod().getStartDay(), virgoSign.getSignPeriod().getStartMonth(), virgoSign.getSignPeriod().getEndDay(), virgoSign.getSignPeriod().getEndMonth()), sign == virgo);

        Sign libra = Sign.LIBRA;
        ZodiacSign libraSign = ZodiacSign.LIBRA;
        items[6] = new SignItem(libra, libraSign.getSmallIconResId(), libraSign.getLabelResId(), dateRangeFormatter.formatDateRange2(libraSign.getSignPeriod().getStartDay(), libraSign.getSignPeriod().getStartMonth(), libraSign.getSignPeriod().getEndDay(), libraSign.getSignPeriod().getEndMonth()), sign == libra);

        Sign scorpio = Sign.SCORPIO;
        ZodiacSign scorpioSign = ZodiacSign.SCORPIO;
        items[7] = new SignItem(scorpio, scorpioSign.getSmallIconResId(), scorpioSign.getLabelResId(), dateRangeFormatter.formatDateRange2(scorpioSign.getSignPeriod().getStartDay(), scorpioSign.getSignPeriod().getStartMonth(), scorpioSign.getSignPeriod().getEndDay(), scorpioSign.getSignPeriod().getEndMonth()), sign == scorpio);

        Sign sagittarius = Sign.SAGITTARIUS;
        ZodiacSign sagittariusSign = ZodiacSign.SAGITTARIUS;
        items[8] = new SignItem(sagittarius, sagittariusSign.getSmallIconResId(), sagittariusSign.getLabelResId(), dateRangeFormatter.formatDateRange2(sagittariusSign.getSignPeriod().getStartDay(), sagittariusSign.getSignPeriod().getStartMonth(), sagittariusSign.getSignPeriod().getEndDay(), sagittariusSign.getSignPeriod().getEndMonth()), sign == sagittarius);

        Sign capricorn = Sign.CAPRICORN;
        ZodiacSign capricornSign = ZodiacSign.CAPRICORN;
        items[9] = new SignItem(capricorn, capricornSign.getSmallIconResId(), capricornSign.getLabelResId(), dateRangeFormatter.formatDateRange2(capricornSign.getSignPeriod().getStartDay(), capricornSign.getSignPeriod().getStartMonth(), capricornSign.getSignPeriod().getEndDay(), capricornSign.getSignPeriod().getEndMonth()), sign == capricorn);

        Sign aquarius = Sign.AQUARIUS;
        ZodiacSign aquariusSign = ZodiacSign.AQUARIUS;
        items[10] = new SignItem(aquarius, aquariusSign.getSmallIconResId(), aquariusSign.getLabelResId(), dateRangeFormatter.formatDateRange2(aquariusSign.getSignPeriod().getStartDay(), aquariusSign.getSignPeriod().getStartMonth(), aquariusSign.getSignPeriod().getEndDay(), aquariusSign.getSignPeriod().getEndMonth()), sign == aquarius);

        Sign pisces = Sign.PISCES;
        ZodiacSign piscesSign = ZodiacSign.PISCES;
        items[11] = new SignItem(pisces, piscesSign.getSmallIconResId(), piscesSign.getLabelResId(), dateRangeFormatter.formatDateRange2(piscesSign.getSignPeriod().getStartDay(), piscesSign.getSignPeriod().getStartMonth(), piscesSign.getSignPeriod().getEndDay(), piscesSign.getSignPeriod().getEndMonth()), sign == pisces);

        return m_2.g(items);
    }
}
