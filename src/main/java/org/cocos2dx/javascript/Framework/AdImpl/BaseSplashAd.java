package org.cocos2dx.javascript.Framework.AdImpl;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Holds the activity and ad unit code id. Subclasses load the splash straight into its container.
 */
public abstract class BaseSplashAd {

    protected Activity mContext;
    protected String mCodeId;

    public BaseSplashAd(Activity context, String codeId){
        this.mContext=context;
        this.mCodeId=codeId;
    }

    /**
     * Outcome is reported through adListener, including failure.
     */
    public abstract void loadAd(ViewGroup splashContainer, AdListener adListener);

}
