/*
 * Reads the app's version name, the Android ID and the SIM subscriber id. The version name and
 * subscriber id become an empty string on failure instead of throwing.
 */
package org.cocos2dx.javascript.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class PhoneInfoUtils {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string is returned if the package lookup fails, so callers never have to
            // handle the checked exception.
            return "";
        }
    }

    /**
     * HardwareIds is suppressed because lint flags reading ANDROID_ID, which identifies the
     * device.
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The subscriber id; empty where READ_PHONE_STATE is not granted or there is none.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getIMSI(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE this throws SecurityException, which the catch below turns
            // into an empty string.
            String imsi = manager.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }
}
