package app.scoping.core;

import java.util.Locale;

import x7.Intrinsics;

/**
 * Reads the default locale on each call; getCountry gives an empty string when the locale has no
 * region.
 */
public final class LocaleProvider {
    public final String getCountry2() {
        String country = Locale.getDefault().getCountry();
        Intrinsics.d(country, "getCountry(...)");
        return country;
    }

    public final String getLanguage2() {
        String language = Locale.getDefault().getLanguage();
        Intrinsics.d(language, "getLanguage(...)");
        return language;
    }
}
