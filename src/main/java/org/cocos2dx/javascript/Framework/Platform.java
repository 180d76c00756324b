/*
 * Shows toast, loading and modal dialogs on behalf of the JavaScript game and reports screen size
 * back to it. All state is static and bound to one activity through init, which must run first.
 * Dialogs are created and dismissed on the UI thread, and results return to JavaScript as
 * evalString calls on the GL thread. At most one toast and one loading dialog are kept, and each
 * new one replaces the one before.
 */
package org.cocos2dx.javascript.Framework;

import android.annotation.SuppressLint;
import android.util.Log;

import org.cocos2dx.javascript.Framework.PlatformImpl.LoadingDialog;
import org.cocos2dx.javascript.Framework.PlatformImpl.ModalDialog;
import org.cocos2dx.javascript.Framework.PlatformImpl.ToastDialog;
import org.cocos2dx.javascript.Utils.LogUtils;
import org.cocos2dx.javascript.Utils.ScreenInfoUtils;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 平台
 */
public class Platform {
    private final static String TAG = Platform.class.getSimpleName();

    @SuppressLint("StaticFieldLeak")
    private static Cocos2dxActivity mContext = null;
    private static ToastDialog toast = null;
    private static LoadingDialog loading = null;

    public static void init(Cocos2dxActivity context) {
        mContext = context;
    }

    /**
     * hideToast runs inside the UI runnable. Activity.runOnUiThread runs immediately when already
     * on the UI thread, so the old toast is dismissed before the new one is created.
     */
    public static void showToast(String title, String icon, String image, int duration, boolean mask) {
        LogUtils.log(TAG, "showToast........");
        mContext.runOnUiThread(() -> {
            hideToast();
            toast = new ToastDialog.Builder(mContext)
                    .setTitle(title).setIcon(icon).setImage(image).setDuration(duration)
                    .setMask(mask)
                    .create();
            toast.show();
        });
    }

    public static void hideToast() {
        mContext.runOnUiThread(() -> {
            if (toast != null) {
                toast.dismiss();
                toast = null;
            }
        });
    }

    /**
     * hideLoading posts to the UI thread before the show runnable does, so the old dialog is
     * dismissed before the new one is created.
     */
    public static void showLoading(final String title, final boolean mask) {
        LogUtils.log(TAG, "showLoading......");
        //先回收loading
        hideLoading();

        mContext.runOnUiThread(() -> {
            try {
                loading = new LoadingDialog.Builder(mContext)
                        .setMask(mask)
                        .setTitle(title)
                        .create();
                loading.show();
                // Sent only if create and show did not throw. The finally block always sends
                // showLoadingComplete, so JavaScript receives success then complete, or complete
                // alone.
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Platform.impl.showLoadingSuccess()"));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mContext.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("window.Platform.impl.showLoadingComplete()"));
            }
        });


    }

    public static void hideLoading() {
        LogUtils.log(TAG, "hideLoading .......................");
        mContext.runOnUiThread(() -> {
            if (loading != null) {
                LogUtils.log(TAG, "hideLoading before loading.dismiss.......................");

                loading.dismiss();
                loading = null;
            }
        });
    }

    /**
     * When showCancel is false, the cancel text is passed as null. Each button dismisses the
     * dialog, sends success with "cancel" or "confirm", and then sends complete.
     */
    public static void showModal(String title, String content, boolean showCancel, String cancelText, String confirmText) {
        LogUtils.log(TAG, "showModal......");
        mContext.runOnUiThread(() -> ModalDialog.showDialog(mContext, title, content, showCancel ? cancelText : null, confirmText, false,
                (dialog, which) -> {
                    dialog.dismiss();
                    mContext.runOnGLThread(() -> {
                        String callbackStr = "window.Platform.impl.showModalSuccessCallback(\"cancel\")";
                        LogUtils.log(TAG, "run: callbackStr" + callbackStr);
                        Cocos2dxJavascriptJavaBridge.evalString(callbackStr);
                        Cocos2dxJavascriptJavaBridge.evalString("window.Platform.impl.showModalCompleteCallback()");
                    });
                },
                (dialog, which) -> {
                    dialog.dismiss();
                    mContext.runOnGLThread(() -> {
                        String callbackStr = "window.Platform.impl.showModalSuccessCallback(\"confirm\")";
                        LogUtils.log(TAG, "run: callbackStr" + callbackStr);
                        Cocos2dxJavascriptJavaBridge.evalString(callbackStr);
                        Cocos2dxJavascriptJavaBridge.evalString("window.Platform.impl.showModalCompleteCallback()");
                    });

                }));
    }

    /**
     * Returns "" until init has run. Otherwise it returns pipe-separated values, each followed by
     * '|'. For example, a 1080x2340 screen with safe area {0,80,1080,2340} gives
     * "1080|2340|1080|2340|0|80|1080|2340|".
     */
    public static String getSystemInfoSync() {
        if (mContext == null) {
            Log.e(TAG, "getSystemInfoSync: must call init first");
            return "";
        }

        int screenWidth = ScreenInfoUtils.getRealWidth(mContext);
        int screenHeight = ScreenInfoUtils.getRealHeight(mContext);

        int[] safeArea = ScreenInfoUtils.getSafeArea(mContext);
        // 屏幕宽度
        // 屏幕高度
        // 可使用窗口宽度
        // 可使用窗口高度
        // 安全区域坐标
        StringBuilder builder = new StringBuilder();
        builder.append(screenWidth).append('|');
        builder.append(screenHeight).append('|');
        // The usable window size is reported as the full real screen size.
        builder.append(screenWidth).append('|');
        builder.append(screenHeight).append('|');
        for (int val : safeArea) builder.append(val).append('|');
        Log.d(TAG, "^^^^^^^^^^^^^^ getSystemInfoSync: " + builder);
        LogUtils.log(TAG, "getSystemInfoSync: " + builder);
        return builder.toString();
    }
}
