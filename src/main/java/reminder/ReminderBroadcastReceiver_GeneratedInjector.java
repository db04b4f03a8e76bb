package reminder;

import net.dorbetix.scoping.ui.reminder.ReminderBroadcastReceiver;

/** Entry point the application's component implements for BaseReminderReceiver. */
public interface ReminderBroadcastReceiver_GeneratedInjector {
  /**
   * The application's component implements this. BaseReminderReceiver.onReceive calls it on the
   * first broadcast.
   */
  void injectReminderReceiver(ReminderBroadcastReceiver reminderBroadcastReceiver);
}
