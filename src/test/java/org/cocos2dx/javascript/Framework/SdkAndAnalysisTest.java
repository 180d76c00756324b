/*
 * Checks SDK's version, channel and device-id answers and how Analysis forwards to the Umeng
 * analytics SDK. Mockito static mocks replace the static calls on MobclickAgent and UMConfigure.
 * They exist only inside each try block, so every verify must run before its block closes.
 */
package org.cocos2dx.javascript.Framework;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.LaunchedAppTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SdkAndAnalysisTest extends LaunchedAppTest {

    @Test
    public void appVersionAndChannel() {
        // Version and channel come from the build, so these expected values follow its
        // configuration.
        assertEquals("1.0.3", SDK.getAppVersion());
        assertEquals("baibao", SDK.getChannel());
    }

    @Test
    public void deviceIdsWithAndWithoutPhoneStatePermission() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setSubscriberId("460001234567890");
        // The Android ID and the subscriber id are joined with |.
        assertEquals("a1b2c3d4|460001234567890", SDK.getOpenIdAndIMSI());

        telephony.setReadPhoneStatePermission(false);
        // Without READ_PHONE_STATE the subscriber id is empty, but the separator stays.
        assertEquals("a1b2c3d4|", SDK.getOpenIdAndIMSI());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> sentEvent(String extraStr) {
        try (MockedStatic<MobclickAgent> agent = mockStatic(MobclickAgent.class)) {
            Analysis.sendEvent("click", "home", "e1", "Start", extraStr);
            ArgumentCaptor<Map<String, String>> map = ArgumentCaptor.forClass(Map.class);
            agent.verify(() -> MobclickAgent.onEvent(any(Context.class), eq("e1"), map.capture()));
            return map.getValue();
        }
    }

    /**
     * Builds the expected map from key/value pairs, then adds the three event keys last. Those
     * keys therefore override any pair that uses the same key.
     */
    private static Map<String, String> withEventKeys(String... pairs) {
        Map<String, String> expected = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) expected.put(pairs[i], pairs[i + 1]);
        expected.put("eventType", "click");
        expected.put("pageId", "home");
        expected.put("eventName", "Start");
        return expected;
    }

    @Test
    public void eventReachesMobclickAgentWithTheParsedMap() {
        try (MockedStatic<MobclickAgent> agent = mockStatic(MobclickAgent.class)) {
            // In this string, b= keeps b with an empty value, while c, which has no =, is dropped.
            Analysis.sendEvent("click", "home", "e1", "Start", "a=1&b=&c");
            // e1 arrives as onEvent's event id, not as a map entry.
            agent.verify(() -> MobclickAgent.onEvent(activity, "e1", withEventKeys("a", "1", "b", "")));
        }
    }

    @Test
    public void extraStringParsingRules() {
        assertEquals(withEventKeys("k", "v"), sentEvent("k=v"));
        // A null extra string adds nothing.
        assertEquals(withEventKeys(), sentEvent(null));
        // Only the text between the first and second = is kept, so a=1=2 gives a=1.
        assertEquals(withEventKeys("a", "1"), sentEvent("a=1=2"));
        // A repeated key keeps its last value.
        assertEquals(withEventKeys("a", "2"), sentEvent("a=1&a=2"));
        // An event key in the extra string is overwritten by the event's own value, so the map
        // equals the base map.
        assertEquals(withEventKeys(), sentEvent("eventType=x"));
    }

    @Test
    public void startAndLifecycleReachTheAnalyticsSdk() {
        try (MockedStatic<UMConfigure> configure = mockStatic(UMConfigure.class);
             MockedStatic<MobclickAgent> agent = mockStatic(MobclickAgent.class)) {
            // A second activity is launched inside the mocks because the inherited one started
            // before the mocks existed.
            ActivityController<AppActivity> started = Robolectric.buildActivity(AppActivity.class).setup();
            AppActivity app = started.get();
            // init receives the activity, the app key, the channel, the phone device type and a
            // null push secret.
            configure.verify(() -> UMConfigure.init(app, "YOUR_UMENG_APP_KEY", "baibao", UMConfigure.DEVICE_TYPE_PHONE, null));
            agent.verify(() -> MobclickAgent.onResume(app));
            started.pause();
            agent.verify(() -> MobclickAgent.onPause(app));
        }
    }
}
