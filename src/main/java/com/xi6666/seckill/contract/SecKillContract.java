/*
 * Groups the pieces of the seckill screen: an abstract presenter base typed over SecKillModel and
 * SecKillView, a model whose six calls each return an Observable of a raw ResponseBody, and a view
 * made of display callbacks. A presenter subscribes to the model observables, parses the JSON
 * bodies itself and pushes the parsed values to the view. Toasts go through showToast, which
 * SecKillView does not declare and so inherits through ToastView.
 */
package com.xi6666.seckill.contract;

import okhttp3.ResponseBody;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.databean.ProductDetialBean;
import com.xi6666.databean.SkuListBean;

import java.util.List;

import rx.Observable;

public interface SecKillContract {

    /**
     * Empty abstract base that fixes BasePresenter2's type parameters, so a subclass uses model as
     * a SecKillModel and view as a SecKillView without casts.
     */
    abstract class SecKillBasePresenter extends BasePresenter2<SecKillModel, SecKillView> {

    }

    /**
     * Every method returns the unparsed body, so decoding the JSON is left to the subscriber.
     */
    interface SecKillModel extends BaseModel2 {

        Observable<ResponseBody> fetchNearbyStores();

        Observable<ResponseBody> fetchSkuInfo(String skuInfo, String goodsId);

        /**
         * Longitude is passed before latitude here.
         */
        Observable<ResponseBody> fetchSeckillDetail(String goodsId,String lon, String lat);

        Observable<ResponseBody> fetchSeckillStatus(String goodsId, String shopId, String actId, String goodsNumber);

        Observable<ResponseBody> confirmSeckill(String goodsId, String goodsNumber, String actId, String skuId);

        Observable<ResponseBody> submitSeckillOrder(String goodsId, String address, String goodsNumber, String goodsBuyerNote);
    }

    interface SecKillView extends ToastView {

        void showSuccess();

        void hideLoading();

        void showLoadError();

        void showThumbnail(String skuThumb);

        void showSoldOut();

        void showSkuColors(List<SkuListBean.ListBean> colorList, ProductDetialBean.DataBean.GoodsInfoBean goodsInfo);

        void showSku1Name(String skuName);

        void showOffSale();

        void showNearbyStores();

        void showNoNearbyStores();

        void showGoodsId(String goodsId);

        void showPriceInfo(String goodsName, String seckillPrice, String submitPrice, String normalPrice);

        void showShareInfo(String link, String title, String desc, String imgUrl);

        void showCountDown(long day, long hour, long mins, long seconds, String subTitle);

        void showPicAndPara(String pic, String para);

        void showGoodsPics(List<String> picLists);

        void showShareResult(boolean success);

        void selectSkuValue(String totalValue);

        void showSku2Colors(List<SkuListBean.ListBean> colorListPos,ProductDetialBean.DataBean.GoodsInfoBean goodsInfo);

        void showSku2Name(String skuName);

    }



}
