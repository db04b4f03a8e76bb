/*
 * Root of the chain: singleton component to retained builder to retained component to activity
 * builder to activity component to fragment builder. It also injects the application and the two
 * broadcast receivers and the widget provider.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import net.dorbetix.scoping.ui.common.ScopingApp;
import net.dorbetix.scoping.ui.widgetprovider.WidgetProvider_GeneratedInjector;

import reinit.ReinitBroadcastReceiver_GeneratedInjector;
import reminder.ReminderBroadcastReceiver_GeneratedInjector;

/** The application's component, as the Hilt runtime and ScopingAppBase reach it. */
public abstract class AppSingletonComponent implements SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, ReminderBroadcastReceiver_GeneratedInjector,
    ReinitBroadcastReceiver_GeneratedInjector, WidgetProvider_GeneratedInjector {
  /**
   * ScopingAppBase.onCreate calls this once, behind its injected flag, before super.onCreate.
   */
  public abstract void injectApplication(ScopingApp scopingApp);

  /**
   * Narrowed so the Hilt runtime gets the retained builder typed to this graph.
   */
  @Override
  public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();
}
