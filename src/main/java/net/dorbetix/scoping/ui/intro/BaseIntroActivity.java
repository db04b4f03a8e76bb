package net.dorbetix.scoping.ui.intro;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.di.AppActivityComponent;

/**
 * Base for the intro screen that owns its dependency component and injects the concrete
 * IntroActivity exactly once, before the subclass uses injected fields.
 */
public abstract class BaseIntroActivity extends AppCompatActivity implements GeneratedComponentManager {

    // Generated component manager, created lazily
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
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
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // manager, and the lock ensures only one is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectActivity() {
        // The flag makes injection run at most once, even if the context listener fires more than
        // once.
        if (!injected) {
            injected = true;
            AppActivityComponent injector = (AppActivityComponent) generatedComponent();
            // The cast requires this instance to be an IntroActivity; any other subclass fails
            // here at runtime.
            injector.injectIntroActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected = false;

    BaseIntroActivity() {
        // Registered in the constructor so injection is hooked up before any lifecycle callback
        // can run.
        registerContextListener();
    }

    // Injects the activity once its context becomes available
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is set up only once the activity has been
        // created.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate returned early because the application is not a GeneratedComponentManager, so the holder
        // must be checked before release.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandleHolder() {
        // Without an application implementing GeneratedComponentManager there is no component to hold, so the holder
        // stays null.
        if(!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
        // The holder is filled only when its isInvalid() check reports it as empty, so an existing holder
        // keeps its state.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }
}
