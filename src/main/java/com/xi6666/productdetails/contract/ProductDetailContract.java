package com.xi6666.productdetails.contract;

import com.xi6666.databean.ProductDetialBean;
import com.xi6666.databean.PromotionBean;
import com.xi6666.databean.SkuListBean;

import java.util.List;

/**
 * Contract for the product detail screen. View2 lists every call the view side must handle.
 */
public interface ProductDetailContract {
    public interface View2{
        void showMessage(String msg) ;

        //显示轮播图
        void showBanners(List<String> images) ;

        //显示详情图文
        void  showDetailUrl(String url) ;

        //显示所有优惠列表
        void showPromotions(List<PromotionBean.DiscountListBean> discountBeanList) ;

        //显示颜色列表
        void showColorList(List<SkuListBean.ListBean> list,ProductDetialBean.DataBean.GoodsInfoBean goodsInfo) ;

        //显示尺寸列表
        void showSizeList(List<SkuListBean.ListBean> list,ProductDetialBean.DataBean.GoodsInfoBean goodsInfo) ;

        //显示商品标题
        void showTitle(String title) ;

        //显示商品价格
        void showPrice(String yuanPrice,String nowPrice) ;

        //是否已收藏
        void setCollected(boolean isCollected) ;

        //显示商品提示
        void showTip(String tip) ;

        /**
         * Stock, inventory and suitability arrive as ready-made strings.
         */
        void  showStock(String stock,String inventory,String suitable);

        //显示活动公告
        void showNotice(String notice) ;

        //显示分享信息
        void showShareInfo(String shareImgUrl, String shareGoodsUrl, String goodsId, String goodsName);

        void setEnabled(boolean enabled);

        void finishRefresh() ;

        void  setFavorite(boolean isFaverite);
        /**
         * State switches for the error, empty, retry, network-error and loading screens.
         */
        void showError(String message);
        void showEmpty();
        void showRetry();
        void showNetworkError();
        void showLoading();

        void hideLoading();

        void showContent();

        void hideContent();


    }
}
