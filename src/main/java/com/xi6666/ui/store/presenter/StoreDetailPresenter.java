/*
 * Presenter for the store detail page, with two requests. loadStoreDetail fetches the store once
 * and spreads its fields over many view calls, formatting the status, score, comment count and
 * label texts on the way. loadEvaluate pages through evaluations, and the page field makes each
 * call after a successful response fetch the next page. Loading ends through hideLoading on both
 * completion and error, and the end of the list is signalled through setRefreshing.
 */
package com.xi6666.ui.store.presenter;

import com.xi6666.ui.store.bean.EvaluateBean;
import com.xi6666.ui.store.bean.StoreDetialBean;
import com.xi6666.ui.store.contract.StoreDetailContract;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * @ Decoration : 门店详情P
 */

public class StoreDetailPresenter extends StoreDetailContract.Presenter {

    /**
     * Next evaluation page to request. It starts at 1 and only grows, since nothing here resets
     * it.
     */
    private int page = 1;

    public void loadEvaluate(String shop_id,String userID) {
        // The page goes out as text, so 2 becomes "2".
        rxManager.add(model.loadEvaluate(shop_id,userID,page+"").subscribe(new Subscriber<EvaluateBean>() {
            @Override
            public void onCompleted() {
                // Both completion and error end the load-more state, so a failed page does not
                // leave the spinner running.
                view.hideLoading();
            }

            @Override
            public void onNext(EvaluateBean evaluateBean) {
                if (evaluateBean.isSuccess()){
                    view.showEvaluates(evaluateBean.getData().getDiscuss());
                    // An empty page after the first marks the end of the list, and the view treats
                    // true as no more items. An empty first page does not set it.
                    if (page >1 && evaluateBean.getData().getDiscuss().size() == 0){
                        view.setRefreshing(true);
                    }
                    // Advances after every successful response, even an empty one, so the next
                    // call asks for the following page.
                    page ++;
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }
        }));
    }


    // the model takes longitude before latitude
    public void loadStoreDetail(String shop_id, String userId, String lat, String lng, String str) {
        // A failed request shows the error layout, whose button retries.
        rxManager.add(model.loadStoreDetail(shop_id,userId,lng,lat,str).subscribe(new Subscriber<StoreDetialBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(StoreDetialBean storeDetialBean) {
                // Called before the success check, so any response, even one with success false,
                // replaces the error layout with the content.
                view.hideRefresh();
                if (storeDetialBean.isSuccess()){
                    // An openstat of 0 picks the closed label and any other value the open label.
                    // The text then reads label(09:00-21:00), built from the shop's open and close
                    // times.
                    String shop_stat = storeDetialBean.getData().getStoreinfo().getOpenstat() == 0 ? "已打烊" : "营业中";
                    view.showShopName(storeDetialBean.getData().getStoreinfo().getShop_name());
                    view.showStoreDetail(shop_stat+ "(" + storeDetialBean.getData().getStoreinfo().getShop_opentime() + "-" + storeDetialBean.getData().getStoreinfo().getShop_closetime() + ")",
                            storeDetialBean.getData().getStoreinfo().getService_score() + "分",
                            storeDetialBean.getData().getStoreinfo().getDistance(),
                            storeDetialBean.getData().getStoreinfo().getShop_address(),
                            "(" + storeDetialBean.getData().getStoreinfo().getSum() + "条评论)","");
                    List<String> banners = storeDetialBean.getData().getStoreinfo().getShop_bannerall();
                    view.showServiceTypes(banners);

                    view.showServiceItems(storeDetialBean.getData().getServicelist());
                    // The star count is the leading digit of the score text: "4.5" gives 4, and
                    // "5" gives 5 through the else branch.
                    if (storeDetialBean.getData().getStoreinfo().getService_score().length() > 1) {
                        String service_score = storeDetialBean.getData().getStoreinfo().getService_score().substring(0, 1);
                        view.showTabIndex(Integer.parseInt(service_score));
                    }else{
                        view.showTabIndex(Integer.parseInt(storeDetialBean.getData().getStoreinfo().getService_score()));
                    }
                    List<StoreDetialBean.DataBean.LabelBean> labelBeen = storeDetialBean.getData().getLabel();
                    List<String> evaluates = new ArrayList<>();

                    // Each label becomes name(count); a label with sum 12 yields name(12). The
                    // finished list goes to showBanners.
                    for (int i = 0; i < labelBeen.size(); i++) {
                        evaluates.add(labelBeen.get(i).getLabel_name() + "(" + labelBeen.get(i).getSum() + ")");
                    }
                    // An empty service list hides the header's service section. A non-empty list
                    // makes no call, so the section keeps its earlier visibility.
                    if (storeDetialBean.getData().getServicelist().size() == 0){
                        view.setEmptyState(false);
                    }
                    view.showBanners(evaluates);
                    // Latitude is passed first here, as the head view takes it.
                    view.showEvaluateSummary(storeDetialBean.getData().getStoreinfo().getShop_lat(),storeDetialBean.getData().getStoreinfo().getShop_lng(),storeDetialBean.getData().getStoreinfo().getShop_address());
                    view.showPhone(storeDetialBean.getData().getStoreinfo().getShop_tel());
                    // The view caches the share link, title, description and image for its share
                    // button.
                    view.showStoreAddress(storeDetialBean.getData().getWx_share().getWx_share_link(),storeDetialBean.getData().getWx_share().getWx_share_title(),storeDetialBean.getData().getWx_share().getWx_share_desc(),storeDetialBean.getData().getWx_share().getWx_share_img_url());
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error on the detail request switches the page to its error layout.
                view.showError();
            }
        }));
    }
}
