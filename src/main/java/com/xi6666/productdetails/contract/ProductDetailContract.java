/*
 * Declares View2, the calls a presenter makes to fill the product detail screen. It covers several
 * groups: banners and the selected color's image, color and size lists with their attribute names,
 * and promotions. It also covers the name and prices as ready strings, the two detail pages, share
 * data, cart count, badge and animation, and favorite state. The rest show or hide the store row,
 * SKU panel, add-to-cart popup, loading and load error.
 */
package com.xi6666.productdetails.contract;

import com.xi6666.databean.ProductDetialBean;
import com.xi6666.databean.PromotionBean;
import com.xi6666.databean.SkuListBean;

import java.util.List;

public interface ProductDetailContract {
    /**
     * The color and size list calls receive the goods info alongside the SKU list. selectSkuValue
     * takes "0" when a choice is still needed.
     */
    public interface View2{
        void showMessage(String msg) ;

        //显示轮播图
        void showBanners(List<String> images) ;

        //在所选颜色上方显示它的商品图片
        void  showColorImage(String url) ;

        //显示所有优惠列表
        void showPromotions(List<PromotionBean.DiscountListBean> discountBeanList) ;

        //显示颜色列表
        void showColorList(List<SkuListBean.ListBean> list,ProductDetialBean.DataBean.GoodsInfoBean goodsInfo) ;

        //显示尺寸列表
        void showSizeList(List<SkuListBean.ListBean> list,ProductDetialBean.DataBean.GoodsInfoBean goodsInfo) ;

        //显示尺寸属性名
        void showSizeName(String sizeName) ;

        //显示图文详情和参数规格两页
        void showDetailPages(String picUrl,String paraUrl) ;

        //是否显示购物车数量
        void showCartBadge(boolean show) ;

        //显示颜色属性名
        void showColorName(String colorName) ;

        /**
         * Name, price and online price arrive as ready-made strings.
         */
        void  showNameAndPrice(String name,String price,String netPrice);

        //选中的sku，"0"表示还须选择
        void selectSkuValue(String skuValueId) ;

        //显示分享信息
        void showShareInfo(String title, String desc, String img, String url);

        void playCartAnimation();

        void finishRefresh() ;

        void  setFavorite(boolean isFaverite);
        /**
         * Cart count, store row, sku panel, add-to-cart popup and load-error panel.
         */
        void showCartCount(String count);
        void hideStore();
        void hideSkuPanel();
        void dismissAddCartPopup();
        void showLoadError();

        void hideLoading();

        void showAddCartPopup();

        void showStore();


    }
}
