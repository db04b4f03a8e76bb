package app.di;

import app.fragment.FragmentInjector;
import app.fragment.WelroBexInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/** A fragment's scope and the injectors of the fragments. */
public abstract class AppFragmentComponent implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint, FragmentInjector, WelroBexInjector {
}
