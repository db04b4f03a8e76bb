package app.horoscope3;

import java.util.List;

import app.services.LocaleProvider;
import app.services.StatementsLoader;

public final class StatementsProvider {

    private final LocaleProvider localeProvider;

    public StatementsProvider(LocaleProvider localeProvider) {
        x7.l_2.e(localeProvider, "localeProvider");
        this.localeProvider = localeProvider;
    }

    private final String chineseVariant() {
        String country = this.localeProvider.getCountry();
        // Taiwan and Hong Kong get the traditional variant. Every other zh country, or none, gets
        // zh-rCN.
        return !x7.l_2.a(country, "TW") && !x7.l_2.a(country, "HK") ? "zh-rCN" : "zh-rTW";
    }

    private final String resourceLanguage() {
        String language = this.localeProvider.getLanguage();
        return x7.l_2.a(language, "zh") ? chineseVariant() : language;
    }

    /** Returns the statements for the current language, falling back to English. */
    public final List getStatements() {
        List list;
        // Without statements for the language, English is used. If English is missing too, this
        // fails.
        String[] statements = StatementsLoader.load(resourceLanguage());
        if (statements != null && (list = l7.g_2.o(statements)) != null) {
            return list;
        }
        String[] fallback = StatementsLoader.load("en");
        if (fallback == null) {
            throw new IllegalStateException("Statements cannot be empty");
        }
        return l7.g_2.o(fallback);
    }
}
