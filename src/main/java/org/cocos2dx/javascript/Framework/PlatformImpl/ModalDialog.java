/*
 * Builds and shows a custom-styled confirmation dialog in one static call. It inflates
 * dialog_modal and fills or hides the title, content and cancel button from the given strings. It
 * then wires both buttons to the caller's listeners and returns the shown dialog so the caller can
 * dismiss it later.
 */
package org.cocos2dx.javascript.Framework.PlatformImpl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dramerix.emperor.R;

import org.cocos2dx.javascript.Utils.DensityUtils;

public class ModalDialog {

    /**
     * Synchronized on the class, so concurrent callers build dialogs one at a time; it does not
     * stop two dialogs from showing together.
     */
    synchronized public static AlertDialog showDialog(
            Context context, String title, String content,
            String cancelBtnText, String okBtnText,
            boolean cancelable,
            final DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {

        final AlertDialog dialog = new AlertDialog.Builder(context).create();

        dialog.setCanceledOnTouchOutside(cancelable);
        // The back key never dismisses the dialog, and neither button handler dismisses it, so the
        // listeners must call dismiss on the dialog they receive.
        dialog.setCancelable(false);
        View contentView = View.inflate(context, R.layout.dialog_modal, null);

        TextView tv_alert_title = contentView.findViewById(R.id.tv_alert_title);
        TextView tv_alert_content = contentView.findViewById(R.id.tv_alert_content);
        Button btn_alert_cancel = contentView.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = contentView.findViewById(R.id.btn_alert_ok);

        View v_alert_line = contentView.findViewById(R.id.v_alert_line);

        if(TextUtils.isEmpty(title)){
            tv_alert_title.setVisibility(View.GONE);
        }else{
            tv_alert_title.setText(title);
        }
        tv_alert_content.setText(TextUtils.isEmpty(content) ? "" : content);

        // An empty cancel label hides both the cancel button and the divider beside it, leaving
        // the OK button alone.
        if(TextUtils.isEmpty(cancelBtnText)){
            btn_alert_cancel.setVisibility(View.GONE);
            v_alert_line.setVisibility(View.GONE);
        }else{
            btn_alert_cancel.setText(cancelBtnText);
        }
        // The OK button is always visible and falls back to a default label. okListener must
        // therefore be non-null. cancelListener is needed only when cancel text is given.
        btn_alert_ok.setText(TextUtils.isEmpty(okBtnText) ? "确定" : okBtnText);

        btn_alert_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing BUTTON_NEGATIVE here and BUTTON_POSITIVE below lets one listener tell
                // the buttons apart.
                cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        });

        btn_alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                okListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // show() runs before the width and content are set because AlertDialog lays out its window
        // when shown. Setting contentView afterwards replaces the default layout, and the width is
        // fixed at 290 dp.
        dialog.show();
        dialog.getWindow().setLayout(DensityUtils.dip2px(context,290),WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(contentView);

        return dialog;
    }
}
