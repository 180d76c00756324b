/*
 * Express banner ad for the Csj package. loadAd and hideAd do nothing. showAd ignores the
 * container and calls onError with code -1 before it returns, so a null listener throws.
 */
package org.cocos2dx.javascript.Framework.AdImpl.Csj;

import android.app.Activity;
import android.view.ViewGroup;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseBannerAd;

public class CsjBannerExpressAd extends BaseBannerAd {

    public CsjBannerExpressAd(Activity context, String codeId) {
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
