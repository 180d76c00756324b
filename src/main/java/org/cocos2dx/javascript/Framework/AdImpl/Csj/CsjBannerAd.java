/*
 * Banner ad for the Csj package. Loading and hiding do nothing, and each showAd call ignores the
 * container and fails at once by calling the listener's onError with code -1.
 */
package org.cocos2dx.javascript.Framework.AdImpl.Csj;

import android.app.Activity;
import android.view.ViewGroup;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseBannerAd;

public class CsjBannerAd extends BaseBannerAd{

    public CsjBannerAd(Activity context, String codeId) {
        super(context, codeId);
    }

    @Override
    public void loadAd() {

    }

    @Override
    public void showAd(ViewGroup containerView, AdListener adListener) {
        adListener.onError(-1,"未实现Banner广告！");
    }

    @Override
    public void hideAd() {

    }
}
