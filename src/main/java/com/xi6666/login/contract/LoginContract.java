/*
 * Defines the callbacks through which login screens receive results: LoginPresenter drives
 * LoginView with messages, loading state, coupons, data and token, while ResultView covers check
 * results, button enabling and hints.
 */
package com.xi6666.login.contract;

import com.xi6666.databean.AddOilPopuBean;

import java.util.List;

public interface LoginContract {

    interface LoginView {
        void showCoupons(List<AddOilPopuBean.DataBean.CouponListBean> coupon_list);
         void showData(String result);

        /**
         * @param result info
         */
        void showMessage(String result);

        /**
         * 开启加载对话框
         */
        void showLoading();

        /**
         * 隐藏加载对话框
         */
        void hideLoading();
        /**
         * 登录成功
         */
        void onLoginSuccess();

        /**
         * Register passes the derived token here, while login passes an empty string.
         */
        void showToken(String token);
    }


    interface ResultView {

        void showCheckResult(String result);

        /**
         * 开启或关闭按钮
         *
         * @param enable true： 启用，false： 禁用
         */
        void setButtonEnabled(boolean enable);

        void showHint(String info);
    }
}
