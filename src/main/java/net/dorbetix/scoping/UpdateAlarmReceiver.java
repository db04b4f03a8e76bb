/*
 * On every broadcast it receives, calls MainActivity's static refresh and then updates the app
 * widgets, both with the broadcast's context.
 */
package net.dorbetix.scoping;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dorbetix.scoping.data.WidgetProvider;

public class UpdateAlarmReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        MainActivity.refresh(context);
        WidgetProvider.update(context);
    }
}
