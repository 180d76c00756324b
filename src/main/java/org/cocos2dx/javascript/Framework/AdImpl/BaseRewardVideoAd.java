package org.cocos2dx.javascript.Framework.AdImpl;

import android.app.Activity;

/**
 * Holds the activity and ad unit code id. Subclasses supply loading and showing.
 */
public abstract class BaseRewardVideoAd {

    protected Activity mContext;
    protected String mCodeId;

    public BaseRewardVideoAd(Activity context, String codeId){
        this.mContext=context;
        this.mCodeId=codeId;
    }

    public abstract void loadAd();

    /**
     * Outcome is reported through adListener, including failure.
     */
    public abstract void showAd(AdListener adListener);

}
