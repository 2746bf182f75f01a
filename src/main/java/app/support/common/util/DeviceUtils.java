/*
 * Reads the running device's Android release string from Build.VERSION.
 */
package app.support.common.util;

import android.os.Build;

public class DeviceUtils {

    /**
     * 系统版本, such as "15"
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
