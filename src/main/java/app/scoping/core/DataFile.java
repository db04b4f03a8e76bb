/*
 * Stores the overrides JSON as one file in the app's cache directory. hasOverrides reports whether
 * that file exists, readOverrides returns its whole text, and writeOverrides replaces it.
 */
package app.scoping.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class DataFile {
    private final Context context;

    public DataFile(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final boolean hasOverrides() {
        // Check this before readOverrides, because reading a missing file throws. The system may
        // also clear the cache directory, so the file can disappear between runs.
        return new File(this.context.getCacheDir(), "overrides.json").exists();
    }

    public final String readOverrides() throws IOException {
        return kotlin.io.FilesKt.readText(new File(this.context.getCacheDir(), "overrides.json"), kotlin.text.Charsets.UTF_8);
    }

    public final void writeOverrides(String content) throws IOException {
        Intrinsics.checkNotNullParameter(content, "data");
        // This overwrites any existing content entirely, encoded as UTF-8.
        kotlin.io.FilesKt.writeText(new File(this.context.getCacheDir(), "overrides.json"), content, kotlin.text.Charsets.UTF_8);
    }
}
