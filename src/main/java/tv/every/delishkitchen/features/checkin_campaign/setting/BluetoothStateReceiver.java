package tv.every.delishkitchen.features.checkin_campaign.setting;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each Bluetooth adapter state broadcast to its listeners: on when the adapter is on, off
 * when it is off. The states in between are not passed on.
 */
public final class BluetoothStateReceiver extends BroadcastReceiver {

    private final List<OnStateChangedListener> listeners = new ArrayList<>();

    public interface OnStateChangedListener {
        void onStateChanged(boolean enabled);
    }

    public final void addListener(OnStateChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state != BluetoothAdapter.STATE_ON && state != BluetoothAdapter.STATE_OFF) {
            return;
        }
        for (OnStateChangedListener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(state == BluetoothAdapter.STATE_ON);
        }
    }
}
