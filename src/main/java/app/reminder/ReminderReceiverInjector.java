/*
 * Sets the receiver's viewModel by direct assignment, so that field must not be private.
 */
package app.reminder;

import net.dorbetix.scoping.ui.reminder.ReminderBroadcastReceiver;

/** Members injector of ReminderBroadcastReceiver. */
public final class ReminderReceiverInjector {
  public static void inject(ReminderBroadcastReceiver instance, ReminderViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
