/*
 * Reads a classpath text resource into an array of its non-blank lines; null means either a
 * missing file or a read failure.
 */
package app.scoping.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Reads the prediction statements of a language from statements/&lt;language&gt;.txt, one a line. */
public final class StatementsLoader {

    private StatementsLoader() {
    }

    /** Returns the statements, or null when the language has none. */
    public static String[] load(String language) {
        // For example, "de" looks up statements/de.txt through the class loader, so the path has
        // no leading slash.
        InputStream stream = StatementsLoader.class.getClassLoader().getResourceAsStream("statements/" + language + ".txt");
        if (stream == null) {
            return null;
        }
        List<String> statements = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Whitespace-only lines are skipped, but kept lines are not trimmed, so " x "
                // keeps its spaces.
                if (!line.trim().isEmpty()) {
                    statements.add(line);
                }
            }
        } catch (IOException e) {
            // Lines read so far are dropped, and try-with-resources closes the stream in both
            // outcomes.
            return null;
        }
        // A file with only blank lines gives an empty array, not null.
        return statements.toArray(new String[0]);
    }
}
