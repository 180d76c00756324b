/*
 * Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here. It is a plain Activity
 * with the one engine member the project calls: runOnGLThread, which the engine queues on its GL
 * thread and this stand-in runs at once on the calling thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(final Runnable runnable) {
        runnable.run();
    }
}
