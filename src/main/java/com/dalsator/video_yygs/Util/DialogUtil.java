/*
 * Builds a dialog from dialog_tip, sets the message, shows it and returns it to the caller. The
 * dialog is dismissed before the listener runs. The listener is called without a null check, so
 * one must be given.
 */
package com.dalsator.video_yygs.Util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalsator.video_yygs.R;

public class DialogUtil {
    public interface OnDialogClickListener {
        void onClick(Dialog dialog, View view);
    }

    /** A tip with one button, gx; a tap closes the dialog and reaches the listener. */
    public static Dialog showTipDialog(Context context, String msg, OnDialogClickListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_tip);
        ((TextView) dialog.findViewById(R.id.tip)).setText(msg);
        dialog.findViewById(R.id.gx).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(dialog, v);
        });
        dialog.show();
        return dialog;
    }
}
