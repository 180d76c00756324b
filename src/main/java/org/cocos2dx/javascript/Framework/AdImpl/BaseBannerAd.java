package org.cocos2dx.javascript.Framework.AdImpl;

import android.app.Activity;

/**
 * A banner is loaded, shown into a container and hidden just as a native express ad is.
 */
public abstract class BaseBannerAd extends BaseNativeExpressAd {

    public BaseBannerAd(Activity context, String codeId) {
        super(context, codeId);
    }
}
