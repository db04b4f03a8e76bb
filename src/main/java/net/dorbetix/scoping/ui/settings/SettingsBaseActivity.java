/*
 * Base activity for the settings screen that connects it to a Hilt-generated component. The
 * constructor registers a context-available listener that performs member injection. The component
 * manager is created lazily on first use. onCreate fetches the saved-state holder and gives it the
 * default view-model creation extras, and onDestroy clears it. View models are built through a
 * Hilt activity factory. Injection casts the component to SettingsInjector and this instance to
 * SettingsActivity, so it works only when the instance is a SettingsActivity.
 */
package net.dorbetix.scoping.ui.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.settings.SettingsInjector;

public abstract class SettingsBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked lock in getComponentManager gives other threads a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * A second call to inject finds this set and does nothing, so members are injected at most
     * once.
     */
    private boolean injected = false;

    /**
     * Registering here puts the listener in place before the activity's context becomes available.
     */
    SettingsBaseActivity() {
        registerOnContextAvailableListener();
    }

    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            // Injects the activity once its context is available.
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Only an application that exposes generated components can supply the saved-state holder;
        // otherwise savedStateHandleHolder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid; a valid holder keeps the
            // extras it already has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate to the Hilt activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // This is double-checked locking. The unsynchronized read skips the lock once a manager
        // exists. The second check inside the lock stops two threads that both saw null from
        // creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager that is used by {@link #generatedComponent()}
     * <p>
     * Subclasses can override this method to provide another {@link ActivityComponentManager}.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the casts and the injector call, so an injection that throws
            // is not attempted again.
            injected = true;
            // If the generated component does not implement SettingsInjector, this throws
            // ClassCastException.
            SettingsInjector injector = ((SettingsInjector) generatedComponent());
            // The cast is unchecked; the injector call needs this instance to be a
            // SettingsActivity.
            SettingsActivity injectedActivity = UnsafeCasts.unsafeCast(this);
            injector.injectSettingsActivity(injectedActivity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only after super.onCreate has run.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initSavedStateHandleHolder never assigned the holder.
        if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
    }
}
