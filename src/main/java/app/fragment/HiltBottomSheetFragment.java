package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o0_2;

import dagger.hilt.android.internal.managers.g_2;

/**
 * Base bottom sheet that wraps its context and runs injection once, on the first attach.
 */
public abstract class HiltBottomSheetFragment
        extends com.google.android.material.bottomsheet.b_2
        implements g7.b_2 {

    private ContextWrapper componentContext;
    private boolean disableGetContext;
    /**
     * Read without the lock on the fast path, so volatile is needed for the double-checked
     * creation in getComponentManager().
     */
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltBottomSheetFragment() {}

    // Inflaters handed out by this fragment are bound to the wrapped context.
    @Override
    public LayoutInflater B0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.B0(savedInstanceState);
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    /**
     * Double-checked locking: at most one component manager is created, even with concurrent
     * callers.
     */
    public final g_2 getComponentManager() {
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
     * Creates the {@link g_2} used by this fragment.
     */
    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    // Wraps the base context once and remembers the flag read by w().
    private void initContext() {
        // The context is wrapped only once, and the flag is read from that same first base
        // context.
        if (componentContext == null) {
            componentContext = g_2.b(super.w(), this);
            disableGetContext = b7.a_2.a(super.w());
        }
    }

    /**
     * Injects this fragment once through the generated component.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) h()).inject((AppInfoProvider) g7.d_2.a(this));
        }
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    @Override
    public o0_2.b_2 l() {
        return e7.a_2.b(this, super.l());
    }

    @Override
    public void o0(Activity activity) {
        super.o0(activity);
        // A second attach has to come from the same activity as the first, because the wrapped
        // context and the injected component stay bound to it.
        g7.c_2.d(
                componentContext == null || g_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void p0(Context context) {
        super.p0(context);
        initContext();
        inject();
    }

    @Override
    public Context w() {
        // Without a base context this gives null unless the flag read in initContext() says
        // otherwise.
        if (super.w() == null && !disableGetContext) {
            return null;
        }
        initContext();
        return componentContext;
    }
}
