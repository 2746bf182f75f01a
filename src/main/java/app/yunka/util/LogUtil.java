/*
 * Writes debug lines prefixed with the caller's simple class name: an instance of LoginActivity
 * with "x" gives "LoginActivity: x".
 */
package app.yunka.util;

import android.util.Log;

public class LogUtil {

    /**
     * A debug line under tag, naming the caller's class.
     */
    public static void d(Object caller, String tag, String msg) {
        Log.d(tag, caller.getClass().getSimpleName() + ": " + msg);
    }
}
