/*
 * Listens for the sticky battery broadcast and hands the charge level, in percent, to whoever
 * implements BRInteraction (ActivityPlayer keeps it for the native side's GetElectricity).
 */
package com.velvara.meeting3d.tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public class BatteryReceiver extends BroadcastReceiver {

    /**
     * Receives the battery level, 0 to 100.
     */
    public interface BRInteraction {
        void GetElectricity(int content);
    }

    private BRInteraction brInteraction;

    public void setBRInteractionListener(BRInteraction brInteraction) {
        this.brInteraction = brInteraction;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction()) || brInteraction == null) {
            return;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Level over scale as a percentage, e.g. 45 of 50 gives 90.
        brInteraction.GetElectricity(scale > 0 ? level * 100 / scale : level);
    }
}
