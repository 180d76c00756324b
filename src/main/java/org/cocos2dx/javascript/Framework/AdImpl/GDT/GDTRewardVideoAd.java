/*
 * Rewarded video ad for the GDT package. loadAd does nothing, and showAd at once calls the
 * listener's onError with code -1, invoking no other callback.
 */
package org.cocos2dx.javascript.Framework.AdImpl.GDT;

import android.app.Activity;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseRewardVideoAd;

public class GDTRewardVideoAd extends BaseRewardVideoAd {

    public GDTRewardVideoAd(Activity context, String codeId) {
        super(context, codeId);
    }

    @Override
    public void loadAd() {

    }

    @Override
    public void showAd(AdListener adListener) {
        adListener.onError(-1,"未实现激励视频！");
    }

}
