/*
 * Drives the paged record list and record deletion. Each call subscribes to a model request,
 * registers the subscription with rxManager and turns the result into view calls. Page "1" acts as
 * a refresh: it re-enables load-more and shows the banner. Later pages only pass their data to
 * showList.
 */
package com.xi6666.illegal.other;

import okhttp3.ResponseBody;

import android.text.TextUtils;
import android.util.Log;

import com.xi6666.databean.IllegaHomeListBean;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class HomePresenter extends IllegalHomeContract.HomePresenterBase {
 /**
  * Lets the loading indicator appear only on this presenter's first page-1 load; later refreshes
  * skip it.
  */
 private boolean firstLoad = true;

 public void loadHomeList(String userName, String userSign, final String pageNo) {
  if (TextUtils.equals("1", pageNo)&&firstLoad) {
    view.showLoading();
   firstLoad=false;
  }

  if (TextUtils.equals("1", pageNo)) {
    view.setLoadMoreEnabled(true);
  }

  rxManager.add(
    model.requestHomeList(userName, userSign, pageNo)
      .subscribe(new Subscriber<IllegaHomeListBean>() {
       @Override
       public void onCompleted() {

       }

       @Override
       public void onNext(IllegaHomeListBean listBean) {
        if (listBean.isSuccess()) {
         if (TextUtils.equals("1", pageNo)) {
          view.setRefreshEnabled(false);
          view.hideRefresh();
          view.showBanner(listBean.getBanner());
         }
         view.hideLoading();
         view.showList(listBean.getData());
         // A short later page ends paging. For example, page "3" with 9 rows disables load-more,
         // while page "1" with 9 rows leaves it on.
         if(listBean.getData().size()<15&&!TextUtils.equals("1",pageNo)){
          view.setLoadMoreEnabled(false);
         }
        }else{
         view.hideLoading();
         view.hideRefresh();
         view.showBanner(listBean.getBanner());
         view.showToast(listBean.getInfo());
         view.setRefreshEnabled(true);
        }
        // This runs after either branch, so an empty first page shows the empty view even when
        // success is false.
        if(listBean.getData().size()==0&& TextUtils.equals("1",pageNo)){
         view.setRefreshEnabled(true);
         view.showEmptyView();
        }
       }

       @Override
       public void onError(Throwable e) {
        view.showNetworkError();
        if (TextUtils.equals("1", pageNo)) {
         view.hideRefresh();
        }
        view.hideLoading();
       }
      })
  );
 }

 public void deleteRecord(String userName, String userSign, String runNo, String carNo) {
  Log.d("delete", "--"+userName);
  rxManager.add(
    model.requestDelete(userName, userSign, runNo, carNo)
      .subscribe(new Subscriber<ResponseBody>() {
       @Override
       public void onNext(ResponseBody responseBody) {
        // Success comes from the JSON "success" field. If reading or parsing fails, the error is
        // only logged and the view gets no callback.
        try {
         String str=responseBody.string();
         JSONObject object=new JSONObject(str);
         boolean isSuccess=object.getBoolean("success");
         if(isSuccess){
         view.onDeleteSuccess();}
         else{
          view.showToast(object.getString("info"));
         }


        } catch (IOException e) {
         e.printStackTrace();
        } catch (JSONException e) {
         e.printStackTrace();
        }


       }

       @Override
       public void onError(Throwable e) {
        view.showNetworkError();
       }

       @Override
       public void onCompleted() {

       }
      })
  );
 }
}
