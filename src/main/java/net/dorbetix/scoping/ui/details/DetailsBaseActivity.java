/*
 * Wires Hilt dependency injection into the details activity. The constructor registers a
 * context-available listener, so inject runs once during super.onCreate, before
 * initSavedStateHandleHolder or any subclass code after that call. inject gets the generated
 * component through a lazily created ActivityComponentManager and passes this activity to
 * injectDetailsActivity. onCreate then fetches a SavedStateHandleHolder for view-model state,
 * which onDestroy clears. View-model creation is also routed through Hilt.
 */
package net.dorbetix.scoping.ui.details;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.di.AppActivityComponent;

/**
 * Base activity that sets up Hilt injection for {@link DetailsActivity}.
 */
public abstract class DetailsBaseActivity extends AppCompatActivity
        implements GeneratedComponentManager {

    /**
     * This lock is used only around the first creation of componentManager.
     */
    private final Object componentLock = new Object();

    /**
     * Holder of the saved state handle, set up in {@link #onCreate(Bundle)} and cleared in {@link #onDestroy()}.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * The activity component manager.
     *
     * <p>Note: this initialization is double-check locked for thread safety.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards inject, so a repeated context-available callback does not inject a second time.
     */
    private boolean injected = false;

    private void registerOnContextAvailableListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                DetailsBaseActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Without a Hilt application component there is no holder. The field then stays null,
        // which is why onDestroy checks for null.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
        // An invalid holder is given the default creation extras, so saved-state handles for view
        // models can be built.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    // Lets Hilt create the view models of this activity.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Once the manager exists, the first read skips the lock. The second read inside the lock
        // stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * This is protected so a subclass can supply a different manager. getActivityComponentManager
     * calls it at most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            // This cast only succeeds if the generated component is an AppActivityComponent.
            AppActivityComponent injector = (AppActivityComponent) this.generatedComponent();
            DetailsActivity detailsActivity = UnsafeCasts.unsafeCast(this);
            injector.injectDetailsActivity(detailsActivity);
        }
    }

    /* package */ DetailsBaseActivity() {
        this.registerOnContextAvailableListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }

    }
}
