/*
 * Exercises Ad's static entry points against the launched activity. It checks container
 * visibility, top margins and the callbacks written to the game's script. Robolectric's main
 * looper only advances when idle moves it, so timed failures fire only as far as the test moves
 * the clock.
 */
package org.cocos2dx.javascript.Framework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.LaunchedAppTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdTest extends LaunchedAppTest {

    /**
     * The script callback expected whenever a reward or full-screen video cannot be shown.
     */
    private static final String VIDEO_FAIL = "window.Platform.ad.impl.videoFailCallback()";

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void bannerAndNativeExpressMoveToTopShowAndHide() {
        // The indices follow container order: NativeExpress uses container 0 and Banner uses
        // container 1.
        String[] types = {"NativeExpress", "Banner"};
        for (int i = 0; i < types.length; i++) {
            FrameLayout container = container(i);
            // A different top for each type (120, 121) shows that each container gets its own
            // margin.
            Ad.showBanner(types[i], 120 + i);
            assertEquals(View.VISIBLE, container.getVisibility());
            assertEquals(120 + i, ((FrameLayout.LayoutParams) container.getLayoutParams()).topMargin);
            // No ad loads in this run, so the script is told there is no ad, yet the container
            // still becomes visible.
            assertEquals(List.of("window.Platform.ad.impl.bannerNoAdCallback()"), script());
            Ad.hideBanner(types[i]);
            assertEquals(View.INVISIBLE, container.getVisibility());

            Ad.showBanner(types[i], 0);
            Ad.closeBanner(types[i]);
            assertEquals(View.INVISIBLE, container.getVisibility());
            // Clears the captured script lines so the next type's check sees only its own.
            ShadowLog.clear();
        }
    }

    @Test
    public void unknownBannerTypeIsIgnored() {
        // A type other than NativeExpress or Banner changes no container and sends nothing.
        Ad.showBanner("Feed", 50);
        Ad.closeBanner("Feed");
        for (int i = 0; i < 3; i++) {
            assertEquals(View.INVISIBLE, container(i).getVisibility());
        }
        assertEquals(Collections.emptyList(), script());
    }

    @Test
    public void rewardVideoFailsToScriptAfter200ms() {
        for (String vendor : new String[]{"csj", "ylh"}) {
            Ad.showVideo("level", vendor);
            // At 199 ms nothing has been sent, and one more millisecond delivers the failure.
            idle(199);
            assertEquals(Collections.emptyList(), script());
            idle(1);
            assertEquals(List.of(VIDEO_FAIL), script());
            ShadowLog.clear();
        }
    }

    @Test
    public void fullScreenVideoFailsToScript() {
        Ad.showFullScreenVideo("x", "csj");
        Ad.showFullScreenVideo("x", "ylh");
        idle(200);
        // Both vendors fail within the same 200 ms, with one callback each.
        assertEquals(List.of(VIDEO_FAIL, VIDEO_FAIL), script());
    }

    @Test
    public void splashShowsItsContainerAndFails() {
        Ad.showSplash();
        // The splash container becomes visible before the load result is known.
        assertEquals(View.VISIBLE, container(2).getVisibility());
        idle(200);
        assertEquals(List.of("window.Platform.ad.impl.splashFailureCallback()"), script());
    }
}
