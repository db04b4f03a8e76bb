/*
 * Loads the statement list through StatementsLoader for the language from LocaleProvider. English
 * is the fallback when that load returns null. If English also returns null, it throws
 * IllegalStateException.
 */
package app.horoscope3;

import java.util.List;

import app.scoping.core.LocaleProvider;
import app.scoping.core.StatementsLoader;

public final class StatementsProvider {

    private final LocaleProvider localeProvider;

    public StatementsProvider(LocaleProvider localeProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
        this.localeProvider = localeProvider;
    }

    private final String chineseVariant() {
        String country = this.localeProvider.getCountry();
        // Chinese is split by country: TW and HK map to zh-rTW, and every other country, including
        // null, maps to zh-rCN. Other languages pass through unchanged.
        return !kotlin.jvm.internal.Intrinsics.areEqual(country, "TW") && !kotlin.jvm.internal.Intrinsics.areEqual(country, "HK") ? "zh-rCN" : "zh-rTW";
    }

    private final String resourceLanguage() {
        String language = this.localeProvider.getLanguage();
        return kotlin.jvm.internal.Intrinsics.areEqual(language, "zh") ? chineseVariant() : language;
    }

    /** Returns the statements for the current language, falling back to English. */
    public final List getStatements() {
        List list;
        String[] statements = StatementsLoader.load(resourceLanguage());
        if (statements != null && (list = kotlin.collections.ArraysKt.toList(statements)) != null) {
            return list;
        }
        String[] fallback = StatementsLoader.load("en");
        if (fallback == null) {
            throw new IllegalStateException("Statements cannot be empty");
        }
        return kotlin.collections.ArraysKt.toList(fallback);
    }
}
