/*
 * Abstract base for native express ads. It stores the hosting activity and the ad code id from its
 * constructor. Subclasses implement loading, showing into a container and hiding, and report
 * results through the AdListener.
 */
package org.cocos2dx.javascript.Framework.AdImpl;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class BaseNativeExpressAd {

    protected Activity mContext;
    protected String mCodeId;

    public BaseNativeExpressAd(Activity context, String codeId){
        this.mContext=context;
        this.mCodeId=codeId;
    }

    public String getCodeId(){
        return mCodeId;
    }

    public abstract void loadAd();

    public abstract void showAd(ViewGroup containerView, AdListener adListener);

    public abstract void hideAd();

}
