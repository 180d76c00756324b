/*
 * Rewarded video ad whose loadAd does nothing. showAd immediately reports failure with onError
 * code -1 and invokes no other listener method.
 */
package org.cocos2dx.javascript.Framework.AdImpl.Csj;

import android.app.Activity;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseRewardVideoAd;

public class CsjRewardedAd extends BaseRewardVideoAd {

    public CsjRewardedAd(Activity context, String codeId) {
        super(context, codeId);
    }

    @Override
    public void loadAd() {

    }

    @Override
    public void showAd(AdListener adListener) {
        adListener.onError(-1,"未实现激励视频广告！");
    }
}
