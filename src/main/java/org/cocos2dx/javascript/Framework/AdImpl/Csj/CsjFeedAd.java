/*
 * Feed ad built on the banner base. Loading and hiding do nothing, and showAd reports failure at
 * once through onError with code -1, so callers must handle an error on the first show.
 */
package org.cocos2dx.javascript.Framework.AdImpl.Csj;

import android.app.Activity;
import android.view.ViewGroup;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseBannerAd;

public class CsjFeedAd extends BaseBannerAd {

    public CsjFeedAd(Activity context, String codeId) {
        super(context, codeId);
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void showAd(ViewGroup containerView, AdListener adListener) {
        adListener.onError(-1,"未实现信息流广告！");
    }

    @Override
    public void hideAd() {
    }
}
