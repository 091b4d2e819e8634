/*
 * Offers two map apps for navigating to a latitude and longitude fixed at construction. The
 * constructor gives the two choice texts and the root view their click listeners. onItemClick
 * builds the app-specific intent from the stored coordinates and starts it only when the matching
 * package is installed; otherwise it shows a toast naming the tapped choice and leaves the dialog
 * open. onDismissClick only closes the dialog.
 */
package com.xi6666.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.utils.AppInstallChecker;

import java.net.URISyntaxException;

/**
 * Lets the user navigate to a place with the Baidu or the Gaode (Amap) map app. A tap outside
 * the two choices closes it.
 */
public class NaviChoiceDialog extends Dialog {
    @BindView(R.id.tv_baidu)
    TextView mTvBaidu;
    @BindView(R.id.tv_gaode)
    TextView mTvGaode;
    /**
     * Kept for the package name in the second URI, the install check, starting the activity and
     * the toast.
     */
    private Context context;
    private String latitude;
    private String longitude;

    public NaviChoiceDialog(Context context, String latitude, String longitude) {
        super(context, R.style.Translucent_Dialog);
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
        View view = View.inflate(context, R.layout.dialog_navi_choice, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        mTvBaidu.setOnClickListener(NaviChoiceItemClickListener.create(this));
        mTvGaode.setOnClickListener(NaviChoiceItemClickListener.create(this));
        view.setOnClickListener(NaviChoiceDismissClickListener.create(this));
    }

    void onDismissClick(View view) {
        dismiss();
    }

    /**
     * Opens the chosen map app on the route; where that app is missing, says so and stays open.
     */
    void onItemClick(View view) {
        // Any id other than tv_baidu takes the second branch. With latitude "39.9" and longitude
        // "116.4", the first URI carries location=39.9,116.4 and the second carries
        // lat=39.9&lon=116.4.
        Intent intent = null;
        String packageName;
        if (view.getId() == R.id.tv_baidu) {
            packageName = "com.baidu.BaiduMap";
            try {
                intent = Intent.getIntent("intent://map/navi?location=" + latitude + "," + longitude + "&type=TIME"
                        + "&src=thirdapp.navi.hndist.sydt#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            } catch (URISyntaxException e) {
                // If the intent URI cannot be parsed, intent stays null and the toast path runs as
                // if the app were missing.
                e.printStackTrace();
            }
        } else {
            packageName = "com.autonavi.minimap";
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("androidamap://navi?sourceApplication=" + context.getPackageName() + "&lat=" + latitude + "&lon=" + longitude + "&dev=0&style=2"));
            intent.setPackage(packageName);
        }
        if (intent != null && AppInstallChecker.isInstalled(context, packageName)) {
            context.startActivity(intent);
            dismiss();
        } else {
            Toast.makeText(context, "没有安装" + ((TextView) view).getText() + "客户端", Toast.LENGTH_SHORT).show();
        }
    }
}
