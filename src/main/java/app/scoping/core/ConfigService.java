package app.scoping.core;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;

public final class ConfigService {
    /**
     * Fetches the whole overrides file; any network or read failure reaches the caller as
     * IOException.
     */
    public final String fetch() throws IOException {
        URL url = new URL(System.getProperty("scoping.server", "https://www.scoping-app.example") + "/apps/scoping/overrides.json");
        Charset charset = kotlin.text.Charsets.UTF_8;
        return new String(kotlin.io.TextStreamsKt.readBytes(url), charset);
    }
}
