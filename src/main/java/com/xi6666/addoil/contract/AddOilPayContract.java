package com.xi6666.addoil.contract;

/**
 * What the recharge payment presenter hands to its screen.
 */
public interface AddOilPayContract {

    interface AddOilPayView {
        void showMessage(String msg);

        /**
         * reduce is the coupon deduction, "0" or "null" when none applies.
         */
        void showPayInfo(String month, String discount, String saveMoney, String shouldPay, String reduce);

        /**
         * isable: coupons can be chosen; showTxt is the text of the coupon row.
         */
        void showDiscountSave(boolean isable, String showTxt);

        /**
         * The id of the recharge order just created; the result screen shares it.
         */
        void showOrderId(String orderId);
    }
}
