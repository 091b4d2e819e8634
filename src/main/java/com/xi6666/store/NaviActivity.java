/*
 * Takes a store's longitude, latitude and address from the launching Intent, shows them, and on
 * the start button either offers a choice of installed map apps or asks whether to download one.
 * The three fields are filled from the extras in onCreate and read again later when the choice
 * dialog is built, so they stay null if an extra was missing. Of the two dialog buttons, one only
 * dismisses; the other dismisses and then opens a market page, with a toast when nothing can open
 * it.
 */
package com.xi6666.store;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.xi6666.R;
import com.xi6666.app.ToolbarActivity;
import com.xi6666.utils.AppInstallChecker;
import com.xi6666.view.dialog.NaviChoiceDialog;

/**
 * Navigation to a store: shows where it is and hands the route to the Baidu or Gaode map app.
 * With neither app installed it offers to download Gaode.
 */
public class NaviActivity extends ToolbarActivity {

    private String longitude;
    private String latitude;
    private String address;

    /**
     * Puts the three values in as string extras under the same keys that onCreate reads back, so
     * the key strings must match on both sides.
     */
    public static void start(Context context, String longitude, String latitude, String address) {
        Intent intent = new Intent(context, NaviActivity.class);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi);
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        address = getIntent().getStringExtra("address");
        ((TextView) findViewById(R.id.navi_address_tv)).setText(address);
        ((TextView) findViewById(R.id.navi_location_tv)).setText(longitude + "," + latitude);
        // The start button's click goes through a created listener object rather than a lambda.
        findViewById(R.id.navi_start_btn).setOnClickListener(ActivityClickListener.create(this));
    }

    @Override
    public String getTitleText() {
        return "门店导航";
    }

    @Override
    public void onLoginSuccess() {
        // A successful login closes this screen instead of leaving it open.
        finish();
    }

    void onViewClick(View view) {
        // Checks the two map package names; if at least one is installed, the choice dialog is
        // shown.
        if (AppInstallChecker.isInstalled(this, "com.baidu.BaiduMap")
                || AppInstallChecker.isInstalled(this, "com.autonavi.minimap")) {
            // The dialog takes latitude before longitude, the reverse of the order used by start
            // and the extras.
            new NaviChoiceDialog(this, latitude, longitude).show();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("没有安装地图客户端,是否下载高德地图?")
                    .setNegativeButton("取消", NaviDialogClickListener.create(this))
                    .setPositiveButton("下载", NaviDialogConfirmListener.create(this))
                    .show();
        }
    }

    void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Opens the app market on the Gaode map app.
     */
    void onDialogConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            // The market scheme is handled by whatever store app is installed; when there is none,
            // startActivity throws ActivityNotFoundException, which the catch below turns into a
            // short toast.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.autonavi.minimap")));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
