/*
 * Reports on the phone's active network through ConnectivityManager: whether it can reach the
 * internet, and which transport carries it. Both public methods go through activeCapabilities. A
 * missing connectivity service and the lack of an active network both come back as null
 * capabilities, which read as not connected and as "NONE".
 */
package com.dorrivio.jedver.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkUtils {

    private static NetworkCapabilities activeCapabilities(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    /**
     * True when the active network can reach the internet.
     */
    public static boolean isConnectedAvailableNetwork(Context context) {
        NetworkCapabilities nc = activeCapabilities(context);
        return nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * The active network's transport: "WIFI", "MOBILE", "ETHERNET", "OTHER", or "NONE" without one.
     */
    public static String getConnectedNetworkType(Context context) {
        NetworkCapabilities nc = activeCapabilities(context);
        // A null from activeCapabilities gives "NONE". Otherwise the first match wins in the order
        // Wi-Fi, cellular, Ethernet, so a network with both Wi-Fi and cellular transports reads
        // "WIFI".
        if (nc == null) {
            return "NONE";
        } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "MOBILE";
        } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ETHERNET";
        }
        return "OTHER";
    }
}
