/*
 * Service that keeps a NetWorkBroadcast receiver registered for connectivity-change broadcasts
 * while it runs. Repeated starts register the receiver once, and onDestroy unregisters it. onBind
 * returns null, so clients cannot bind to it.
 */
package com.sellevex.guild.manager;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import http.NetWorkBroadcast;

public class NetworkService extends Service {
    private NetWorkBroadcast netWorkBroadcast;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check stops a second startService call from registering a duplicate receiver.
        if (netWorkBroadcast == null) {
            netWorkBroadcast = new NetWorkBroadcast();
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(netWorkBroadcast, filter);
        }
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (netWorkBroadcast != null) {

            unregisterReceiver(netWorkBroadcast);
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
