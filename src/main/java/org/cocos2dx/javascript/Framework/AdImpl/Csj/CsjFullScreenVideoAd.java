/*
 * Full-screen video ad whose loadAd does nothing. Its showAd takes no container and immediately
 * calls the listener's onError with code -1 instead of showing anything.
 */
package org.cocos2dx.javascript.Framework.AdImpl.Csj;

import android.app.Activity;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseFullScreenVideoAd;

public class CsjFullScreenVideoAd extends BaseFullScreenVideoAd {

    public CsjFullScreenVideoAd(Activity context, String codeId) {
        super(context, codeId);
    }

    @Override
    public void loadAd() {

    }


    @Override
    public void showAd(AdListener adListener) {
        adListener.onError(-1,"未实现信息流广告！");
    }
}
