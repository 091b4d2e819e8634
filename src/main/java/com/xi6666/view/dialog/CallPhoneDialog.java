/*
 * Shows a confirmation dialog for calling a given phone number, built from an AlertDialog.Builder
 * with a custom layout whose title and message are filled in. After the dialog is shown, its
 * window is resized relative to the screen and given an empty BitmapDrawable background and an
 * animation style. Confirm dismisses the dialog and starts an ACTION_CALL intent for "tel:" plus
 * the number, but only if CALL_PHONE is already granted. Cancel only dismisses.
 */
package com.xi6666.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;

public class CallPhoneDialog  {
    private Context context;

    /**
     * The context must be an Activity, since showCallDialog casts it to read display metrics and
     * later starts the call from it.
     */
    public CallPhoneDialog(Context context) {
        this.context = context;
    }

    //拨打电话
    public void showCallDialog(String string) {
        // Final copy so the confirm listener can capture the number.
        final String phone=string;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = View.inflate(context, R.layout.delete_oilcard_diolag,null);
        final TextView sure = (TextView) layout.findViewById(R.id.diolag_sure);
        final TextView cansel = (TextView) layout.findViewById(R.id.diolag_cansel);
        final TextView title = (TextView) layout.findViewById(R.id.alert_title);
        final TextView content = (TextView) layout.findViewById(R.id.alert_content);
        title.setText("提示");
        content.setText("确定拨打电话号码:"+string+"吗?");
        builder.setView(layout);
        final AlertDialog dialog;
        if(!(builder instanceof AlertDialog.Builder)) {
            dialog = builder.show();
        }else {
            dialog=VdsAgent.showAlertDialogBuilder((AlertDialog.Builder) builder);
        }
        // Metrics are read after the dialog is shown, and the window size comes from them. On a
        // 1080×1920 screen the width becomes (int)(1080×0.792)=855 px and the height becomes
        // (int)(1920×0.247)=474 px.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setWindowAnimations(R.style.dialogAnima); //添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp. width = (int) ((dm.widthPixels *0.792)); // 宽度
        lp.height = (int) (dm.heightPixels * 0.247); // 高度
        dialog.getWindow().setAttributes(lp);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
                //打电话
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // If the permission is not granted, the dialog is already gone and no call starts.
                // No permission request is made here.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    context.startActivity(intent);
                }
            }
        });
        cansel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //关闭弹出窗
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }
}
