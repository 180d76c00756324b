/*
 * Static bridge that holds the Cocos2dxActivity passed to init and answers queries for app
 * version, device ids and channel. It also runs the game-data calls on the UI thread. init must
 * come first: every method except getOpenIdAndIMSI and getChannel uses the activity without a null
 * check.
 */
package org.cocos2dx.javascript.Framework;

import org.cocos2dx.javascript.Utils.PhoneInfoUtils;
import org.cocos2dx.lib.Cocos2dxActivity;

public class SDK {

    private final static String TAG="SDK";
    private static Cocos2dxActivity mContext;

    public static void init(Cocos2dxActivity context){
        SDK.mContext=context;
    }

    public static String getAppVersion(){
        return PhoneInfoUtils.getAppVersionName(mContext);
    }

    public static String getOpenIdAndIMSI(){
        // The fallback keeps the two-part shape, so splitting on the bar yields two fields.
        if(mContext==null){
            return "openId|imsi";
        }
        return PhoneInfoUtils.getUniqueId(mContext)+"|"+PhoneInfoUtils.getIMSI(mContext);
    }

    public static void uploadGameData(String data) {
        mContext.runOnUiThread(() -> {

        });
    }

    public static void fetchGameData() {
        mContext.runOnUiThread(() -> {

        });
    }

    public static void clearGameData() {
        mContext.runOnUiThread(() -> {

        });
    }

    public static void getGoldAwardList() {
        mContext.runOnUiThread(() -> {

        });
    }

    /**
     * Same literal as the channel passed to UMConfigure.init.
     */
    public static String getChannel(){
        return "baibao";
    }
}
