/*
 * Sends analytics to the UMeng SDK through its static MobclickAgent and UMConfigure APIs and keeps
 * no state of its own. init must run first. It selects manual page collection, so page views come
 * only from onPageStart and onPageEnd, while onResume and onPause forward the activity lifecycle.
 */
package org.cocos2dx.javascript.Framework.AnalysisImpl;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.Utils.LogUtils;

public class UMengAnalysis implements IAnalysis {

    private static final String TAG=UMengAnalysis.class.getSimpleName();

    @Override
    public void init(Activity activity) {
        LogUtils.log(TAG,"init ......");
        // The channel literal matches the value SDK.getChannel returns, so both report the same
        // channel.
        UMConfigure.init(activity, "YOUR_UMENG_APP_KEY", "baibao", UMConfigure.DEVICE_TYPE_PHONE, null);
        // 手动采集页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMConfigure.setLogEnabled(Constants.IS_DEBUG);
        UMConfigure.setProcessEvent(true);
    }

    @Override
    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    @Override
    public void onPageStart(String viewName) {
        // Each name passed here needs a matching onPageEnd with the same string for the page to be
        // timed.
        MobclickAgent.onPageStart(viewName);
    }

    @Override
    public void onPageEnd(String viewName) {
        MobclickAgent.onPageEnd(viewName);
    }

    @Override
    public void sendEvent(Context context, String eventId, String eventType, String pageId, String eventName, HashMap<String, String> map) {
        // The three fields are written into the caller's own map, overwriting same-named keys, so
        // {level=3} is sent as {level=3, eventType, pageId, eventName}. With a null map the event
        // is sent without these fields.
        if (map != null) {
            map.put("eventType", eventType);
            map.put("pageId", pageId);
            map.put("eventName", eventName);
        }
        MobclickAgent.onEvent(context, eventId, map);
    }

    @Override
    public void onDestroy() {

    }
}
