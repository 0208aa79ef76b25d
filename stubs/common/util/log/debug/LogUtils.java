package common.util.log.debug;

import android.util.Log;

/**
 * Stand-in for the debug log helper the app was built with: writes to android.util.Log.
 */
public class LogUtils {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
