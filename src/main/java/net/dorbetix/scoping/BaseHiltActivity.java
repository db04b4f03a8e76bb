package net.dorbetix.scoping;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.o0_2;

import app.styleables.MainActivityComponent;

/**
 * Base activity that sets up the activity component manager and injects once when the first
 * context becomes available.
 */
public abstract class BaseHiltActivity extends androidx.appcompat.app.c_2
        implements g7.b_2 {

    /**
     * Volatile, because getComponentManager() reads it outside the lock.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 activityComponentManager;
    private dagger.hilt.android.internal.managers.h_2 retainedComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The injected flag makes repeated calls do nothing.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MainActivityComponent) h()).inject((MainActivity) g7.d_2.a(this));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate returned early because the application is not a g7.b_2.
        if (retainedComponentManager != null) {
            retainedComponentManager.a();
        }
    }
    private void registerInjectionListener() {
        // Registered in the constructor, so injection happens as soon as a context is available,
        // before onCreate.
        F(new d.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        // Only an application that is a g7.b_2 can supply components; otherwise nothing is set up.
        if (!(getApplication() instanceof g7.b_2)) {
            return;
        }
        retainedComponentManager = getComponentManager().b();
        // The saved state holder is passed on only when b() is true.
        if (retainedComponentManager.b()) {
            retainedComponentManager.c(m());
        }
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    @Override
    public o0_2.b_2 l() {
        return e7.a_2.a(this, super.l());
    }

    /**
     * Double-checked locking: at most one manager per activity.
     */
    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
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
     * Creates the {@link dagger.hilt.android.internal.managers.a_2} used by this activity.
     */
    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    /**
     * The listener is registered before any lifecycle callback can run.
     */
    BaseHiltActivity() {
        registerInjectionListener();
    }
}
