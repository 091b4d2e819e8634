/*
 * Runs delete, add and update requests through the model. It pairs each request with its own
 * success and error action objects, and every outcome goes to the view's single showResult. Add
 * and update errors become ErrorBean.getError(); delete errors are dropped.
 */
package com.xi6666.address.fragment.mvp;

import com.xi6666.address.fragment.mvp.bean.ErrorBean;
import com.xi6666.carWash.base.network.BaseBean;

public class EditAddressPresenter extends EditAddressContract.Presenter {
    @Override
    protected void onStart() {

    }
    /**
     * The three show methods behave the same but are kept apart so that each action class calls
     * its own method.
     */
    void showDeleteResult(BaseBean bean){
        mView.showResult(bean);
    }
    void showAddResult(BaseBean bean){
        mView.showResult(bean);
    }
    void showUpdateResult(BaseBean bean){
        mView.showResult(bean);
    }
    // Delete failures are not reported to the view
    static void ignoreError(Throwable throwable){

    }
    /**
     * The throwable itself is not reported; the view receives the shared error bean.
     */
    void showAddError(Throwable throwable){
        mView.showResult(ErrorBean.getError());
    }
    void showUpdateError(Throwable throwable){
        // Unlike add errors, update errors print their stack trace before the view is told.
        throwable.printStackTrace();
        mView.showResult(ErrorBean.getError());
    }

    /**
     * Delete success is passed on to the view, while failure goes to a stateless shared instance.
     */
    public void deleteAddress(String id){
        mRxManager.add(mModel.deleteAddress(id).subscribe(
                EditAddressDeleteSuccessAction.create(this),
                EditAddressDeleteErrorAction.instance()
        ));
    }

    /**
     * Every subscription is registered with mRxManager, the same as for delete and update.
     */
    public void addAddress(String consignee, String phone, String province, String city,
                           String area, String address, String is_default){
        mRxManager.add(mModel.addAddress(consignee, phone, province, city, area, address, is_default).subscribe(
                EditAddressAddSuccessAction.create(this),
                EditAddressAddErrorAction.create(this)
        ));
    }
    /**
     * The success and error actions here call showUpdateResult and showUpdateError.
     */
    public void updateAddress(String id, String consignee, String phone, String province, String city,
                            String area, String address, String is_default){
        mRxManager.add(mModel.updateAddress(id, consignee, phone, province, city,
                area, address, is_default).subscribe(
                EditAddressUpdateSuccessAction.create(this),
                EditAddressUpdateErrorAction.create(this)
        ));
    }
}
