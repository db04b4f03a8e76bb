/*
 * An AppCompat activity base that injects itself through Hilt's activity component. The
 * constructor registers a context-available listener whose callback runs inject. The androidx
 * activity fires that listener from its own onCreate, so injection happens during super.onCreate.
 * onCreate then takes the SavedStateHandleHolder from the component manager, and onDestroy clears
 * it. The manager is created lazily, once, under componentLock.
 */
package net.dorbetix.scoping;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltActivity extends AppCompatActivity
        implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked read in getComponentManager never sees a partly constructed
     * manager.
     */
    private volatile ActivityComponentManager activityComponentManager;
    /**
     * Stays null when the application is not a GeneratedComponentManager; onDestroy checks for
     * that.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentLock = new Object();
    /**
     * Ensures injectMainActivity runs only once per activity instance.
     */
    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            // Set before the injector call, so a nested or repeated call cannot inject twice.
            injected = true;
            ((AppActivityComponent) generatedComponent()).injectMainActivity(UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context-available listener has already
        // injected this activity.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate returned early because the application is not a GeneratedComponentManager.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
    private void registerInjectionListener() {
        // Registered from the constructor, so it is in place before onCreate dispatches context
        // availability.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Only an application that is a GeneratedComponentManager can supply components; otherwise nothing is set up.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
        // The extras are set only while the holder is invalid.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the second null check inside the lock makes concurrent first
        // callers share one manager.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Creates the {@link ActivityComponentManager} used by this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Package-private constructor; subclasses must live in net.dorbetix.scoping.
     */
    BaseHiltActivity() {
        registerInjectionListener();
    }
}
