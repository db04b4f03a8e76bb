/*
 * Builds the twelve-entry sign list, Aries to Pisces in array order. Each model Sign is paired
 * with the ZodiacSign of the same name to get its small icon, label and period. The period's days
 * and months go through DateRangeFormatter.formatDateRange, so the text follows the device locale
 * and is rebuilt on every call. One item is marked selected when the argument equals one of the
 * twelve constants, and none when it is null.
 */
package app.horoscope2;

import java.util.List;

import app.welrobex.SignItem;
import app.horoscope.ZodiacSign;
import kotlin.collections.CollectionsKt;
import model.Sign;

public final class ZodiacListBuilder {
    private final DateRangeFormatter dateRangeFormatter;

    public ZodiacListBuilder(DateRangeFormatter dateRangeFormatter) {
        this.dateRangeFormatter = dateRangeFormatter;
    }

    /**
     * sign is compared by reference, which is exact for enum constants, and the result becomes the
     * last SignItem argument.
     */
    public final List<SignItem> createSignList(Sign sign) {
        // Fixed at 12 slots; each index below is filled once, and a slot left unset would reach
        // the list as null.
        SignItem[] items = new SignItem[12];

        // Sign and ZodiacSign are separate enums matched here by hand, so adding a sign means a
        // new block and a larger array.
        Sign aries = Sign.ARIES;
        ZodiacSign ariesSign = ZodiacSign.ARIES;
        // Arguments in order are the model sign, small icon, label, period text and selected flag.
        // The period's from and to days and months reach formatDateRange unchanged, so they are
        // read as Calendar's zero-based months, e.g. 2 for March.
        items[0] = new SignItem(aries, ariesSign.getSmallIconResId(), ariesSign.getLabelResId(), dateRangeFormatter.formatDateRange(ariesSign.getSignPeriod().getFromDay(), ariesSign.getSignPeriod().getFromMonth(), ariesSign.getSignPeriod().getToDay(), ariesSign.getSignPeriod().getToMonth()), sign == aries);

        Sign taurus = Sign.TAURUS;
        ZodiacSign taurusSign = ZodiacSign.TAURUS;
        // Every block repeats the same pattern, so a change to SignItem's arguments has to be made
        // in all twelve.
        items[1] = new SignItem(taurus, taurusSign.getSmallIconResId(), taurusSign.getLabelResId(), dateRangeFormatter.formatDateRange(taurusSign.getSignPeriod().getFromDay(), taurusSign.getSignPeriod().getFromMonth(), taurusSign.getSignPeriod().getToDay(), taurusSign.getSignPeriod().getToMonth()), sign == taurus);

        Sign gemini = Sign.GEMINI;
        ZodiacSign geminiSign = ZodiacSign.GEMINI;
        items[2] = new SignItem(gemini, geminiSign.getSmallIconResId(), geminiSign.getLabelResId(), dateRangeFormatter.formatDateRange(geminiSign.getSignPeriod().getFromDay(), geminiSign.getSignPeriod().getFromMonth(), geminiSign.getSignPeriod().getToDay(), geminiSign.getSignPeriod().getToMonth()), sign == gemini);

        Sign cancer = Sign.CANCER;
        ZodiacSign cancerSign = ZodiacSign.CANCER;
        items[3] = new SignItem(cancer, cancerSign.getSmallIconResId(), cancerSign.getLabelResId(), dateRangeFormatter.formatDateRange(cancerSign.getSignPeriod().getFromDay(), cancerSign.getSignPeriod().getFromMonth(), cancerSign.getSignPeriod().getToDay(), cancerSign.getSignPeriod().getToMonth()), sign == cancer);

        Sign leo = Sign.LEO;
        ZodiacSign leoSign = ZodiacSign.LEO;
        items[4] = new SignItem(leo, leoSign.getSmallIconResId(), leoSign.getLabelResId(), dateRangeFormatter.formatDateRange(leoSign.getSignPeriod().getFromDay(), leoSign.getSignPeriod().getFromMonth(), leoSign.getSignPeriod().getToDay(), leoSign.getSignPeriod().getToMonth()), sign == leo);

        Sign virgo = Sign.VIRGO;
        ZodiacSign virgoSign = ZodiacSign.VIRGO;
        items[5] = new SignItem(virgo, virgoSign.getSmallIconResId(), virgoSign.getLabelResId(), dateRangeFormatter.formatDateRange(virgoSign.getSignPeriod().getFromDay(), virgoSign.getSignPeriod().getFromMonth(), virgoSign.getSignPeriod().getToDay(), virgoSign.getSignPeriod().getToMonth()), sign == virgo);

        Sign libra = Sign.LIBRA;
        ZodiacSign libraSign = ZodiacSign.LIBRA;
        items[6] = new SignItem(libra, libraSign.getSmallIconResId(), libraSign.getLabelResId(), dateRangeFormatter.formatDateRange(libraSign.getSignPeriod().getFromDay(), libraSign.getSignPeriod().getFromMonth(), libraSign.getSignPeriod().getToDay(), libraSign.getSignPeriod().getToMonth()), sign == libra);

        Sign scorpio = Sign.SCORPIO;
        ZodiacSign scorpioSign = ZodiacSign.SCORPIO;
        items[7] = new SignItem(scorpio, scorpioSign.getSmallIconResId(), scorpioSign.getLabelResId(), dateRangeFormatter.formatDateRange(scorpioSign.getSignPeriod().getFromDay(), scorpioSign.getSignPeriod().getFromMonth(), scorpioSign.getSignPeriod().getToDay(), scorpioSign.getSignPeriod().getToMonth()), sign == scorpio);

        Sign sagittarius = Sign.SAGITTARIUS;
        ZodiacSign sagittariusSign = ZodiacSign.SAGITTARIUS;
        items[8] = new SignItem(sagittarius, sagittariusSign.getSmallIconResId(), sagittariusSign.getLabelResId(), dateRangeFormatter.formatDateRange(sagittariusSign.getSignPeriod().getFromDay(), sagittariusSign.getSignPeriod().getFromMonth(), sagittariusSign.getSignPeriod().getToDay(), sagittariusSign.getSignPeriod().getToMonth()), sign == sagittarius);

        Sign capricorn = Sign.CAPRICORN;
        ZodiacSign capricornSign = ZodiacSign.CAPRICORN;
        items[9] = new SignItem(capricorn, capricornSign.getSmallIconResId(), capricornSign.getLabelResId(), dateRangeFormatter.formatDateRange(capricornSign.getSignPeriod().getFromDay(), capricornSign.getSignPeriod().getFromMonth(), capricornSign.getSignPeriod().getToDay(), capricornSign.getSignPeriod().getToMonth()), sign == capricorn);

        Sign aquarius = Sign.AQUARIUS;
        ZodiacSign aquariusSign = ZodiacSign.AQUARIUS;
        items[10] = new SignItem(aquarius, aquariusSign.getSmallIconResId(), aquariusSign.getLabelResId(), dateRangeFormatter.formatDateRange(aquariusSign.getSignPeriod().getFromDay(), aquariusSign.getSignPeriod().getFromMonth(), aquariusSign.getSignPeriod().getToDay(), aquariusSign.getSignPeriod().getToMonth()), sign == aquarius);

        Sign pisces = Sign.PISCES;
        ZodiacSign piscesSign = ZodiacSign.PISCES;
        // Pisces fills index 11, the last slot, so all 12 are set before the list is made.
        items[11] = new SignItem(pisces, piscesSign.getSmallIconResId(), piscesSign.getLabelResId(), dateRangeFormatter.formatDateRange(piscesSign.getSignPeriod().getFromDay(), piscesSign.getSignPeriod().getFromMonth(), piscesSign.getSignPeriod().getToDay(), piscesSign.getSignPeriod().getToMonth()), sign == pisces);

        // Kotlin's listOf wraps the filled array as a read-only List in index order, so the list
        // starts at Aries.
        return CollectionsKt.listOf(items);
    }
}
