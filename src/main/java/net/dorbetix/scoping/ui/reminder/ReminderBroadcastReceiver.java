/*
 * Notifies an injected view model each time a broadcast arrives, after the base receiver has
 * handled the intent; nothing from the intent is read here.
 */
package net.dorbetix.scoping.ui.reminder;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import reminder.BaseReminderReceiver;
import app.reminder.ReminderViewModel;

/**
 * Broadcast receiver that notifies the view model when it is triggered.
 */
public final class ReminderBroadcastReceiver extends BaseReminderReceiver {

    /**
     * This stays null until the receiver is injected, and getViewModel does not check it.
     */
    @Inject
    public ReminderViewModel viewModel;

    public final ReminderViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onReceive(Context context, @NonNull Intent intent) {
        super.onReceive(context, intent);
        getViewModel().onReminderReceived();
    }
}
