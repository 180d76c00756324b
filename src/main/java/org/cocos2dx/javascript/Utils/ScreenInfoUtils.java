/*
 * Measures the full physical display, including the areas under the system bars, through the
 * default display's real metrics, and derives the safe area from the display cutout. Each call
 * reads the metrics again.
 */
package org.cocos2dx.javascript.Utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowManager;

public class ScreenInfoUtils {

    private static Display getDisplay(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics, unlike getMetrics, includes the areas the system bars cover.
        getDisplay(context).getRealMetrics(metrics);
        return metrics;
    }

    public static int getRealWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    public static int getRealHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    /**
     * Left, top, right, bottom of the safe area in real pixels: the whole screen less the display
     * cutout's safe insets, the whole screen where there is none.
     */
    public static int[] getSafeArea(Context context) {
        DisplayMetrics metrics = getRealMetrics(context);
        // Starts as the whole screen: left and top are 0, and right and bottom are the full width
        // and height.
        int[] safeArea = {0, 0, metrics.widthPixels, metrics.heightPixels};
        // Display.getCutout exists from API 29 on, so older devices keep the full-screen area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            DisplayCutout cutout = getDisplay(context).getCutout();
            if (cutout != null) {
                safeArea[0] = cutout.getSafeInsetLeft();
                safeArea[1] = cutout.getSafeInsetTop();
                // Right and bottom are edge coordinates, so the insets are subtracted from them. A
                // 1080x2340 screen with only an 80px top inset gives 0, 80, 1080, 2340.
                safeArea[2] -= cutout.getSafeInsetRight();
                safeArea[3] -= cutout.getSafeInsetBottom();
            }
        }
        return safeArea;
    }
}
