/*
 * Turns a colour resource id into a packed colour int, using the stored context and ContextCompat
 * for older API levels.
 */
package app.scoping.core;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ColorProvider {
    private final Context context;

    public ColorProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final int resolveColor(int colorRes) {
        // An unknown resource id makes the platform throw Resources.NotFoundException.
        return androidx.core.content.ContextCompat.getColor(this.context, colorRes);
    }
}
