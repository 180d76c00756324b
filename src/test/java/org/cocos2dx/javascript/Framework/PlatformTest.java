/*
 * Drives Platform's toast, loading, modal and system-info calls and inspects the dialogs they open
 * through Robolectric's record of the latest dialog. Toasts close after their duration, loading
 * stays until it is hidden, and a new toast or loading dismisses the one showing. Each modal
 * button dismisses the dialog and reports the chosen button, then completion, to the script.
 */
package org.cocos2dx.javascript.Framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramerix.emperor.R;

import org.cocos2dx.javascript.Framework.PlatformImpl.LoadingDialog;
import org.cocos2dx.javascript.LaunchedAppTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest extends LaunchedAppTest {

    /**
     * Each check must read the latest dialog right after the call that opened it, before another
     * dialog replaces it in the record.
     */
    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static ImageView image(Dialog dialog) {
        return dialog.findViewById(R.id.toast_image);
    }

    private static int imageResource(Dialog dialog) {
        // The ImageView holds a drawable rather than an id, so the id the drawable was created
        // from is compared.
        return shadowOf(image(dialog).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void toastShowsTitleAndIconThenDismissesItself() {
        // The fourth argument is the display time: with 1500 the toast is still showing at 1400 ms
        // and gone by 1500 ms.
        Platform.showToast("Saved", "success", "", 1500, false);
        Dialog toast = latest();
        assertTrue(toast.isShowing());
        assertEquals("Saved", text(toast, R.id.toast_text));
        assertEquals(R.drawable.ic_success, imageResource(toast));

        // Showing the dialog runs frames that move the clock on a little.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertTrue(toast.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(toast.isShowing());
    }

    @Test
    public void toastIconImageAndReplacementRules() {
        // The loading icon uses the same image as the loading dialog.
        Platform.showToast("Wait", "loading", "", 5000, true);
        Dialog loadingToast = latest();
        assertEquals(R.drawable.dialog_loading, imageResource(loadingToast));

        // A second toast replaces the first.
        Platform.showToast("Plain", "none", null, 5000, false);
        Dialog plain = latest();
        assertFalse(loadingToast.isShowing());
        // Icon none hides the image view entirely rather than leaving an empty slot.
        assertEquals(View.GONE, image(plain).getVisibility());

        // An unknown icon keeps the success icon.
        Platform.showToast("Odd", "star", "", 5000, false);
        assertEquals(R.drawable.ic_success, imageResource(latest()));

        // An image name wins over the icon: it is read from the assets, where this one is missing.
        Platform.showToast("Missing", "success", "missing.png", 5000, false);
        Dialog missing = latest();
        // The missing asset decodes to null, which leaves a BitmapDrawable with no bitmap and
        // raises no error.
        assertNull(((BitmapDrawable) image(missing).getDrawable()).getBitmap());

        // hideToast closes the current toast before its 5000 ms run out.
        Platform.hideToast();
        assertFalse(missing.isShowing());
    }

    @Test
    public void loadingShowsUntilHiddenAndTellsTheScript() {
        Platform.showLoading("Loading", true);
        Dialog first = latest();
        assertTrue(first instanceof LoadingDialog);
        assertTrue(first.isShowing());
        assertEquals("Loading", text(first, R.id.toast_text));
        assertEquals(R.drawable.dialog_loading, imageResource(first));
        // The script hears success, then completion, as soon as the dialog is shown.
        assertEquals(List.of("window.Platform.impl.showLoadingSuccess()",
                "window.Platform.impl.showLoadingComplete()"), script());

        // A full minute of idle time shows that loading has no timer, unlike a toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(first.isShowing());

        Platform.showLoading("Again", false);
        Dialog second = latest();
        // Each call builds a new dialog and dismisses the old one instead of reusing it.
        assertNotSame(first, second);
        assertFalse(first.isShowing());
        Platform.hideLoading();
        assertFalse(second.isShowing());
    }

    @Test
    public void modalButtonsDismissAndAnswerTheScript() {
        String[] buttons = {"cancel", "confirm"};
        for (String button : buttons) {
            // The log is cleared first so only this modal's callbacks are compared.
            ShadowLog.clear();
            Platform.showModal("Quit", "Leave the game?", true, "No", "Yes");
            Dialog modal = latest();
            assertEquals("Quit", text(modal, R.id.tv_alert_title));
            assertEquals("Leave the game?", text(modal, R.id.tv_alert_content));
            assertEquals("No", text(modal, R.id.btn_alert_cancel));
            assertEquals("Yes", text(modal, R.id.btn_alert_ok));

            modal.findViewById(button.equals("cancel") ? R.id.btn_alert_cancel : R.id.btn_alert_ok).performClick();
            assertFalse(modal.isShowing());
            // The success callback carries the button name in quotes, such as
            // showModalSuccessCallback("confirm").
            assertEquals(List.of("window.Platform.impl.showModalSuccessCallback(\"" + button + "\")",
                    "window.Platform.impl.showModalCompleteCallback()"), script());
        }
    }

    @Test
    public void modalWithoutCancelTitleOrConfirmText() {
        // Passes an empty title, false for showing cancel and an empty confirm text.
        Platform.showModal("", "Only OK", false, "No", "");
        Dialog modal = latest();
        assertEquals(View.GONE, modal.findViewById(R.id.tv_alert_title).getVisibility());
        assertEquals(View.GONE, modal.findViewById(R.id.btn_alert_cancel).getVisibility());
        // The line view is hidden together with the cancel button.
        assertEquals(View.GONE, modal.findViewById(R.id.v_alert_line).getVisibility());
        // An empty confirm text falls back to the default label.
        assertEquals("确定", text(modal, R.id.btn_alert_ok));
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-mdpi")
    public void systemInfoGivesScreenAndSafeArea() {
        // Fields are separated by |: width and height, a second width and height, then the safe
        // area 0, 0, 400, 800 with no cutout, and an empty trailing field.
        assertEquals("400|800|400|800|0|0|400|800|", Platform.getSystemInfoSync());
    }
}
