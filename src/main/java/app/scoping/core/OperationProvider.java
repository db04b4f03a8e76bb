/*
 * Builds the PendingIntent that broadcasts to ReminderBroadcastReceiver. Request code 0 and an
 * equal intent mean repeated calls yield the same PendingIntent, and FLAG_UPDATE_CURRENT refreshes
 * its extras in place.
 */
package app.scoping.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import net.dorbetix.scoping.ui.reminder.ReminderBroadcastReceiver;

import kotlin.jvm.internal.Intrinsics;

public final class OperationProvider {
    private final Context context;

    public OperationProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final PendingIntent getOperation() {
        PendingIntent broadcast = PendingIntent
            .getBroadcast(this.context, 0,
                new Intent(this.context, ReminderBroadcastReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
        return broadcast;
    }
}
