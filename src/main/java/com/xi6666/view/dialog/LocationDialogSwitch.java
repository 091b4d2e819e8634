/*
 * Shows a two-button prompt asking whether to move to a located city and passes the answer to a
 * listener. The caller builds the dialog, sets the title with setCity, registers an
 * OnSwitchListener and shows it. ButterKnife binds the title and both buttons in the constructor,
 * so setCity works right after construction. Neither button dismisses the dialog here; closing it
 * is left to the listener.
 */
package com.xi6666.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xi6666.R;

/**
 * Asks whether to switch to the city that location found: cancel keeps the current city, switch
 * takes the new one. Both answers go to the OnSwitchListener.
 */
public class LocationDialogSwitch extends Dialog {
    public interface OnSwitchListener {
        void onCancel();

        void onSwitch();
    }

    @BindView(R.id.txt_location_switch_title)
    TextView mTxtLocationSwitchTitle;
    @BindView(R.id.diolag_rl)
    RelativeLayout mDiolagRl;
    @BindView(R.id.txt_location_swtich_cancle)
    TextView mTxtLocationSwtichCancle;
    @BindView(R.id.txt_location_swtich_open)
    TextView mTxtLocationSwtichOpen;

    private OnSwitchListener onSwitchListener;

    /**
     * Inflates and binds the layout here, so setCity and the click handling need no further setup.
     */
    public LocationDialogSwitch(@NonNull Context context) {
        super(context, R.style.Translucent_Dialog);
        View contentView = View.inflate(context, R.layout.dialog_location_switch, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
    }

    public void setCity(String city) {
        mTxtLocationSwitchTitle.setText("定位到您在" + city + ",是否切换?");
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.onSwitchListener = listener;
    }

    @OnClick({R.id.txt_location_swtich_cancle, R.id.txt_location_swtich_open})
    void onclick(View view) {
        // Expects a listener from setOnSwitchListener, because both ids call it without a null
        // check.
        switch (view.getId()) {
            case R.id.txt_location_swtich_cancle:
                onSwitchListener.onCancel();
                break;
            case R.id.txt_location_swtich_open:
                onSwitchListener.onSwitch();
                break;
        }
    }
}
