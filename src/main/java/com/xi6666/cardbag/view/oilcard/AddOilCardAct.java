/*
 * Sets up a toolbar screen whose root touch listener hides the keyboard, and whose add button,
 * apply link and help link each reach one handler here through their own listener classes. The add
 * handler checks the three trimmed fields and passes them to the presenter. showAddOilCard shows
 * the server's message and closes the screen only on success.
 */
package com.xi6666.cardbag.view.oilcard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.xi6666.R;
import com.xi6666.cardbag.view.mvp.AddOilCardContract;
import com.xi6666.cardbag.view.mvp.AddOilCardModel;
import com.xi6666.cardbag.view.mvp.AddOilCardPresenter;
import com.xi6666.cardbag.view.mvp.bean.AddOilCardBean;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.network.ApiService;
import com.xi6666.ui.handleoilcard.HandleOilCardActivity;

/**
 * Adds an oil card to the card bag: holder's name, card number and phone. Opened with no extras;
 * closes once the card is added.
 */
public class AddOilCardAct extends BaseToolbarView<AddOilCardPresenter, AddOilCardModel> implements AddOilCardContract.View {

    /**
     * Found in setUp and read only when the add button is pressed.
     */
    private EditText mNameEt;
    private EditText mNumberEt;
    private EditText mPhoneEt;

    @Override
    public String getToolbarTitle() {
        return "添加加油卡";
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_add_oil_card;
    }

    @Override
    public void setUp(View root) {
        mNameEt = (EditText) root.findViewById(R.id.et_add_oil_card_name);
        mNumberEt = (EditText) root.findViewById(R.id.et_add_oil_card_number);
        mPhoneEt = (EditText) root.findViewById(R.id.et_add_oil_card_phone);
        root.findViewById(R.id.ll_add_oil_card_root).setOnTouchListener(AddOilCardTouchListener.create(this));
        root.findViewById(R.id.btn_add_oil_card).setOnClickListener(AddOilCardClickListener.create(this));
        root.findViewById(R.id.txt_add_oil_card_handle).setOnClickListener(AddOilCardSecondClickListener.create(this));
        root.findViewById(R.id.txt_add_oil_card_help).setOnClickListener(AddOilCardThirdClickListener.create(this));
    }

    /**
     * The add button: all three fields are required.
     */
    void viewOnclick(View view) {
        // Values are trimmed first, so a field of only spaces counts as empty: "  " becomes "" and
        // the toast shows.
        String name = mNameEt.getText().toString().trim();
        String number = mNumberEt.getText().toString().trim();
        String phone = mPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number) || TextUtils.isEmpty(phone)) {
            showToast("请确保资料填写完整!");
            return;
        }
        presenter.addOilCard(name, number, phone);
    }

    /**
     * "办理油卡": no card yet, apply for one by agency.
     */
    void viewOnclickTwo(View view) {
        startActivity(new Intent(this, HandleOilCardActivity.class));
    }

    /**
     * The help link.
     */
    void viewOnclickthird(View view) {
        // The help page is the API's base URL plus a fixed path, with android passed as the device
        // type.
        HtmlAct.start(this, ApiService.baseUrl + "index.php/Oilcard/oil_question?get_device_type=android");
    }

    /**
     * A touch outside the fields hides the keyboard; the touch is not consumed.
     */
    boolean onViewCodeTouch(View view, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The touched view's window token is enough to close this window's keyboard.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Returning false lets the touch go on to the views beneath.
        return false;
    }

    @Override
    public void showAddOilCard(AddOilCardBean bean) {
        showToast(bean.info);
        // On failure the screen stays open with the fields as typed, so the user can correct them.
        if (bean.success) {
            finish();
        }
    }
}
