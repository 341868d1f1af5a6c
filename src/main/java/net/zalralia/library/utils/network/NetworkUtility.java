/*
 * Reports the current connection type and a device IP address, and keeps per-interface byte totals
 * in one shared instance. startTrafficStats takes a baseline record, marks it as the previous
 * snapshot and zeroes the mobile and wifi totals; it must run before diffTrafficStats or
 * getTrafficStatsByInterface, which read those records. Each diff measures bytes since the
 * previous snapshot and moves that marker on, and changeConnection credits the diff to the
 * interface that was current. endTrafficStats clears everything, so changeConnection does nothing
 * until the next start.
 */
package net.zalralia.library.utils.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import net.zalralia.library.datamodels.TrafficRecord;

import org.apache.http.conn.util.InetAddressUtils;

/**
 * The android-related network utility functions.
 * 
 * 
 * 
 */
public class NetworkUtility {
    
	/**
	 * Created on the first getInstance call, so all callers share one set of traffic totals.
	 */
	private static NetworkUtility sInstance;
	/**
	 * Interface that the next traffic diff is credited to; replaced by changeConnection or
	 * startTrafficStats.
	 */
	private NetworkType mCurrentInterface;
	/**
	 * Baseline taken at start; while it is null, changeConnection ignores calls.
	 */
	private TrafficRecord mTrafficStart;
	/**
	 * Snapshot that the next diff is measured from, moved forward by each diffTrafficStats call.
	 */
	private TrafficRecord mTrafficPrevious;
	private TrafficRecord mTrafficLatest;
	private TrafficRecord mTrafficMobile;
	private TrafficRecord mTrafficWifi;
	private TrafficRecord mTrafficUnknown;
	
	public static NetworkUtility getInstance() {
		
		if (sInstance == null) {
			sInstance = new NetworkUtility();
		}
		
		return sInstance;
		
	}
	
	private NetworkUtility() {
		
	}
	
	/**
	 * This method require {@code android.permission.ACCESS_NETWORK_STATE} to work properly.
	 */
	public NetworkType getNetworkConnected(Context context) {
    	
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        
        NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        
        NetworkType connectionType = NetworkType.NOT_CONNECTED;

        // Wifi is checked first, so with both connected the result is TYPE_WIFI.
        if (wifi != null && wifi.isConnected()) {
        	connectionType = NetworkType.TYPE_WIFI;
        } else if (mobile != null && mobile.isConnected()) {
        	connectionType = NetworkType.TYPE_MOBILE;
        }
        
        return connectionType;
    	
    }
    
	/**
	 * Scans every interface address, skipping loopback, and returns the first IPv4 one or the
	 * first non-IPv4 one, uppercased; returns an empty string if none matches or any lookup
	 * throws.
	 */
	@SuppressLint("DefaultLocale")
	public String getNetworkIp(boolean isNeedIPv4) {
        
		String ipAddress = "";
        
        try {
        
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            
            for (NetworkInterface intf : interfaces) {
               
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                
                for (InetAddress addr : addrs) {
                    
                    if (!addr.isLoopbackAddress()) {
                        
                        String sAddr = addr.getHostAddress().toUpperCase();
                       
                        boolean isIPv4 = InetAddressUtils.isIPv4Address(sAddr);
                        
                        if (isNeedIPv4) {
                            
                            if (isIPv4) {
                                return sAddr;
                            }
                            
                        } else {
                           
                            if (!isIPv4) {
                                
                                int delim = sAddr.indexOf('%'); // drop ip6 zone index suffix
                                // For example FE80::1%WLAN0 becomes FE80::1, while an address
                                // without % is kept whole.
                                ipAddress = delim < 0 ? sAddr : sAddr.substring(0, delim);
                                return ipAddress;
                                
                            }
                            
                        }
                        
                    }
                    
                }
                
            }
            
        } catch (Exception ignored) {
        
        } // swallow exception
        
        return ipAddress;
        
    }
    
	/**
	 * Credits traffic since the previous snapshot to the interface that was current until now,
	 * then switches to connectionType; for example a previous received count of 1000 and a latest
	 * of 1500 add 500 to the wifi total. Traffic seen while NOT_CONNECTED is dropped, yet the
	 * snapshot still advances.
	 */
	public void changeConnection(Context context, NetworkType connectionType) {
		
		if (mTrafficStart != null) {
			
			long[] result = diffTrafficStats(context);
			
			switch (mCurrentInterface) {
			
				case TYPE_MOBILE:
					
					if (mTrafficMobile == null) {
						mTrafficMobile = new TrafficRecord(result[0], result[1]);
					} else {
						mTrafficMobile.recievedBytes += result[0];
						mTrafficMobile.sentBytes += result[1];
					}
					
					break;
				case TYPE_WIFI:
					
					if (mTrafficWifi == null) {
						mTrafficWifi = new TrafficRecord(result[0], result[1]);
					} else {
						mTrafficWifi.recievedBytes += result[0];
						mTrafficWifi.sentBytes += result[1];
					}
					
					break;
				default:
					break;
			
			}
			
			mCurrentInterface = connectionType;
			
		}
		
	}
	
	public void startTrafficStats(Context context) {
		
		mTrafficStart = new TrafficRecord(context);
		
		mTrafficPrevious = mTrafficStart;
		
		mCurrentInterface = getNetworkConnected(context); 
		
		mTrafficMobile = new TrafficRecord(0L, 0L);
		mTrafficWifi = new TrafficRecord(0L, 0L);
		mTrafficUnknown = new TrafficRecord(0L, 0L);
		
	}
	
	public void endTrafficStats() {
		
		mTrafficStart = null;
		mTrafficPrevious = null;
		mTrafficLatest = null;
		
		mTrafficMobile = null;
		mTrafficWifi = null;
		mTrafficUnknown = null;
		
	}
	
	/**
	 * Returns {received, sent} bytes since the previous snapshot, e.g. sent 300 then 450 gives
	 * 150.
	 */
	public long[] diffTrafficStats(Context context) {
        
		mTrafficLatest = new TrafficRecord(context);
		
		long deltaRecieved = mTrafficLatest.recievedBytes - mTrafficPrevious.recievedBytes;
		long deltaSent = mTrafficLatest.sentBytes - mTrafficPrevious.sentBytes;
		long[] trafficDelta = new long[] { deltaRecieved, deltaSent };
		
		mTrafficPrevious = mTrafficLatest;
		
		return trafficDelta;
		
	}
	
	public TrafficRecord getTrafficStatsByInterface(Context context, NetworkType connectionType) {
		
		// Passing the current interface flushes pending traffic into its total without switching.
		changeConnection(context, mCurrentInterface);
		
		TrafficRecord result;
		
		switch (connectionType) {
		
			case TYPE_MOBILE:
				// Returns the live total object, which later changeConnection calls keep adding
				// to.
				result = mTrafficMobile; 
				break;
			case TYPE_WIFI:
				result = mTrafficWifi;
				break;
			default:
				// Any other type yields all traffic since start, e.g. 200 received at start and
				// 900 now give 700; the previous snapshot is left unmoved.
				mTrafficLatest = new TrafficRecord(context);
				long deltaRecieved = mTrafficLatest.recievedBytes - mTrafficStart.recievedBytes;
				long deltaSent = mTrafficLatest.sentBytes - mTrafficStart.sentBytes;
				mTrafficUnknown = new TrafficRecord(deltaRecieved, deltaSent);
				result = mTrafficUnknown;
				break;
		
		}
		
		return result;
		
	}
	
}
