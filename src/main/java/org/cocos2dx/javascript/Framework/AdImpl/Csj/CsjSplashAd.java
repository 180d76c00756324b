/*
 * Splash ad whose single entry point, loadAd, takes the container and listener together. It leaves
 * the container untouched and immediately reports failure through onError with code -1.
 */
package org.cocos2dx.javascript.Framework.AdImpl.Csj;

import android.app.Activity;
import android.view.ViewGroup;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseSplashAd;

public class CsjSplashAd extends BaseSplashAd {

    public CsjSplashAd(Activity context, String codeId) {
        super(context, codeId);
    }

    @Override
    public void loadAd(ViewGroup splashContainer, AdListener adListener) {
        adListener.onError(-1,"未实现开屏广告！");
    }
}
