/*
 * Downloads the overrides JSON over the network and returns it as a UTF-8 string. The server base
 * comes from a system property, with a built-in default.
 */
package app.scoping.core;

import java.io.IOException;
import java.net.URL;

public final class ConfigService {
    public final String fetch() throws IOException {
        URL url = new URL(System.getProperty("scoping.server", "https://www.scoping-app.example") + "/apps/scoping/overrides.json");
        // This blocks until the whole body is read, and network failures propagate as IOException.
        return new String(kotlin.io.TextStreamsKt.readBytes(url), kotlin.text.Charsets.UTF_8);
    }
}
