/*
 * Search contract with no members of its own: Model, View and Presenter only bind the base types
 * together.
 */
package com.xi6666.carWash.view.mvp;

import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;

public interface CarWashSearchContract {

    interface Model extends BaseModel {

    }


    interface View extends BaseView {

    }


    abstract class Presenter extends BasePresenter<Model, View> {

    }

}
