/*
 * Ties the find screen's parts together: the model fetches the raw response body as an Observable,
 * the view shows a parsed FindBean, and the presenter binds both through BasePresenter2.
 */
package com.xi6666.ui.find.contract;

import okhttp3.ResponseBody;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.ui.find.bean.FindBean;

import rx.Observable;

public interface FindContract {

    interface Model extends BaseModel2 {

        Observable<ResponseBody> loadFind();

    }


    interface View2 extends ToastView {

        void showFind(FindBean findBean);
    }


    abstract class Presenter extends BasePresenter2<Model, View2> {

    }

}
