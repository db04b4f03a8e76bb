/*
 * Posts a single reminder notification with id 1 on the "reminders" channel. On Android O and
 * later the channel is created first. Tapping the notification opens MainActivity and dismisses
 * it, and cancelNotification removes it by the same id. isEnabled requires notifications to be
 * allowed for the app and every existing channel to be usable. On Android P and later, that also
 * means the channel's group is not blocked.
 */
package app.scoping.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.List;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import net.dorbetix.scoping.MainActivity;
import net.dorbetix.scoping.R;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationWrapper {
    private final Context context;

    public NotificationWrapper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private final NotificationManagerCompat getNotificationManager() {
        NotificationManagerCompat from = NotificationManagerCompat.from(this.context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        return from;
    }

    public final boolean isEnabled() {
        return areChannelsEnabled(getNotificationManager());
    }

    public final void cancelNotification() {
        getNotificationManager().cancel(1);
    }

    public final void show(int smallIcon, CharSequence title, CharSequence text) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        // Android O and later drops notifications posted to a channel that does not exist.
        // Creating an existing channel again does not reset the importance the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
        // FLAG_IMMUTABLE stops receivers from changing its intent.
        PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0,
            new Intent(this.context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The channel id must match the one in createChannel. BigTextStyle shows the full text
        // when expanded, with the label string as a summary.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "reminders").setSmallIcon(smallIcon).setContentTitle(title).setContentText(text).setContentIntent(contentIntent).setAutoCancel(true).setColor(ContextCompat.getColor(this.context, R.color.notification)).setPriority(NotificationCompat.PRIORITY_DEFAULT).setCategory(NotificationCompat.CATEGORY_REMINDER).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setStyle(new NotificationCompat.BigTextStyle().bigText(text).setSummaryText(this.context.getString(R.string.label_notify)));
        Intrinsics.checkNotNullExpressionValue(builder, "setStyle(...)");
        // Using the fixed id 1 means each show replaces the previous notification, not stacks
        // beside it.
        getNotificationManager().notify(1, builder.build());
    }

    /**
     * NotificationChannel exists only on Android O and later. show guards this call, so any other
     * caller must check the SDK level itself.
     */
    public final void createChannel() {
        ChannelSupport.ensureChannelSupport();
        // IMPORTANCE_LOW posts without sound.
        NotificationChannel channel = new NotificationChannel("reminders", this.context.getString(R.string.app_notifications),
            NotificationManager.IMPORTANCE_LOW);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getNotificationManager().createNotificationChannel(channel);
    }

    private final boolean areChannelsEnabled(NotificationManagerCompat notificationManager) {
        // If notifications are off for the app, no channel is checked.
        if (!notificationManager.areNotificationsEnabled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Any blocked channel, not only "reminders", makes the whole result false.
            for (NotificationChannel notificationChannel : notificationManager.getNotificationChannels()) {
                Intrinsics.checkNotNull(notificationChannel);
                if (!isChannelEnabled(notificationChannel, notificationManager)) {
                    return false;
                }
            }
        }
        return true;
    }

    private final boolean isChannelEnabled(NotificationChannel notificationChannel, NotificationManagerCompat notificationManager) {
        // IMPORTANCE_NONE means the user has switched this channel off.
        if (notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
            return false;
        }
        // Groups can be blocked only from Android P. A channel with no group, or a group id the
        // manager cannot find, counts as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            NotificationChannelGroup group = notificationChannel.getGroup() == null ? null : notificationManager.getNotificationChannelGroup(notificationChannel.getGroup());
            if (group == null || !group.isBlocked()) {
                return true;
            }
            return false;
        }
        return true;
    }
}
