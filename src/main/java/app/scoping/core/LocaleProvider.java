/*
 * Reads the default locale's country and language codes on every call, so a locale change shows up
 * on the next read.
 */
package app.scoping.core;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleProvider {
    public final String getCountry() {
        // This can be an empty string when the default locale has no country set.
        String country = Locale.getDefault().getCountry();
        Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
        return country;
    }

    public final String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
        return language;
    }
}
