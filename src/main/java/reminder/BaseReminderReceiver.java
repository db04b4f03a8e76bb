/*
 * Injects ReminderBroadcastReceiver on its first broadcast through the application's receiver
 * component and the injector interface. Nothing else happens here, so a subclass's onReceive must
 * call this one to be injected.
 */
package reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of ReminderBroadcastReceiver: the first broadcast injects it through the application's component. */
public abstract class BaseReminderReceiver extends BroadcastReceiver {
  /**
   * Per instance, so each receiver object injects once.
   */
  private boolean injected = false;

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      injected = true;
      ((ReminderBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
          .injectReminderReceiver(UnsafeCasts.unsafeCast(this));
    }
  }
}
