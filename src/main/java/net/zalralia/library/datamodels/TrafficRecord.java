/*
 * Snapshot of received and sent byte counts, either passed in directly or read from TrafficStats
 * for this app's uid.
 */
package net.zalralia.library.datamodels;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;

public class TrafficRecord {
    public long recievedBytes = 0;
    public long sentBytes = 0;

    public TrafficRecord(long Rx, long Tx) {
        recievedBytes = Rx;
        sentBytes = Tx;
    }

    public TrafficRecord(Context context) {
        int uid;

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            uid = pInfo.applicationInfo.uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, uid 0 is queried instead.
            uid = 0;
        }

        // Counts are cumulative since boot, and TrafficStats returns UNSUPPORTED (-1) on devices
        // that do not track them.
        recievedBytes = TrafficStats.getUidRxBytes(uid);
        sentBytes = TrafficStats.getUidTxBytes(uid);
    }
}
