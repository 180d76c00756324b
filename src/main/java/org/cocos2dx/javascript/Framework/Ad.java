/*
 * Connects ad requests from the Cocos JavaScript game to the ad wrapper objects held by one
 * eagerly created Ad instance. The static entry points choose what to show: a banner by its type
 * string, and a video by vendor and the Constants.IS_CSJ_ONLY flag. Each request then moves to the
 * UI thread through mContext.runOnUiThread. Video and splash listener events are posted as delayed
 * message codes on mHandler, and handleMsg turns them into JavaScript callbacks run on the GL
 * thread. Banner events skip the handler and go straight to the GL thread. init must run before
 * loadAds or any show or hide call, because the context, containers and ad objects are all null
 * until then.
 */
package org.cocos2dx.javascript.Framework;

import android.annotation.SuppressLint;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.dramerix.emperor.BuildConfig;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.Framework.AdImpl.AdListener;
import org.cocos2dx.javascript.Framework.AdImpl.AdVentorType;
import org.cocos2dx.javascript.Framework.AdImpl.BaseBannerAd;
import org.cocos2dx.javascript.Framework.AdImpl.BaseFullScreenVideoAd;
import org.cocos2dx.javascript.Framework.AdImpl.BaseNativeExpressAd;
import org.cocos2dx.javascript.Framework.AdImpl.BaseRewardVideoAd;
import org.cocos2dx.javascript.Framework.AdImpl.BaseSplashAd;
import org.cocos2dx.javascript.Framework.AdImpl.Csj.CsjBannerExpressAd;
import org.cocos2dx.javascript.Framework.AdImpl.Csj.CsjFullScreenVideoAd;
import org.cocos2dx.javascript.Framework.AdImpl.Csj.CsjNativeExpressAd;
import org.cocos2dx.javascript.Framework.AdImpl.Csj.CsjRewardedAd;
import org.cocos2dx.javascript.Framework.AdImpl.Csj.CsjSplashAd;
import org.cocos2dx.javascript.Framework.AdImpl.GDT.GDTRewardVideoAd;
import org.cocos2dx.javascript.Utils.LogUtils;
import org.cocos2dx.javascript.Utils.WeakHandler;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Ad implements WeakHandler.IHandler {
    static final String TAG = Ad.class.getSimpleName();

    /**
     * These are the only two banner kinds recognised. showBanner and closeBanner compare with
     * equals, so any other string does nothing, and a null string throws NullPointerException.
     */
    private static final String BANNER_TYPE_BUFEED = "NativeExpress";
    private static final String BANNER_TYPE_BUNORMAL = "Banner";

    /**
     * These are Message.what codes in the 500 range for video events. handleMsg maps each one to a
     * JavaScript callback, and the close code and the reward code both report success.
     */
    private static final int VIDEO_ERROR_FLAG = 500;
    private static final int VIDEO_SHOW_FLAG = 501;
    private static final int VIDEO_CLICK_FLAG = 502;
    private static final int VIDEO_CLOSE_FLAG = 503;
    private static final int VIDEO_SKIPPED_FLAG = 504;
    private static final int VIDEO_REWARD_FLAG = 505;

    /**
     * These are Message.what codes in the 600 range for splash events, decoded in the splash half
     * of handleMsg.
     */
    private static final int SPLASH_SHOW_FLAG = 601;
    private static final int SPLASH_CLICK_FLAG = 602;
    private static final int SPLASH_CLOSE_FLAG = 603;
    private static final int SPLASH_ERROR_FLAG = 604;


    public static class VideoAdType {
        public final static int RewardedVideoAd = 1;
        public final static int FullScreenVideoAd = 2;
    }

    /**
     * The instance is created when the class loads. It still holds no activity or ads until init
     * is called on it.
     */
    @SuppressLint("StaticFieldLeak")
    private static final Ad sInstance = new Ad();

    public static void preloadBanner(String type) {
        LogUtils.log(TAG, "unimpletment");
    }

    public static void preloadVideo(String type) {
        LogUtils.log(TAG, "unimpletment");
    }

    /**
     * A native express ad and a normal banner each use their own container. topPos becomes that
     * container's top margin.
     */
    public static void showBanner(String bannerType, int topPos) {
        LogUtils.log(TAG, "showBanner  key:   " + bannerType);
        if (bannerType.equals(BANNER_TYPE_BUFEED))
            Ad.getInstance().showNativeExpressAd(topPos);
        else if (bannerType.equals(BANNER_TYPE_BUNORMAL))
            Ad.getInstance().showBanner(topPos);

    }

    /**
     * Behaves exactly like closeBanner.
     */
    public static void hideBanner(String bannerKey) {
        closeBanner(bannerKey);
    }

    public static void closeBanner(String bannerType) {
        LogUtils.log(TAG, "closeBanner  key " + bannerType);
        if (bannerType.equals(BANNER_TYPE_BUFEED))
            Ad.getInstance().hideNativeExpressAd();
        else if (bannerType.equals(BANNER_TYPE_BUNORMAL)) {
            Ad.getInstance().hideBanner();
        }
    }

    /**
     * Always takes the rewarded path. showRewardedAd then picks the vendor.
     */
    public static void showVideo(String videoAdType, String adVentorType) {
        LogUtils.log(TAG, "showVideo type: key-> " + videoAdType + "   adVentorType -> " + adVentorType);
        Ad.getInstance().showRewardedAd(videoAdType, adVentorType);
    }

    public static void showFullScreenVideo(String videoAdType, String adVentorType) {
        LogUtils.log(TAG, "showFullScreenVideo key:  " + videoAdType + "    adVentorType: " + adVentorType);

        // CSJ-only builds, or a CSJ vendor string, get the full-screen ad. Any other vendor falls
        // back to the rewarded path, which then picks the YLH reward ad. Example: the flag is
        // false and adVentorType is not CSJ's string, so the call goes to showRewardedAd and ends
        // at mYlhRewardVideoAd.
        if (Constants.IS_CSJ_ONLY || adVentorType.equals(AdVentorType.CSJ.getVentorType())) {
            Ad.getInstance().showFullScreenVideoAd(videoAdType, adVentorType);
        } else {
            Ad.getInstance().showRewardedAd(videoAdType, adVentorType);
        }
    }

    public static void showSplash() {
        LogUtils.log(TAG, "showSplash ........");
        Ad.getInstance().showSplashAd();
    }

    public static Ad getInstance() {
        return sInstance;
    }

    /**
     * Stays null until init. Every show and hide method dereferences it, so calling one earlier
     * throws NullPointerException.
     */
    Cocos2dxActivity mContext = null;
    private FrameLayout mNativeExpressAdContainer = null;
    private FrameLayout mBannerAdContainer = null;
    FrameLayout mSplashAdContainer = null;


    /**
     * Built in init with IDs from BuildConfig. CSJ and YLH each have their own reward ad, so
     * either vendor can serve a rewarded video.
     */
    private BaseRewardVideoAd mCsjRewardVideoAd;
    private BaseRewardVideoAd mYlhRewardVideoAd;
    private BaseFullScreenVideoAd mCsjFullScreenVideoAd;

    private BaseNativeExpressAd mNativeExpressAd;
    private BaseBannerAd mCsjBannerExpressAd;
    private BaseSplashAd mSplashAd;

    /**
     * Milliseconds that every video and splash event waits on mHandler before handleMsg runs.
     * Banner events are not delayed.
     */
    private static final int VideoCallbackDelayTime = 200;

    /**
     * Stores the three containers that the show methods lay out, and builds one wrapper per ad
     * format. Only the wrappers listed in loadAds are preloaded.
     */
    public void init(Cocos2dxActivity activity,
                     FrameLayout nativeExpressAdContainer,
                     FrameLayout bannerContainer,
                     FrameLayout splashAdContainer) {
        mContext = activity;
        mNativeExpressAdContainer = nativeExpressAdContainer;
        mBannerAdContainer = bannerContainer;
        mSplashAdContainer = splashAdContainer;

        mSplashAd = new CsjSplashAd(mContext, BuildConfig.CSJ_SPLASH_AD_ID);
        mNativeExpressAd = new CsjNativeExpressAd(mContext, BuildConfig.CSJ_NATIVE_EXPRESS_AD_ID);
        mCsjBannerExpressAd = new CsjBannerExpressAd(mContext, BuildConfig.CSJ_BANNERAD);
        mCsjFullScreenVideoAd = new CsjFullScreenVideoAd(mContext, BuildConfig.CSJ_FULLSCREEN_VIDEO_AD_ID);
        mCsjRewardVideoAd = new CsjRewardedAd(mContext, BuildConfig.CSJ_REWARD_VIDEO_AD_ID);
        mYlhRewardVideoAd = new GDTRewardVideoAd(mContext, BuildConfig.YLH_REWARD_VIDEO_AD_POS_ID);
    }

    /**
     * Preloads the native express ad, the full-screen ad and both reward ads. The splash ad loads
     * only when showSplashAd runs, and loadAds never calls the banner's loadAd.
     */
    public final void loadAds() {
        LogUtils.log(TAG, "loadAds ..................");

        mNativeExpressAd.loadAd();
        mCsjFullScreenVideoAd.loadAd();
        mCsjRewardVideoAd.loadAd();
        mYlhRewardVideoAd.loadAd();
    }


    /**
     * The container is made visible before the splash loads into it. Reward and skip events are
     * ignored, while show, click, close and error are forwarded as splash codes.
     */
    private void showSplashAd() {
        mContext.runOnUiThread(() -> {
            mSplashAdContainer.setVisibility(View.VISIBLE);
            mSplashAd.loadAd(mSplashAdContainer, new AdListener() {

                @Override
                public void onError(int code, String message) {
                    mHandler.sendEmptyMessageDelayed(SPLASH_ERROR_FLAG, VideoCallbackDelayTime);
                }

                @Override
                public void onAdClick() {
                    mHandler.sendEmptyMessageDelayed(SPLASH_CLICK_FLAG, VideoCallbackDelayTime);
                }

                @Override
                public void onAdClose() {
                    mHandler.sendEmptyMessageDelayed(SPLASH_CLOSE_FLAG, VideoCallbackDelayTime);
                }

                @Override
                public void onReward(boolean b, int i, String s) {
                }

                @Override
                public void onSkipped() {
                }

                @Override
                public void onAdShow() {
                    mHandler.sendEmptyMessageDelayed(SPLASH_SHOW_FLAG, VideoCallbackDelayTime);
                }
            });
        });
    }


    /**
     * Uses CSJ's reward ad when the CSJ-only flag is set or the vendor matches CSJ, and otherwise
     * uses YLH's. Success reaches JavaScript only through onReward, because onAdClose posts
     * nothing.
     */
    private void showRewardedAd(String type, String adVentorType) {
        LogUtils.log(TAG, "showRewardedAd key: " + type);
        mContext.runOnUiThread(() -> ((Constants.IS_CSJ_ONLY || adVentorType.equals(AdVentorType.CSJ.getVentorType())) ? mCsjRewardVideoAd : mYlhRewardVideoAd).showAd(new AdListener() {
            @Override
            public void onReward(boolean b, int i, String s) {
                mHandler.sendEmptyMessageDelayed(VIDEO_REWARD_FLAG, VideoCallbackDelayTime);
            }

            @Override
            public void onError(int code, String message) {
                mHandler.sendEmptyMessageDelayed(VIDEO_ERROR_FLAG, VideoCallbackDelayTime);
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdShow() {
                mHandler.sendEmptyMessageDelayed(VIDEO_SHOW_FLAG, VideoCallbackDelayTime);
            }

            @Override
            public void onAdClick() {
                mHandler.sendEmptyMessageDelayed(VIDEO_CLICK_FLAG, VideoCallbackDelayTime);
            }

            @Override
            public void onSkipped() {
                mHandler.sendEmptyMessageDelayed(VIDEO_SKIPPED_FLAG, VideoCallbackDelayTime);
            }
        }));
    }

    /**
     * Each case posts evalString to the GL thread, where the Cocos JavaScript engine runs. Unknown
     * codes fall through to default and are ignored.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            // video [500, 599]
            case VIDEO_ERROR_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Platform.ad.impl.videoFailCallback()"));
                break;
            case VIDEO_SHOW_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Platform.ad.impl.videoShowCallback()"));
                break;
            case VIDEO_CLICK_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Platform.ad.impl.videoClickCallback()"));
                break;
            // The close code falls through to the reward code, so both call videoSuccessCallback.
            case VIDEO_CLOSE_FLAG:
            case VIDEO_REWARD_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Platform.ad.impl.videoSuccessCallback()"));
                break;
            // A skip reports an abort rather than a success, so the game can withhold the reward.
            case VIDEO_SKIPPED_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Platform.ad.impl.videoAbortCallback()"));
                break;
            // splash [600, 699]
            case SPLASH_SHOW_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Platform.ad.impl.splashSuccessCallback()"));
                break;
            case SPLASH_CLICK_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Platform.ad.impl.splashClickCallback()"));
                break;
            case SPLASH_CLOSE_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Platform.ad.impl.splashCloseCallback()"));
                break;
            case SPLASH_ERROR_FLAG:
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Platform.ad.impl.splashFailureCallback()"));
                break;
            default:
                break;

        }
    }


    /**
     * Constructed with this Ad as its WeakHandler.IHandler, so handleMsg receives the codes posted
     * here.
     */
    final WeakHandler mHandler = new WeakHandler(this);

    /**
     * Always shows the CSJ full-screen ad. videoType is only logged. Its events use the same video
     * codes as the rewarded path, so JavaScript cannot tell the two apart.
     */
    private void showFullScreenVideoAd(String videoType, String adVentorType) {
        LogUtils.log(TAG, "showFullScreenVideoAd key: " + videoType);
        mContext.runOnUiThread(() -> mCsjFullScreenVideoAd.showAd(new AdListener() {
            @Override
            public void onReward(boolean b, int i, String s) {
                mHandler.sendEmptyMessageDelayed(VIDEO_REWARD_FLAG, VideoCallbackDelayTime);
            }

            @Override
            public void onError(int code, String message) {
                mHandler.sendEmptyMessageDelayed(VIDEO_ERROR_FLAG, VideoCallbackDelayTime);
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdShow() {
                mHandler.sendEmptyMessageDelayed(VIDEO_SHOW_FLAG, VideoCallbackDelayTime);
            }

            @Override
            public void onAdClick() {
                mHandler.sendEmptyMessageDelayed(VIDEO_CLICK_FLAG, VideoCallbackDelayTime);
            }

            @Override
            public void onSkipped() {
                mHandler.sendEmptyMessageDelayed(VIDEO_SKIPPED_FLAG, VideoCallbackDelayTime);
            }
        }));
    }

    private void showFeedAd(String bannerKey, int topPos) {
        mContext.runOnUiThread(() -> {
        });

    }

    private void hideFeedAd() {
        mContext.runOnUiThread(() -> {
        });
    }

    /**
     * Moves the container down by topPos through its FrameLayout.LayoutParams. For example, topPos
     * 120 sets topMargin to 120 pixels. The cast requires the container to sit inside a
     * FrameLayout, or a ClassCastException is thrown.
     */
    private void showNativeExpressAd(int topPos) {
        LogUtils.log(TAG, "showNativeExpressAd          top---> " + topPos);
        mContext.runOnUiThread(() -> {
            if (mNativeExpressAdContainer != null) {
                // The params are modified in place and then set again, so the new margin triggers
                // a layout pass.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mNativeExpressAdContainer.getLayoutParams();
                layoutParams.topMargin = topPos;
                mNativeExpressAdContainer.setLayoutParams(layoutParams);
                mNativeExpressAdContainer.setVisibility(View.VISIBLE);

                if (mNativeExpressAd != null) {
                    mNativeExpressAd.showAd(mNativeExpressAdContainer, new AdListener() {

                        @Override
                        public void onError(int code, String message) {
                            // Banner events go straight to the GL thread, without the handler
                            // delay used for videos.
                            mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Platform.ad.impl.bannerNoAdCallback()"));
                        }

                        @Override
                        public void onAdClick() {
                            mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Platform.ad.impl.bannerClickCB()"));
                        }

                        @Override
                        public void onAdClose() {
                        }

                        @Override
                        public void onReward(boolean b, int i, String s) {
                        }

                        @Override
                        public void onSkipped() {
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.log(TAG, "onAdShow ..................");
                            mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Platform.ad.impl.bannerSuccessCallback()"));
                        }
                    });
                }
            }
        });
}

    /**
     * INVISIBLE hides the container but keeps its layout space. The container is hidden first and
     * the ad second, the reverse of hideBanner.
     */
    private void hideNativeExpressAd() {
        mContext.runOnUiThread(() -> {
            if (mNativeExpressAdContainer != null)
                mNativeExpressAdContainer.setVisibility(View.INVISIBLE);
            if (mNativeExpressAd != null) {
                mNativeExpressAd.hideAd();
            }
        });
    }


    /**
     * Follows the same layout steps as showNativeExpressAd, but logs an error if the container or
     * ad is null instead of doing nothing silently.
     */
    private void showBanner(int topPos) {
        LogUtils.log(TAG, "showBanner          top---> " + topPos);
        mContext.runOnUiThread(() -> {
            if (mBannerAdContainer != null) {

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBannerAdContainer.getLayoutParams();
                layoutParams.topMargin = topPos;
                mBannerAdContainer.setLayoutParams(layoutParams);
                mBannerAdContainer.setVisibility(View.VISIBLE);

                if (mCsjBannerExpressAd != null) {
                    mCsjBannerExpressAd.showAd(mBannerAdContainer, new AdListener() {
                        @Override
                        public void onError(int code, String message) {
                            mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Platform.ad.impl.bannerNoAdCallback()"));
                        }

                        @Override
                        public void onAdClick() {
                            mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Platform.ad.impl.bannerClickCB()"));
                        }

                        @Override
                        public void onAdClose() {
                        }

                        @Override
                        public void onReward(boolean b, int i, String s) {
                        }

                        @Override
                        public void onSkipped() {
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.log(TAG, "onAdShow ..................");
                            mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Platform.ad.impl.bannerSuccessCallback()"));
                        }
                    });
                } else Log.e(TAG, "CsjBannerExpressAd == null");
            } else Log.e(TAG, "bannerContainer == null");

        });
    }

    /**
     * Asks the banner ad to hide first, then hides its container.
     */
    private void hideBanner() {
        mContext.runOnUiThread(() -> {
            if (mCsjBannerExpressAd != null)
                mCsjBannerExpressAd.hideAd();
            if (mBannerAdContainer != null) {
                mBannerAdContainer.setVisibility(View.INVISIBLE);
            }

        });
    }

}
