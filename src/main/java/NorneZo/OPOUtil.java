/*
 * Static helpers for the SDK: one method checks whether the app's own process is currently in the
 * foreground, and the logging methods write every message at error level under the single tag
 * OPO_SDK, optionally prefixed by a bracketed caller tag.
 */
package NorneZo;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class OPOUtil {
    private final static String TAG = "OPO_SDK";

    /**
     * Looks for the process whose name equals the package name and returns true only when its
     * importance is anything other than foreground; a null process list or no matching process
     * both give false, so an undetermined state counts as foreground.
     */
    public static boolean isAPPBackground(Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();
        if (apps == null) {
            WriteLog("OPOUtil", "isAPPBackground: getRunningAppProcesses 返回 null，按前台处理");
            return false;
        }
        for (android.app.ActivityManager.RunningAppProcessInfo app : apps) {
            if (app.processName.equals(context.getPackageName())) {
                boolean isBg = (app.importance != android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
                if (isBg) {
                    WriteLog("OPOUtil", "isAPPBackground: 判定后台, processName=" + app.processName + ", importance=" + app.importance);
                }
                return isBg;
            }
        }
        WriteLog("OPOUtil", "isAPPBackground: 未找到自身进程 " + context.getPackageName() + "，按前台处理");
        return false;
    }

    public static void WriteLog(String msg) {
        Log.e(TAG, msg);
    }

    public static void WriteLog(String tag, String msg) {
        // For example tag "OPOUtil" with msg "x" is logged as "[OPOUtil] x".
        Log.e(TAG, "[" + tag + "] " + msg);
    }

    /**
     * Only writes the given path to the log; nothing is stored.
     */
    public static void SetLogPath(String path) {
        Log.e(TAG, "SetLogPath: " + path);
    }
}
