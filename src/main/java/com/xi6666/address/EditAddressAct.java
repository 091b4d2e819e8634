/*
 * Adds a new delivery address or edits an existing one, depending on whether a serialized
 * "address" extra is present. That extra sets the title, pre-fills the form, shows the delete
 * text, and makes save call updateAddress instead of addAddress. save checks name, phone, region
 * and detail in that order and toasts only the first failure. The region comes from mAddressTv's
 * tag once the user has picked, mapped back to names through city.json; otherwise it comes from
 * the edited address. showResult always toasts the server's message, but finishes with RESULT_OK
 * only on success.
 */
package com.xi6666.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.address.fragment.mvp.EditAddressContract;
import com.xi6666.address.fragment.mvp.EditAddressModel;
import com.xi6666.address.fragment.mvp.EditAddressPresenter;
import com.xi6666.address.fragment.mvp.bean.AddressInitTask;
import com.xi6666.address.fragment.mvp.bean.CxxAdddressPicker;
import com.xi6666.address.fragment.mvp.bean.PersonalAddressBean;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.utils.IoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增或编辑收货地址；编辑时右上角可删除。保存或删除成功后以 RESULT_OK 返回。
 */
public class EditAddressAct extends BaseToolbarView<EditAddressPresenter, EditAddressModel> implements EditAddressContract.View {

    /**
     * These request codes come back to the starting fragment's onActivityResult, so it can tell an
     * add from an edit.
     */
    public static final int REQUEST_ADD = 151;
    public static final int REQUEST_EDIT = 152;

    EditText mNameEt;
    EditText mPhoneEt;
    TextView mAddressTv;
    EditText mDetailEt;
    CheckBox mDefaultCb;
    /**
     * null when adding.
     */
    PersonalAddressBean.DataBean address;

    public static void startForAdd(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), EditAddressAct.class);
        fragment.startActivityForResult(intent, REQUEST_ADD);
    }

    public static void startForEdit(Fragment fragment, PersonalAddressBean.DataBean bean) {
        Intent intent = new Intent(fragment.getActivity(), EditAddressAct.class);
        intent.putExtra("address", bean);
        fragment.startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    public String getToolbarTitle() {
        // Uses the same "address" key that setUp reads, so the title and the form's mode always
        // agree.
        return getIntent().hasExtra("address") ? "编辑收货地址" : "新增收货地址";
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void setUp(View root) {
        mNameEt = (EditText) root.findViewById(R.id.add_goods_name_et);
        mPhoneEt = (EditText) root.findViewById(R.id.add_goods_phone_et);
        mAddressTv = (TextView) root.findViewById(R.id.add_goods_address_tv);
        mDetailEt = (EditText) root.findViewById(R.id.add_goods_detail_et);
        mDefaultCb = (CheckBox) root.findViewById(R.id.add_goods_default_cb);

        // Null when started through startForAdd, since that intent carries no extra.
        address = (PersonalAddressBean.DataBean) getIntent().getSerializableExtra("address");
        if (address != null) {
            mNameEt.setText(address.consignee);
            mPhoneEt.setText(address.mobile);
            // The region text is shown as three names joined without separators, and the tag is
            // not set, so region() falls back to these fields until the user picks.
            mAddressTv.setText(address.province + address.city + address.district);
            mDetailEt.setText(address.address);
            // The checkbox is on only for the string "1"; any other value, including null, leaves
            // it off.
            mDefaultCb.setChecked(TextUtils.equals("1", address.is_default));
            // The delete text appears only in edit mode, which is the only case where address is
            // non-null.
            setRightText("删除");
        }

        mAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The picker writes the chosen names into mAddressTv and their ids into its tag.
                new AddressInitTask(EditAddressAct.this).execute(mAddressTv.getText().toString());
            }
        });
        root.findViewById(R.id.add_goods_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                save();
            }
        });
    }

    @Override
    public void onToolbarRightClick(View v) {
        // Deletes by the id of the address passed in through startForEdit.
        presenter.deleteAddress(address.address_id);
    }

    private void save() {
        String name = mNameEt.getText().toString().trim();
        String phone = mPhoneEt.getText().toString().trim();
        String detail = mDetailEt.getText().toString().trim();
        String[] region = region();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入收货人姓名");
        } else if (phone.length() != 11) {
            showToast("请输入正确的手机号");
        } else if (region == null) {
            showToast("请选择所在地区");
        } else if (TextUtils.isEmpty(detail)) {
            showToast("请输入详细地址");
        } else {
            // "1" and "0" use the same format as is_default when the address is read back.
            String isDefault = mDefaultCb.isChecked() ? "1" : "0";
            if (address == null) {
                presenter.addAddress(name, phone, region[0], region[1], region[2], detail, isDefault);
            } else {
                presenter.updateAddress(address.address_id, name, phone, region[0], region[1], region[2], detail, isDefault);
            }
        }
    }

    /**
     * Province, city and district names: from the picker's ids once the user picked, otherwise
     * those of the address being edited; null when there are none.
     */
    @SuppressWarnings("unchecked")
    private String[] region() {
        Object tag = mAddressTv.getTag();
        // Only a List tag counts as a pick; a null tag or a tag of any other type falls through to
        // the edited address.
        if (tag instanceof List) {
            // Once a pick exists it overrides the edited address even if lookup fails, so a failed
            // lookup makes save ask for a region again.
            return regionNames((List<String>) tag);
        }
        if (address != null) {
            return new String[]{address.province, address.city, address.district};
        }
        return null;
    }

    /**
     * Looks the picked ids up in city.json, the list the picker showed.
     */
    private String[] regionNames(List<String> ids) {
        // city.json is read and parsed again on every save.
        ArrayList<CxxAdddressPicker.Province> provinces = new Gson().fromJson(IoUtils.readAsset(this, "city.json"),
                new TypeToken<ArrayList<CxxAdddressPicker.Province>>() {
                }.getType());
        for (CxxAdddressPicker.Province province : provinces) {
            // ids must hold province, city and county ids at indexes 0, 1 and 2; a shorter list
            // throws IndexOutOfBoundsException.
            if (!TextUtils.equals(province.areaId, ids.get(0))) {
                continue;
            }
            for (CxxAdddressPicker.City city : province.cities) {
                if (!TextUtils.equals(city.areaId, ids.get(1))) {
                    continue;
                }
                for (CxxAdddressPicker.County county : city.counties) {
                    if (TextUtils.equals(county.areaId, ids.get(2))) {
                        // For ids [p, c, d], this returns the names of province p, its city c and
                        // that city's county d; only a county under the matched city counts.
                        return new String[]{province.areaName, city.areaName, county.areaName};
                    }
                }
            }
        }
        // Reached when any one of the three ids has no match at its level.
        return null;
    }

    @Override
    public void showResult(BaseBean bean) {
        showToast(bean.info);
        // On failure the screen stays open with the user's input so they can retry.
        if (bean.success) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
