/*
 * Loads the address list and deletes single entries, pairing each request with action objects.
 * Load success goes to showAddresses, and delete success goes to showItemResult along with the
 * entry's position. Failures of either kind are only printed.
 */
package com.xi6666.address.fragment.mvp;

import com.xi6666.address.fragment.mvp.bean.PersonalAddressBean;
import com.xi6666.carWash.base.network.BaseBean;

public class PersonalAddressPresenter extends PersonalAddressContract.Presenter {

    public void loadAddresses(){
        mRxManager.add(mModel.loadAddresses().subscribe(
                PersonalAddressLoadSuccessAction.create(this),
                PersonalAddressLoadErrorAction.instance()
        ));
    }
    @Override
    protected void onStart() {

    }
    final void showAddresses(PersonalAddressBean bean){
        mView.showAddresses(bean);
    }
    /**
     * position is not used by the request; it rides along in the success action.
     */
    public void deleteAddress(String id, final int position){
        mRxManager.add(mModel.deleteAddress(id).subscribe(
                PersonalAddressDeleteSuccessAction.create(this,position),
                PersonalAddressDeleteErrorAction.instance()
        ));
    }
    /**
     * The view method takes its arguments in the other order: bean first, then position.
     */
    void notifyItemResult(int position, BaseBean bean){
        mView.showItemResult(bean,position);
    }
    /**
     * Static because the error actions are shared instances that hold no presenter.
     */
    static void logLoadError(Throwable throwable){
        throwable.printStackTrace();
    }
    static void logDeleteError(Throwable throwable){
        throwable.printStackTrace();
    }
}
