/*
 * Builds a timed toast-like dialog. The Builder collects text, icon, asset image, duration and
 * mask, and create inflates dialog_toast, applies them and schedules dismissal. The caller must
 * still call show, and only the timer closes it.
 */
package org.cocos2dx.javascript.Framework.PlatformImpl;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramerix.emperor.R;

import org.cocos2dx.javascript.Utils.ImageUtil;

public class ToastDialog extends Dialog {

    public ToastDialog(@NonNull Context context) {
        super(context);
    }

    public ToastDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context context;
        private String title;
        private String icon = "success";
        private String image;
        /**
         * Display time in milliseconds, used as the postDelayed delay.
         */
        private int duration = 1500;
        private Boolean mask = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIcon(String icon) {
            // Only success, loading or none are accepted. Any other value keeps the previous icon,
            // so setIcon("error") leaves success, and a null argument throws.
            if (icon.equals("success") || icon.equals("loading") || icon.equals("none")) {
                this.icon = icon;
            }
            return this;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setMask(Boolean mask) {
            this.mask = mask;
            return this;
        }

        public ToastDialog create() {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null);

            // The boxed mask is unboxed here, so a null passed to setMask throws. true picks
            // MyDialogStyle, false ToastDialogStyle.
            ToastDialog dialog = new ToastDialog(context, mask ? R.style.MyDialogStyle : R.style.ToastDialogStyle);
            TextView textView = layout.findViewById(R.id.toast_text);
            ImageView imageView = layout.findViewById(R.id.toast_image);
            dialog.setContentView(layout);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            textView.setText(title);
            // A non-empty asset image wins over the icon. Otherwise success and loading map to
            // drawables, and none hides the image view.
            if (image != null && !image.isEmpty()) {
                imageView.setImageBitmap(ImageUtil.getBitmapFromAssetsFile(context, image));
            } else if (icon.equals("success")) {
                imageView.setImageResource(R.drawable.ic_success);
            } else if (icon.equals("loading")) {
                imageView.setImageResource(R.drawable.dialog_loading);
            } else {
                imageView.setVisibility(View.GONE);
            }
            if (!mask) {
                // Without a mask the window is non-focusable, so key input and outside touches
                // reach the window beneath.
                dialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            // The timer starts at create, not show, and the Handler binds to the calling thread's
            // Looper, so create must run on a Looper thread. Showing 500 ms after a default create
            // leaves about 1000 ms.
            new Handler().postDelayed(dialog::dismiss, duration);
            return dialog;
        }
    }


}
