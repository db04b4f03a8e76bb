package app.scoping.core;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.List;

import net.dorbetix.scoping.MainActivity;
import net.dorbetix.scoping.R;

import platform.NotificationChannels;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationWrapper {
    private final Context context;

    public NotificationWrapper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private final androidx.core.app.o_2 getNotificationManager() {
        androidx.core.app.o_2 from = androidx.core.app.o_2.e(this.context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        return from;
    }

    public final boolean areNotificationsEnabled() {
        return areChannelsEnabled(getNotificationManager());
    }

    /**
     * Uses id 1, the same id show posts under, so this removes the only reminder.
     */
    public final void cancelNotification() {
        getNotificationManager().b(1);
    }

    /**
     * Posts under id 1, so a new reminder replaces any earlier one.
     */
    public final void show(int smallIcon, CharSequence title, CharSequence text) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        // Channels exist only from API 26; the channel id reminders must match the one passed to
        // the builder below.
        if (Build.VERSION.SDK_INT >= 26) {
            createChannel();
        }
        PendingIntent activity = PendingIntent.getActivity(this.context, 0,
            new Intent(this.context, MainActivity.class), 201326592);
        androidx.core.app.k_2.d_2 builder = new androidx.core.app.k_2.d_2(this.context, "reminders").p(smallIcon).k(title).j(text).i(activity).e(true).h(androidx.core.content.a_2.c(this.context, R.color.notification)).o(0).f("reminder").s(1).q(new androidx.core.app.k_2.b_2().h(text).i(this.context.getString(R.string.label_notify)));
        Intrinsics.checkNotNullExpressionValue(builder, "setStyle(...)");
        getNotificationManager().j(1, builder.b());
    }

    private final void createChannel() {
        ChannelSupport.ensureChannelSupport();
        NotificationChannel channel = NotificationChannels.create("reminders", this.context.getString(R.string.app_notifications),
            2);
        channel.setLockscreenVisibility(1);
        getNotificationManager().d(channel);
    }

    /**
     * True only if the first check on the manager passes and, on API 26 and up, every channel is
     * enabled; having no channels counts as enabled.
     */
    private final boolean areChannelsEnabled(androidx.core.app.o_2 notificationManager) {
        if (!notificationManager.a()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            for (NotificationChannel notificationChannel : (List<NotificationChannel>) notificationManager.i()) {
                Intrinsics.checkNotNull(notificationChannel);
                if (!isChannelEnabled(notificationChannel, notificationManager)) {
                    return false;
                }
            }
        }
        return true;
    }

    private final boolean isChannelEnabled(NotificationChannel notificationChannel, androidx.core.app.o_2 notificationManager) {
        // Importance 0 counts as disabled.
        if (notificationChannel.getImportance() == 0) {
            return false;
        }
        // Group blocking is checked only on API 28 and up; a channel without a group, or with an
        // unknown group, stays enabled.
        if (Build.VERSION.SDK_INT >= 28) {
            NotificationChannelGroup group = notificationManager.g(notificationChannel.getGroup());
            if (group == null || !group.isBlocked()) {
                return true;
            }
            return false;
        }
        return true;
    }
}
