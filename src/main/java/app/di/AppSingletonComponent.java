package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import net.dorbetix.scoping.ui.common.ScopingApp;

/** The application's component, as the Hilt runtime and ScopingAppBase reach it. */
public abstract class AppSingletonComponent implements SingletonComponent, GeneratedComponent,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
  public abstract void injectApplication(ScopingApp scopingApp);

  @Override
  public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();
}
