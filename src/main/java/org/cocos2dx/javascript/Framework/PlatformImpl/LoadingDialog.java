/*
 * Builds a dialog that shows the loading image above a title, inflated from the toast layout, in
 * one of two styles chosen by the mask flag. The Builder collects the context, title and mask, and
 * each create call makes a new dialog without showing it.
 */
package org.cocos2dx.javascript.Framework.PlatformImpl;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramerix.emperor.R;

/**
 * The toast's layout with the loading image and a title. It has no timer: it stays until it is
 * dismissed.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context context;
        private String title;
        private boolean mask = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * true selects MyDialogStyle, which dims what is behind; false selects ToastDialogStyle.
         */
        public Builder setMask(boolean mask) {
            this.mask = mask;
            return this;
        }

        public LoadingDialog create() {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null);
            // The theme is fixed when the dialog is constructed, so a setMask call made after
            // create does not change dialogs already built.
            LoadingDialog dialog = new LoadingDialog(context, mask ? R.style.MyDialogStyle : R.style.ToastDialogStyle);
            ((TextView) layout.findViewById(R.id.toast_text)).setText(title);
            ((ImageView) layout.findViewById(R.id.toast_image)).setImageResource(R.drawable.dialog_loading);
            dialog.setContentView(layout);
            // Neither Back nor a touch outside dismisses it, so it closes only through an explicit
            // dismiss.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
