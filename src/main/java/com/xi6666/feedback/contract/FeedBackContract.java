package com.xi6666.feedback.contract;

import com.xi6666.databean.FeedBackBean;

import java.util.List;

/**
 * The feedback screen as FeedBackPresenter drives it.
 */
public interface FeedBackContract
{
    interface View
    {
        /**
         * The feedback was sent: clear the box and reload the list.
         */
        void resetInput();

        void showMessage(String message);

        void appendFeedBacks(List<FeedBackBean.DataBean.ListBean> list);

        void onRefreshComplete();

        void onLoadMoreComplete();

        void clearFeedBacks();
    }
}
