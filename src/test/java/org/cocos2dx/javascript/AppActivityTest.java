/*
 * Checks that launching AppActivity leaves the three ad containers hidden inside a FrameLayout and
 * that Platform and SDK give real answers afterwards.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.cocos2dx.javascript.Framework.Platform;
import org.cocos2dx.javascript.Framework.SDK;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import android.widget.FrameLayout;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest extends LaunchedAppTest {

    @Test
    public void startLaysTheAdContainersAndInitialisesTheParts() {
        assertTrue(activity.getWindow().getDecorView().isShown());
        for (int i = 0; i < 3; i++) {
            View container = container(i);
            assertTrue(container.getParent() instanceof FrameLayout);
            assertTrue(container.getLayoutParams() instanceof FrameLayout.LayoutParams);
            assertEquals(View.INVISIBLE, container.getVisibility());
        }
        // The test expects a non-empty answer, and fixed placeholder text would fail the next
        // check.
        assertNotEquals("", Platform.getSystemInfoSync());
        assertNotEquals("openId|imsi", SDK.getOpenIdAndIMSI());
        // Runs the activity through pause, stop and destroy so the lifecycle forwarding also runs
        // without error.
        controller.pause().stop().destroy();
    }
}
