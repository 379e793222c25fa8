package com.zalnonix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * Network state, the network settings screen, and this device's addresses.
 */
public class NetUtils {

    /**
     * Receives the address found by getOuterIpAddress, on a background thread.
     */
    public interface OnIpAddressListener {
        void onIpAddress(String ipAddress);
    }

    /**
     * Opens the system's network settings.
     */
    public static void openNetIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Looks the address up off the main thread and hands it to the listener ("" when there is
     * none). No outside lookup service is asked: the address is the device's own first
     * non-loopback IPv4 address.
     */
    public static void getOuterIpAddress(OnIpAddressListener listener) {
        new Thread(() -> listener.onIpAddress(getIpPort())).start();
    }

    /**
     * The device's first non-loopback IPv4 address, "" when there is none.
     */
    public static String getIpPort() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return "";
            }
            for (NetworkInterface ni : Collections.list(interfaces)) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            LogUtils.i(e.getMessage());
        }
        return "";
    }

    /**
     * The Wi-Fi interface's hardware address as "aa:bb:…", or Android's fixed placeholder
     * 02:00:00:00:00:00 when the system does not reveal it.
     */
    public static String getMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac != null && mac.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (SocketException e) {
            LogUtils.i(e.getMessage());
        }
        return "02:00:00:00:00:00";
    }
}
