/*
 * Reads a JSON object's "cache" long and "latestVersion" int into a Config.
 */
package app.scoping.core;

import model.Config;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigParser {
    public final Config parse(String content) throws JSONException {
        Intrinsics.checkNotNullParameter(content, "data");
        // Malformed JSON, a missing key or a value that cannot be converted all throw
        // JSONException to the caller.
        JSONObject jSONObject = new JSONObject(content);
        return new Config(jSONObject.getLong("cache"), jSONObject.getInt("latestVersion"));
    }
}
