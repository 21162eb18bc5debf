/*
 * Gathers device, app and environment facts for the rest of the app: connectivity and external
 * storage state, app name and version, country, language, device identifiers, addresses and free
 * space. Two checks, checkNetWorkStatus and checkSdcardStatus, write their results into public
 * static fields that other code reads later, so those fields reflect only the last call. Most
 * getters catch exceptions and return an empty string or zero instead. getCountry reads SPUtil
 * preferences, and getDeviceId both reads and writes them.
 */
package com.dradaza.bible.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.analytics.EventTracker;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

import app.bible.support.DebugLog;

public class MyEnvironment {

    /**
     * Codes stored in mCurrentNetWorkStatus. Only checkNetWorkStatus updates that field, and it
     * starts as NETWORK_NONE.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static int mCurrentNetWorkStatus = 0;

    /**
     * Codes stored in mCurrentSdcardStatus by checkSdcardStatus. Before the first check, the field
     * reads SDCARD_UNMOUNDED.
     */
    public static final int SDCARD_UNMOUNDED = 10;
    public static final int SDCARD_MOUNDED = 11;
    public static final int SDCARD_REMOVED = 12;
    public static final int SDCARD_READONLY = 13;
    public static int mCurrentSdcardStatus = SDCARD_UNMOUNDED;

    /**
     * Synchronized on the class, so concurrent checks do not interleave their writes to
     * mCurrentNetWorkStatus. Wi-Fi is tested before mobile, so a device connected on both is
     * recorded as NETWORK_WIFI.
     */
    public static synchronized void checkNetWorkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isConnected = false;
        try {
            // getActiveNetworkInfo can return null when no network is active. The resulting
            // exception is caught and leaves isConnected false, which records NETWORK_NONE.
            isConnected = cm.getActiveNetworkInfo().isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!isConnected) {
            mCurrentNetWorkStatus = NETWORK_NONE;
            return;
        }

        NetworkInfo.State stateWiFi = null;
        try {
            stateWiFi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        }catch (Exception e){
            e.printStackTrace();
        }
        if (stateWiFi != null && stateWiFi == NetworkInfo.State.CONNECTED) {
            mCurrentNetWorkStatus = NETWORK_WIFI;
            return;
        }

        // Reached when connected but Wi-Fi is not CONNECTED. If mobile is not CONNECTED either, no
        // branch assigns, and mCurrentNetWorkStatus keeps its previous value.
        NetworkInfo.State stateMobile = null;
        try {
            stateMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
        }catch (Exception e){
            e.printStackTrace();
        }

