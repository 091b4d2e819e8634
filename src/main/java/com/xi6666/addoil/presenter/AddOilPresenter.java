/*
 * Loads the data of the package recharge screen and registers a recharge. Each request is its own
 * Rx chain run through RxSchedulers.io_main, and its results go straight to the attached view.
 * Network failures mostly end in a generic toast, while server refusals show the server's info.
 * loadPackageDetail takes a card id, such as the one loadCardInfo passes to showCardInfo. A
 * successful submitRecharge ends in goToPay.
 */
package com.xi6666.addoil.presenter;

import android.text.TextUtils;

import com.xi6666.addoil.bean.AddOilMoneyTypeBean;
import com.xi6666.addoil.contract.AddOilContract;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.databean.AddOilDataBean;
import com.xi6666.databean.DefaultOilCardBean;
import com.xi6666.network.ApiService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * Presenter of the old package recharge screen (AddoOilAct). attachView and setApiService must be
 * called before any load.
 */
public class AddOilPresenter {
    /**
     * Null until attachView. Every callback calls it, as every load uses apiService from
     * setApiService.
     */
    private AddOilContract.AddOilView view;
    private ApiService apiService;

    public void attachView(AddOilContract.AddOilView view) {
        this.view = view;
    }

    public void setApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * The monthly amounts to choose from.
     */
    public void loadMoneyTypes() {
        apiService.getOilMoneyTypes().compose(RxSchedulers.<AddOilMoneyTypeBean>io_main())
                .subscribe(new Subscriber<AddOilMoneyTypeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error shows a generic toast. A reply the server marks
                        // unsuccessful shows its own info instead.
                        view.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(AddOilMoneyTypeBean bean) {
                        if (bean.isSuccess()) {
                            view.showMoneyTypes(bean);
                        } else {
                            view.showToast(bean.getInfo());
                        }
                    }
                });
    }

    /**
     * Banners, packages and help link from the recharge data, then the recharge notices. The
     * package marked is_default is selected first, the first one when none is.
     */
    public void loadBanners() {
        apiService.getAddOilData().compose(RxSchedulers.<AddOilDataBean>io_main())
                .subscribe(new Subscriber<AddOilDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(AddOilDataBean bean) {
                        // An unsuccessful reply stops here, so banners, help link and packages
                        // stay as they were.
                        if (!bean.isSuccess()) {
                            view.showToast(bean.getInfo());
                            return;
                        }
                        // A null banner list skips showBanners. The help URL is passed on in any
                        // case.
                        if (bean.getBanner() != null) {
                            view.showBanners(bean.getBanner());
                        }
                        view.setHelpUrl(bean.getHelp_url());
                        List<AddOilDataBean.DataBean> packages = bean.getData();
                        // A null or empty package list skips showPackages.
                        if (packages != null && packages.size() > 0) {
                            int position = 0;
                            // The loop does not stop at a match, so the last flagged package wins.
                            // With flags at positions 1 and 3 the position is 3; with none flagged
                            // it stays 0.
                            for (int i = 0; i < packages.size(); i++) {
                                if (packages.get(i).getIs_default() == 1) {
                                    position = i;
                                }
                            }
                            view.showPackages(packages, position);
                        }
                    }
                });
        // The notices request runs in parallel with the recharge-data request, and either may
        // answer first.
        apiService.queryOilCards().compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failure here is dropped without any message, and the notices stay
                    // unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            if (object.getBoolean("success")) {
                                JSONArray array = object.getJSONArray("data");
                                ArrayList<String> notices = new ArrayList<>();
                                for (int i = 0; i < array.length(); i++) {
                                    notices.add(array.getString(i));
                                }
                                // hasNews is true when at least one notice came back. An empty
                                // array gives an empty list and false.
                                view.showNotices(notices, notices.size() > 0);
                            }
                        } catch (Exception e) {
                            // A JSON or read error is only logged, so the screen shows no notices.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The user's default oil card; without one the screen offers to add a card.
     */
    public void loadCardInfo(String userId, String token) {
        apiService.getDefaultOilCard(userId, token).compose(RxSchedulers.<DefaultOilCardBean>io_main())
                .subscribe(new Subscriber<DefaultOilCardBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure is treated the same as having no card.
                        view.showAddOilCard();
                    }

                    @Override
                    public void onNext(DefaultOilCardBean bean) {
                        if (bean.isSuccess() && bean.getData() != null) {
                            view.showMyOilCard();
                            // card_type "1" picks the first issuer name. Any other value, null
                            // included, picks the second.
                            view.showCardInfo(TextUtils.equals("1", bean.getData().getCard_type()) ? "中国石化" : "中国石油",
                                    bean.getData().getCard_number(), bean.getData().getCard_id());
                        } else {
                            view.showAddOilCard();
                        }
                    }
                });
    }

    /**
     * How many have recharged the package, what it saves and its notice, for the chosen card.
     */
    public void loadPackageDetail(String packageId, String cardId) {
        apiService.getPackageDetail(packageId, cardId).compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The notice is hidden before the toast, so an old notice does not stay
                        // next to a failed load.
                        view.setNoticeText(false, "");
                        view.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            if (object.getBoolean("success")) {
                                JSONObject data = object.getJSONObject("data");
                                // getString throws if a key is missing, and the catch then skips
                                // the setters after it. optString gives "" for a missing notice,
                                // which hides it.
                                view.setRechargePeopleText(data.getString("recharge_people"));
                                view.setSaveMoneyText(data.getString("save_money"));
                                String notice = data.optString("notice");
                                view.setNoticeText(!TextUtils.isEmpty(notice), notice);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Registers the recharge of the package; on success the screen goes on to pay.
     */
    public void submitRecharge(String packageId, String userId, String token) {
        // hideLoading runs at the start of both onError and onNext, so the spinner is gone even
        // when the reply fails to parse.
        view.showLoading();
        apiService.addOilCard(packageId, userId, token).compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        view.hideLoading();
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            if (object.getBoolean("success")) {
                                view.goToPay();
                            } else {
                                // Shows the server's reason and stays on the screen.
                                view.showToast(object.getString("info"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
