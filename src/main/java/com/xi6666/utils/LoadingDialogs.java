/*
 * Builds a loading dialog whose image view loops through twelve frames at 100 ms each, and returns
 * it with the area behind the window dimmed by half. The dialog comes from passing an AlertDialog
 * builder with the Translucent_Dialog style to VdsAgent.showAlertDialogBuilder. Its content view
 * and dim amount are then replaced with the inflated layout and 0.5.
 */
package com.xi6666.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.xi6666.R;

public class LoadingDialogs {

    public static Dialog showLoadingDialog(Context context) {
        // The builder gets the Translucent_Dialog style, so the dialog window takes its look from
        // that theme.
        Dialog dialog = VdsAgent.showAlertDialogBuilder(new AlertDialog.Builder(context, R.style.Translucent_Dialog));
        // Inflated with no parent, so layout params declared on the layout's root element aren't
        // applied.
        View view = android.view.View.inflate(context, R.layout.waitdialog,
                null);
        ImageView imageView = (ImageView) view
                .findViewById(R.id.wait_dialog_iv);
        // Frames are added in order, loading1 to loading12, so a full cycle takes 12 × 100 = 1200
        // ms.
        AnimationDrawable animationDrawable = new AnimationDrawable();

        // 添加帧
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.loading1), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.loading2), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.loading3), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.loading4), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.loading5), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.loading6), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.loading7), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.loading8), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.loading9), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.loading10), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.loading11), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(
                R.drawable.loading12), 100);
        // 设置背景
        imageView.setBackgroundDrawable(animationDrawable);
        // false makes the animation repeat until stopped instead of halting on the last frame.
        animationDrawable.setOneShot(false);
        // 开始
        animationDrawable.start();

        // Replaces whatever content the builder produced with the inflated layout that holds the
        // animated image view.
        dialog.setContentView(view);
        WindowManager.LayoutParams attributes = dialog.getWindow()
                .getAttributes();
        // dimAmount runs from 0, no dimming, to 1, fully opaque; 0.5 darkens the screen behind the
        // dialog halfway.
        attributes.dimAmount = 0.5f;
        // The changed attributes object is set back on the window so the new dim amount takes
        // effect.
        dialog.getWindow().setAttributes(attributes);
        return dialog;
    }
}