        if (stateMobile != null && stateMobile == NetworkInfo.State.CONNECTED) {
            mCurrentNetWorkStatus = NETWORK_MOBILE;
            return;
        }
    }

    /**
     * Maps the external storage state string to one of the SDCARD_ codes. Any state not listed,
     * such as a shared or checking card, falls back to SDCARD_UNMOUNDED.
     */
    public static void checkSdcardStatus() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            mCurrentSdcardStatus = MyEnvironment.SDCARD_MOUNDED;
        } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_UNMOUNTED)) {
            mCurrentSdcardStatus = MyEnvironment.SDCARD_UNMOUNDED;
        } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED)) {
            mCurrentSdcardStatus = MyEnvironment.SDCARD_REMOVED;
        } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            mCurrentSdcardStatus = MyEnvironment.SDCARD_READONLY;
        } else {
            mCurrentSdcardStatus = MyEnvironment.SDCARD_UNMOUNDED;
        }
    }

    /**
     * labelRes is 0 when the manifest label is a literal rather than a resource. getString then
     * throws, and the empty string is returned.
     */
    public static String getAppName(Context context) {
        String name = "";
        try {
            int stringId = context.getApplicationInfo().labelRes;
            name = context.getResources().getString(stringId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return name;
    }

    public static String getAppVersion(Context context) {
        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            // Only versionName is taken from the PackageInfo. A NameNotFoundException leaves the
            // empty string.
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),PackageManager.GET_CONFIGURATIONS);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Returns 0 when the package info cannot be read, the same value as a real version code of 0.
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionCode = packInfo.versionCode;
        } catch (Exception e){
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Takes the first non-empty of three sources: a country saved in SPUtil under
     * "current_country_name", then the network country from getCountryFromSim, then the locale's
     * country. An exception at any step keeps whatever was found before it.
     */
    public static String getCountry(Context context) {
        String languageCode = "";
        try {
            languageCode = SPUtil.getInstant().get("current_country_name", "");
            if (TextUtils.isEmpty(languageCode)) {
                //配置文件里没有,再尝试使用SIM国家标识码
                languageCode = MyEnvironment.getCountryFromSim(context);
            }
            if (TextUtils.isEmpty(languageCode)) {
                //最后才使用系统配制中的地区
                languageCode = context.getResources().getConfiguration().locale.getCountry();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        DebugLog.logPair("getCountry country = ", languageCode);
        return languageCode;
    }

    /**
     * Reads the ISO code of the network the phone is registered on (getNetworkCountryIso) and
     * uppercases it. So "us" becomes "US", which matches Locale.US.getCountry() as compared in
     * ThemeUtils. Returns "" on failure.
     */
    public static String getCountryFromSim(Context context) {
        String country = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            country = telephonyManager.getNetworkCountryIso().toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        DebugLog.logPair("getCountryFromSim country = ", country);
        return country;
    }

    public static String getDeviceBrand() {
        String brand = "";
        try {
            brand = Build.BRAND;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return brand;
    }

    /**
     * The identifier is cached in SPUtil under the package name plus ".deviceid", so only the
     * first call produces it. That call tries DeviceIdGenerator.readDeviceId, ignores any
     * exception from it, and replaces an empty result with a random UUID. Later calls return the
     * saved value unchanged.
     */
    public static String getDeviceId(Context context) {
        String key = context.getPackageName() + ".deviceid" ;
        String deviceId = SPUtil.getInstant().get(key, "");
        if (TextUtils.isEmpty(deviceId)) {
            try {
                deviceId = DeviceIdGenerator.readDeviceId(context);
            } catch (Exception e) {}
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
            }
            SPUtil.getInstant().save(key, deviceId);
        }
        return deviceId;
    }

    public static String getDeviceModel() {
        String model = "";
        try {
            model = Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public static String getLanguage(Context context) {
        String language = "";
        try {
            language = context.getResources().getConfiguration().locale.getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty language is reported as an analytics event but is still returned as "".
        if (TextUtils.isEmpty(language)) {
            EventTracker.getInstance().logEvent("system_language_not_found");
        }

        return language;
    }

    /**
     * Walks every interface in enumeration order and returns the first non-loopback address. That
     * address may be IPv4 or IPv6 depending on the order. Returns "" when none is found.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> enNetI = NetworkInterface .getNetworkInterfaces(); enNetI.hasMoreElements();) {
                NetworkInterface netI = enNetI.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the MAC address from the Wi-Fi connection info. Unlike the other getters, this one
     * catches no exception.
     */
    public static String getLocalMacAddress(Context context) {
        WifiManager wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    public static String getOsVersion() {
        String release = "";
        try {
            release = Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return release;
    }

    /**
     * Free space on external storage in kilobytes, or 0 when it is not mounted. For example, 1,000
     * free blocks of 4,096 bytes give 4,096,000 / 1024 = 4,000 KB. The product is taken in long
     * before dividing.
     */
    public static long getSDCardAvailCount() {
        long sdcardCountAvail = 0;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdcardFilesDir = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(sdcardFilesDir.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            sdcardCountAvail = availableBlocks * blockSize / 1024; // KB
        }
        return sdcardCountAvail;
    }

    /**
     * Returns "" when the telephony service or its operator name cannot be read.
     */
    public static String getSimOperatorName(Context context) {
        String simOperatorName = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            simOperatorName = telephonyManager.getSimOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return simOperatorName;
    }

    /**
     * Same kilobyte calculation as getSDCardAvailCount, applied to the system root directory with
     * no mount check.
     */
    public static long getSystemAvailCount() {
        StatFs statFs = new StatFs(Environment.getRootDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long blocks = statFs.getAvailableBlocks();
        return blocks*blockSize/1024;// KB
    }

}
