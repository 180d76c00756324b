/*
 * Hosts the game: on creation it stacks three invisible ad containers over the content, sets up
 * SDK, Platform and Analysis with this activity, hands the containers to the Ad singleton and
 * starts loading ads. The containers must exist before Ad.init receives them, and Ad.init must
 * come before loadAds. Resume, pause and destroy go to Analysis after the superclass has handled
 * them.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.Framework.Ad;
import org.cocos2dx.javascript.Framework.Analysis;
import org.cocos2dx.javascript.Framework.Platform;
import org.cocos2dx.javascript.Framework.SDK;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: it lays the ad containers over the game and starts the parts that the
 * game's script calls.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content parent is a FrameLayout; Ad moves the containers by their top margin.
        FrameLayout nativeExpressAdContainer = addAdContainer(ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout bannerAdContainer = addAdContainer(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The splash container fills the screen, while the other two only wrap their ad's height.
        FrameLayout splashAdContainer = addAdContainer(ViewGroup.LayoutParams.MATCH_PARENT);

        SDK.init(this);
        Platform.init(this);
        Analysis.initActivity(this);
        Ad.getInstance().init(this, nativeExpressAdContainer, bannerAdContainer, splashAdContainer);
        Ad.getInstance().loadAds();
    }

    /**
     * Adds a full-width container of the given height over the existing content and returns it. A
     * FrameLayout draws later children above earlier ones.
     */
    private FrameLayout addAdContainer(int height) {
        FrameLayout container = new FrameLayout(this);
        // Starts INVISIBLE so nothing covers the game until Ad shows it.
        container.setVisibility(View.INVISIBLE);
        addContentView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return container;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analysis.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analysis.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Analysis.onDestroy();
    }
}
