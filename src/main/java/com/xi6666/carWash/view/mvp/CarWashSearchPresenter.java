/*
 * Search presenter with an empty onStart and no requests of its own.
 */
package com.xi6666.carWash.view.mvp;

public class CarWashSearchPresenter extends CarWashSearchContract.Presenter {

    @Override
    protected void onStart() {

    }
}
