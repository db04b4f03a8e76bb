package net.dorbetix.scoping.ui.intro;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import g7.b_2;
import g7.d_2;
import injection.IntroActivityInjector;

/**
 * Base for the intro screen that owns its dependency component and injects the concrete
 * IntroActivity exactly once, before the subclass uses injected fields.
 */
public abstract class BaseIntroActivity extends AppCompatActivity implements b_2 {

    // Generated component manager, created lazily
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    @Override
    public ViewModelProvider.Factory l() {
        return e7.a_2.a(this, super.l());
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
            IntroActivityInjector injector = (IntroActivityInjector) h();
            // The cast requires this instance to be an IntroActivity; any other subclass fails
            // here at runtime.
            injector.injectIntroActivity((IntroActivity) d_2.a(this));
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
        F(new d.b_2() {
            @Override
            public void a(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the holder is set up only once the activity has been
        // created.
        setupComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate returned early because the application is not a b_2, so the holder
        // must be checked before release.
        if (componentHolder != null) {
            componentHolder.a();
        }
    }

    private SavedStateHandleHolder componentHolder;

    private void setupComponentHolder() {
        // Without an application implementing b_2 there is no component to hold, so the holder
        // stays null.
        if(!(getApplication() instanceof b_2)) {
            return;
        }
        componentHolder = getComponentManager().b();
        // The holder is filled only when its b() check reports it as empty, so an existing holder
        // keeps its state.
        if (componentHolder.b()) {
            componentHolder.c(m());
        }
    }
}
