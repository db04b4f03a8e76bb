/*
 * Looks up a Hilt entry point of the given type from the application behind any Context, rejecting
 * null arguments first.
 */
package di;

import android.content.Context;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.Contexts;
import kotlin.jvm.internal.Intrinsics;

public final class EntryPointHelper {

    public static final EntryPointHelper INSTANCE = new EntryPointHelper();

    private EntryPointHelper() {
        super();
    }

    public static final <T> T getEntryPoint(Context context, Class<T> entryPoint) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(entryPoint, "entryPoint");
        // Calling getApplicationContext first makes an Activity or Service context resolve to the
        // same application-level component.
        return EntryPoints.get(Contexts.getApplication(context.getApplicationContext()), entryPoint);
    }

}
