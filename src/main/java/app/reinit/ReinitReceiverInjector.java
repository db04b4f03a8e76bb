/*
 * Assigns the field directly, so viewModel must not be private in the receiver.
 */
package app.reinit;

import net.dorbetix.scoping.ui.reinit.ReinitBroadcastReceiver;

/** Members injector of ReinitBroadcastReceiver. */
public final class ReinitReceiverInjector {
  public static void inject(ReinitBroadcastReceiver instance, ReinitViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
