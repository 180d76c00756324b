/*
 * A static front for an IAnalysis backend, which initActivity sets to a UMengAnalysis bound to the
 * activity. sendEvent parses an extra string into a map and passes the event to the backend on the
 * UI thread. The lifecycle methods forward directly to the backend. initActivity must run first,
 * or every other call throws NullPointerException.
 */
package org.cocos2dx.javascript.Framework;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.Framework.AnalysisImpl.IAnalysis;
import org.cocos2dx.javascript.Framework.AnalysisImpl.UMengAnalysis;
import org.cocos2dx.javascript.Utils.LogUtils;
import org.cocos2dx.lib.Cocos2dxActivity;

public class Analysis {
    private static final String TAG = Analysis.class.getSimpleName();

    @SuppressLint("StaticFieldLeak")
    private static Cocos2dxActivity mContext = null;
    private static IAnalysis analysis = null;

    /**
     * Each call builds and initialises a new backend, replacing the previous one.
     */
    public static void initActivity(Cocos2dxActivity context) {
        mContext = context;
        analysis = new UMengAnalysis();
        analysis.init(context);
    }

    /**
     * Example: "a=1&b=&c" gives {a:"1", b:""}. "b=" splits to ["b"], so its value is empty, and
     * "c" has no '=', so it is dropped. "a=1=2" keeps only "1". A repeated key keeps its last
     * value. A null extraStr is caught, and the event is still sent with an empty map.
     */
    public static void sendEvent(final String eventType, final String pageId, String eventId, String eventName, String extraStr) {
        // extraStr has the form "key1=val1&key2=val2"
        final HashMap<String, String> jsonObj = new HashMap<>();
        try {
            final String[] splits;
            if (extraStr.contains("&"))
                splits = extraStr.split("&");
            else {
                splits = new String[1];
                splits[0] = extraStr;
            }
            for (String keyAndVal : splits) {
                if (keyAndVal.contains("=")) {
                    String[] tmp = keyAndVal.split("=");
                    if (tmp.length == 1)
                        jsonObj.put(tmp[0], "");
                    else
                        jsonObj.put(tmp[0], tmp[1]);
                }

            }


        } catch (Exception exception) {
            Log.e(TAG, "sendEvent: parse extraStr exception ");
        }

        LogUtils.log(TAG, "sendEvent******************************************************");
        LogUtils.log(TAG, "eventId:   " + eventId);
        LogUtils.log(TAG, "eventType: " + eventType);
        LogUtils.log(TAG, "eventName: " + eventName);
        LogUtils.log(TAG, "pageId:    " + pageId);

        // Key/value pairs are logged only in debug builds.
        if (Constants.IS_DEBUG) {
            for (Map.Entry<String, String> en : jsonObj.entrySet()) {
                LogUtils.log(TAG, en.getKey() + "  " + en.getValue());
            }
        }
        LogUtils.log(TAG, "sendEvent******************************************************");
        // The backend takes eventId before eventType, the reverse of this method's parameter
        // order.
        mContext.runOnUiThread(() -> analysis.sendEvent(mContext, eventId, eventType, pageId, eventName, jsonObj));
    }

    public static void onResume() {
        analysis.onResume(mContext);
    }

    public static void onPause() {
        analysis.onPause(mContext);
    }

    public static void onDestroy() {
        analysis.onDestroy();
    }

}
