package reinit;

import net.dorbetix.scoping.ui.reinit.ReinitBroadcastReceiver;

/** Entry point the application's component implements for BaseReinitReceiver. */
public interface ReinitBroadcastReceiver_GeneratedInjector {
  /**
   * The application's component implements this. BaseReinitReceiver.onReceive calls it on the
   * first broadcast.
   */
  void injectReinitReceiver(ReinitBroadcastReceiver reinitBroadcastReceiver);
}
