/*
 * Stand-in for the Cocos2d-x engine's bridge to the game's script, which is not rebuilt here. The
 * engine evaluates the script; this stand-in writes it to android.util.Log under TAG, so that a run
 * can read what the game's script was sent.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
