/*
 * Passes on each broadcast it receives: the base receiver handles the intent first, then the
 * intent's action string is handed to the injected view model.
 */
package net.dorbetix.scoping.ui.reinit;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import reinit.BaseReinitReceiver;
import app.reinit.ReinitViewModel;

/**
 * Broadcast receiver that passes the received action to the view model.
 */
public final class ReinitBroadcastReceiver extends BaseReinitReceiver {

    @Inject
    public ReinitViewModel viewModel;

    public final ReinitViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onReceive(Context context, @NonNull Intent intent) {
        super.onReceive(context, intent);
        // The action is passed as is, including null when the intent carries no action.
        getViewModel().onActionReceived(intent.getAction());
    }
}
