/*
 * Contract for an analytics backend: set it up with an activity, forward activity resume and
 * pause, bracket manually tracked pages with start and end, send custom events, and release on
 * destroy.
 */
package org.cocos2dx.javascript.Framework.AnalysisImpl;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public interface IAnalysis {

    /** 初始化 */
    void init(Activity activity);

    void onResume(Context context);

    void onPause(Context context);

    void onPageStart(String viewName);

    void onPageEnd(String viewName);

    void sendEvent(Context context, String eventId, String eventType, String pageId, String eventName, HashMap<String,String> map);

    void onDestroy();
}
