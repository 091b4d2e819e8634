/*
 * View contract the base classes check before attaching a presenter.
 */
package com.xi6666.app.baset;

//V层接口，提供showToast方法
public interface ToastView {

    void showToast(String msg);
}
