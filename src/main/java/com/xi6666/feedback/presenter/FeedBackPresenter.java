/*
 * Handles the feedback screen's network work: submitting a new entry and loading past entries page
 * by page. Both requests run on the IO scheduler and deliver results on the Android main thread,
 * where the view callbacks run. setView and setApiService must be called before either request,
 * since both use those fields without checks. A successful submit asks the view to reset its
 * input, and the activity answers by setting the page back to 1 and reloading.
 */
package com.xi6666.feedback.presenter;

import okhttp3.ResponseBody;

import com.xi6666.common.UserData;
import com.xi6666.databean.FeedBackBean;
import com.xi6666.feedback.contract.FeedBackContract;
import com.xi6666.network.ApiService;
import com.xi6666.utils.LogUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class FeedBackPresenter
{
    private ApiService apiService;

    private FeedBackContract.View view;

    /**
     * Next page to request, starting at 1. It advances only after a page's reply is appended, and
     * the view sets it back to 1 for a refresh.
     */
    private int page = 1;

    public void setPage(int page)
    {
        this.page = page;
    }

    public void setView(FeedBackContract.View view)
    {
        this.view = view;
    }

    public void setApiService(ApiService apiService)
    {
        this.apiService = apiService;
    }

    public void submitFeedBack(String etString)
    {
        String user_id = UserData.getUserId();
        String user_token = UserData.getUserToken();

        // The completion callback is empty. On failure the user sees a message and the typed
        // text stays.
        apiService.addFeedBack(etString, user_id, user_token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        view.showMessage("提交失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody)
                    {
                        try
                        {
                            String jsonStr = responseBody.string();
                            LogUtil.log("FeedBackPresenterImpl", "string--->" + jsonStr);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // The reply must hold a boolean "success" and a string "info", and the
                            // info text is shown whether or not success is true. A missing key or
                            // an unreadable body lands in the catch blocks, which only print the
                            // trace, so the user sees no message.
                            boolean success = jsonObject.getBoolean("success");
                            if (success)
                            {
                                view.resetInput();
                            }
                            view.showMessage(jsonObject.getString("info"));
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void loadFeedBacks()
    {
        // The page is captured here because page may change before the reply arrives, and the
        // callbacks compare against this snapshot.
        final int requestPage = page;
        apiService.getFeedBackList(UserData.getUserId(), requestPage + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FeedBackBean>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // The page that was requested decides which indicator to stop: page 1 came
                        // from a refresh, any other page from load-more.
                        if (requestPage == 1)
                        {
                            view.onRefreshComplete();
                        }
                        else
                        {
                            view.onLoadMoreComplete();
                        }
                        view.showMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(FeedBackBean feedBackBean)
                    {
                        // A page-1 reply ends pull-to-refresh and clears the old list before
                        // appending. Later pages only end the load-more indicator. A reply for a
                        // page that is no longer the one asked for ends its indicator only.
                        if (requestPage == 1)
                        {
                            view.onRefreshComplete();
                        }
                        else
                        {
                            view.onLoadMoreComplete();
                        }
                        // Example: page 3 is loading when the user refreshes, which sets page to
                        // 1. The page-3 reply sees that 3 != 1 and is dropped, so it cannot be
                        // added after the new first page.
                        if (requestPage != page)
                        {
                            return;
                        }
                        if (requestPage == 1)
                        {
                            view.clearFeedBacks();
                        }
                        view.appendFeedBacks(feedBackBean.getData().getList());
                        // Derived from the snapshot rather than from the current field, so a reply
                        // for page 2 sets the next request to page 3.
                        page = requestPage + 1;
                    }
                });
    }
}
