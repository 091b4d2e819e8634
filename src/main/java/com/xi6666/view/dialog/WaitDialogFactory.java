/*
 * Builds and shows the general loading dialog. It inflates the waitdialog layout and puts a
 * repeating twelve-frame AnimationDrawable on its ImageView background. It then obtains the shown
 * dialog from a Translucent_Dialog-themed AlertDialog.Builder, swaps in the inflated view as
 * content and half-dims the screen behind it. The dialog is already visible when returned, so the
 * caller's only remaining step is dismissing it. A fresh dialog and animation are made on every
 * call.
 */
package com.xi6666.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.xi6666.R;

public class WaitDialogFactory {
    public Dialog createWaitDialog(Context context) {
        Dialog dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Translucent_Dialog);
        View view = View.inflate(context, R.layout.waitdialog, null);
        ImageView iv = (ImageView) view.findViewById(R.id.wait_dialog_iv);
        //通过AnimationDrawable类来控制动画播放
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.loading1), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.loading2), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.loading3), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.loading4), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.loading5), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.loading6), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.loading7), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.loading8), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.loading9), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.loading10), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.loading11), 100);
        animationDrawable.addFrame(context.getResources().getDrawable(R.drawable.loading12), 100);
        iv.setBackgroundDrawable(animationDrawable);
        animationDrawable.setOneShot(false);
        animationDrawable.start();
        // setContentView comes after the dialog is shown, so the inflated view takes the place of
        // the builder's own layout.
        if(!(builder instanceof AlertDialog.Builder)) {
            dialog = builder.show();
        }else {
            dialog=VdsAgent.showAlertDialogBuilder((AlertDialog.Builder) builder);
        };
        dialog.setContentView(view);
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // A dimAmount of 0.5 shades the content behind the dialog at half strength.
        params.dimAmount = 0.5f;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }
}
