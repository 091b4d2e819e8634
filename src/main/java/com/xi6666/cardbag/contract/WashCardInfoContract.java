package com.xi6666.cardbag.contract;

/**
 * The wash card page of the card bag.
 */
public interface WashCardInfoContract {

    interface WashCardInfoView {
        /**
         * explain holds one line per rule; nextUsedTime is when the card may be used next.
         */
        void showCardInfo(String cardSn, String cashAmount, String explain, String nextUsedTime);

        void setUsable(boolean usable);
    }
}
