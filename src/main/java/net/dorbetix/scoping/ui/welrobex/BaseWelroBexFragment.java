/*
 * Gives the side sign picker fragment its dependency wiring. Each onAttach wraps the host context
 * in a component context and then injects the fragment once. getContext and the layout inflater
 * hand out that wrapped context instead of the raw one. A lazily built FragmentComponentManager
 * backs generatedComponent, and inject casts that component to WelroBexInjector. The default
 * view-model factory is routed through DefaultViewModelFactories.
 */
package net.dorbetix.scoping.ui.welrobex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.fragment.WelroBexInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the side sign picker: wraps its context and runs injection once, on the first attach.
 */
public abstract class BaseWelroBexFragment
        extends Fragment
        implements GeneratedComponentManager {

    /**
     * Stays null until the first initContext. Once set, onAttach(Activity) compares its activity
     * against each later host.
     */
    private ContextWrapper componentContext;
    /**
     * Read once, together with the wrapper. When true, getContext keeps returning the wrapper even
     * after super.getContext() has gone null.
     */
    private boolean disableGetContext;
    /**
     * Volatile so that the unlocked first check in getComponentManager sees a fully built manager
     * that another thread published.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes inject a one-time step, so a second attach skips injection.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    BaseWelroBexFragment() {}

    // Inflaters handed out by this fragment are bound to the wrapped context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The outer check skips the lock once the manager exists. The
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the {@link FragmentComponentManager} used by this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        // A subclass can override this hook. getComponentManager calls it at most once per
        // fragment.
        return new FragmentComponentManager(this);
    }

    // Wraps the base context once and remembers the flag read by getContext().
    private void initContext() {
        // The wrapper is created only once. Later attaches keep the first one, and the activity
        // check in onAttach(Activity) guards against that mismatch.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both calls read super.getContext(), so this only yields a usable wrapper while the
            // fragment is attached.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects this fragment once through the generated component.
     */
    protected void inject() {
        // The flag is set before the call, so a re-entrant call during injection does nothing.
        if (!injected) {
            injected = true;
            ((WelroBexInjector) generatedComponent()).injectWelroBexFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Every call passes through getComponentManager, so the first call here creates the
        // manager.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // super's factory is passed in as the fallback for view models the Hilt factory does not
        // handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an earlier attach wrapped a different activity. The
        // first attach always passes because componentContext is still null.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after super.onAttach, so super.getContext() already returns the new host when
        // initContext reads it.
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Same order as the Activity overload, but without the check for a changed activity.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Detached and not opted out: returns null like a plain fragment. In every other case the
        // wrapper is returned, created first if needed.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return componentContext;
    }
}
