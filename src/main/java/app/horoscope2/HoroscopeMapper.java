/*
 * Flattens a Horoscope into the WidgetUpdaterUiModel the widget shows. The icon and label come
 * from the ZodiacSign matched to its Sign, and the date text comes from DateRangeFormatter. The
 * three scores become whole-number strings, and the prediction text is passed through.
 */
package app.horoscope2;

import app.horoscope.WidgetUpdaterUiModel;
import app.horoscope.ZodiacSign;
import app.horoscope.ZodiacSignKt;

import model.Horoscope;
import model.Sign;

import java.text.NumberFormat;

public final class HoroscopeMapper {
    private final DateRangeFormatter dateRangeFormatter;

    public HoroscopeMapper(DateRangeFormatter dateRangeFormatter) {
        this.dateRangeFormatter = dateRangeFormatter;
    }

    public final WidgetUpdaterUiModel mapHoroscope(Horoscope horoscope) {
        // With zero fraction digits each score prints as a whole number in the default locale,
        // e.g. 0.756 × 100 = 75.6 becomes "76".
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(0);
        ZodiacSign zodiacSign = ZodiacSignKt.findBySign(horoscope.getSign());
        Sign sign = horoscope.getSign();
        int mediumIconResId = zodiacSign.getMediumIconResId();
        int labelResId = zodiacSign.getLabelResId();
        String dateToday = this.dateRangeFormatter.formatToday();

        String healthScore = numberFormat.format(Float.valueOf(horoscope.getScores().getHealth() * 100));

        String loveScore = numberFormat.format(Float.valueOf(horoscope.getScores().getLove() * 100));

        String careerScore = numberFormat.format(Float.valueOf(horoscope.getScores().getCareer() * 100));

        String prediction = horoscope.getPrediction();

        return new WidgetUpdaterUiModel(sign, mediumIconResId, labelResId, dateToday, healthScore, loveScore, careerScore, prediction);
    }
}
