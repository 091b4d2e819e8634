package com.xi6666.ui.find.contract;

import a.ac;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.ui.find.bean.FindBean;

import rx.c_2;

public interface FindContract {

    interface Model extends BaseModel2 {

        c_2<ac> loadFind();

    }


    interface View2 extends ToastView {

        void showFind(FindBean findBean);
    }


    abstract class Presenter extends BasePresenter2<Model, View2> {

    }

}
