/*
 * Ties the home list screen together. HomeModel fetches a page or deletes a record. HomeView
 * receives loading, refresh, banner, list, empty, error and delete updates. HomePresenterBase
 * fixes BasePresenter2 to these two types so that HomePresenter can call both.
 */
package com.xi6666.illegal.other;

import okhttp3.ResponseBody;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.databean.IllegaHomeListBean;

import java.util.List;

import rx.Observable;

public interface IllegalHomeContract {

 interface HomeModel extends BaseModel2 {
  /**
   * page_no is a string, and the presenter treats "1" as the first page.
   */
  Observable <IllegaHomeListBean> requestHomeList(String userName, String users_sign, String page_no);

  Observable<ResponseBody> requestDelete(String userName, String userSign, String runNo, String carNo);
 }

 interface HomeView extends ToastView {
  void showLoading();

  void hideLoading();

  void hideRefresh();

  void showList(List<IllegaHomeListBean.DataBean> data);

  void showNetworkError();

  void showBanner(List<IllegaHomeListBean.BannerBean> banner);

  void  setRefreshEnabled(boolean enabled);
  void  showEmptyView();
  void  setLoadMoreEnabled(boolean enabled);
  void  onDeleteSuccess();


 }

 abstract class HomePresenterBase extends BasePresenter2<HomeModel, HomeView> {

 }

}
