/*
 * Native express ad for the Csj package. loadAd and hideAd do nothing, and showAd never touches
 * the container: it answers every request with onError code -1 before it returns.
 */
package org.cocos2dx.javascript.Framework.AdImpl.Csj;

import android.app.Activity;
import android.view.ViewGroup;

import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.BaseNativeExpressAd;

public class CsjNativeExpressAd extends BaseNativeExpressAd {

    public CsjNativeExpressAd(Activity context, String codeId) {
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
