// Stand-in for kongzue DialogV3's CustomDialog: an android.app.Dialog showing the inflated layout;
// onBind gets the dialog and the layout's root view before it is shown.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Shows a plain android.app.Dialog with a transparent, full-width window, whereas kongzue DialogV3
 * hosts its dialogs in a DialogFragment and applies its own styles.
 */
public class CustomDialog {

    private final Dialog dialog;

    private CustomDialog(AppCompatActivity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static CustomDialog show(AppCompatActivity activity, @LayoutRes int layoutResId,
                                    OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(layoutResId, null);
        customDialog.dialog.setContentView(view);
        Window window = customDialog.dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (onBindView != null) {
            onBindView.onBind(customDialog, view);
        }
        customDialog.dialog.show();
        return customDialog;
    }

    public void doDismiss() {
        dialog.dismiss();
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }
}
