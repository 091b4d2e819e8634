/*
 * Lists the user's own addresses and passes edit, delete and choose taps up through the listener
 * set by the host activity. The presenter loads the whole list each time and answers with
 * showAddresses; deletes answer with showItemResult. Adding and editing open EditAddressAct from
 * this fragment, so the result comes back here and triggers a reload. Events tell other screens
 * whether any address exists and when the set has changed.
 */
package com.xi6666.address.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.address.EditAddressAct;
import com.xi6666.address.fragment.adapter.PersonalAddressListAdapter;
import com.xi6666.address.fragment.mvp.PersonalAddressContract;
import com.xi6666.address.fragment.mvp.PersonalAddressModel;
import com.xi6666.address.fragment.mvp.PersonalAddressPresenter;
import com.xi6666.address.fragment.mvp.bean.PersonalAddressBean;
import com.xi6666.carWash.base.BaseFrgm;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.eventbus.ChangeAddressEvent;
import com.xi6666.eventbus.GoodsAddressNotEvent;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;

/**
 * Package: com.xi6666.address.fragment
 */
public class PersonalAddressFrgm extends BaseFrgm<PersonalAddressPresenter,PersonalAddressModel>
        implements PersonalAddressContract.View {

    @BindView(R.id.personal_address_xrv)
    XRecyclerView mPersonalAddressXrv;
    @BindView(R.id.personal_address_not_ll)
    View mNotll;
    //数据
    PersonalAddressListAdapter adapter;
    //地址选择回调
    private PersonalAddressListAdapter.OnAddressActionListener listener;

    private void initRecyclerView(){
        mPersonalAddressXrv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listener is copied into the adapter here, so setListener must be called first.
        adapter = new PersonalAddressListAdapter(activity);
        adapter.setListener(listener);
        mPersonalAddressXrv.setAdapter(adapter);
        presenter.loadAddresses();
        // The list is not paged: refresh and load-more both reload all addresses.
        mPersonalAddressXrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadAddresses();
            }

            @Override
            public void onLoadMore() {
                presenter.loadAddresses();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_address;
    }

    public void setListener(PersonalAddressListAdapter.OnAddressActionListener listener) {
        this.listener = listener;
    }

    /**
     * Started from the fragment so that onActivityResult below receives the edit result.
     */
    public void editAddress(PersonalAddressBean.DataBean bean) {
        EditAddressAct.startForEdit(this,bean);
    }

    @Override
    public void showAddresses(PersonalAddressBean entity) {
        mPersonalAddressXrv.finishLoading();
        if (entity.success) {
            // Each reply replaces the whole list.
            adapter.setData(entity.data);
            if (entity.data.size() == 0) {
                mNotll.setVisibility(View.VISIBLE);
                mPersonalAddressXrv.setVisibility(View.GONE);
                //通知当前没有收货地址
                EventBus.getDefault().post(new GoodsAddressNotEvent(true));
            } else {
                mNotll.setVisibility(View.GONE);
                mPersonalAddressXrv.setVisibility(View.VISIBLE);
            }
        } else {
            showToast(entity.info);
        }
    }

    @Override
    public void showItemResult(BaseBean entity, int position) {
        // The info text is shown on both success and failure; the list changes only on success.
        showToast(entity.info);
        if (entity.success) {
            //更新列表
            adapter.removeItem(position);
            //重新加载，列表为空时显示占位并通知
            presenter.loadAddresses();
            //通知地址已更改
            EventBus.getDefault().post(new ChangeAddressEvent("tester"));
        }
    }

    /**
     * The position travels through the presenter and returns in showItemResult, which removes that
     * row.
     */
    public void deleteAddress(String id,int position) {
        presenter.deleteAddress(id,position);
    }

    @OnClick(R.id.personal_add_address_btn)
    void addAddress() {
        EditAddressAct.startForAdd(this);
    }

    @Override
    protected void initViews2() {
        initRecyclerView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whether from add or edit and whatever the request code, reloads the list
        // and posts that an address now exists.
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadAddresses();
            EventBus.getDefault().post(new GoodsAddressNotEvent(false));
        }
    }
}
