/*
 * Dagger component scoped with ModelScope that takes ApiService from AppComponent rather than from
 * modules of its own. It declares one inject method per class whose fields need filling; each
 * fills fields of an object that already exists instead of constructing it. Models, repositories,
 * activities, fragments and dialogs are all listed, and adding a class needs an overload here plus
 * a matching injector field in ViewComponentImpl.
 */
package com.xi6666.app.di.component;

import com.xi6666.addoil.model.UseCouponModel;
import com.xi6666.addoil.view.AddOilPayResultAct;
import com.xi6666.app.di.scope.ModelScope;
import com.xi6666.cardbag.model.CouponModel;
import com.xi6666.cardbag.model.IllegalBagModel;
import com.xi6666.cardbag.view.mvp.RechargeModel;
import com.xi6666.common.BuriedPointReporter;
import com.xi6666.illegal.other.HomeModelImpl;
import com.xi6666.illegal.other.PayModelImpl;
import com.xi6666.login.view.InPutPwdAct;
import com.xi6666.message.model.MessageModelImpl;
import com.xi6666.seckill.model.SecKillModelImpl;
import com.xi6666.ui.addoil.model.AddOilModel;
import com.xi6666.ui.cashier.OilHandleCashierFrg;
import com.xi6666.ui.cashier.StoreCashierFrg;
import com.xi6666.ui.find.model.FindModel;
import com.xi6666.ui.gasstation.model.GasStationModel;
import com.xi6666.ui.handleoilcard.model.AgencyRecordRepository;
import com.xi6666.ui.handleoilcard.model.OilCardRepository;
import com.xi6666.ui.homepage.model.HomePageModel;
import com.xi6666.ui.illegalquery.model.IllegalOrderRepository;
import com.xi6666.ui.illegalquery.model.IllegalQueryRepository;
import com.xi6666.ui.illegalquery.view.IllegaSupplementActivity;
import com.xi6666.ui.store.model.StoreInfoRepository;
import com.xi6666.ui.store.model.StoreListRepository;
import com.xi6666.ui.store.model.WashRepository;
import com.xi6666.ui.store.view.StorePayActivity;
import com.xi6666.view.dialog.AddOilChoiceMoneyDialog;
import com.xi6666.view.dialog.PromotionDialogFrg;
import com.xi6666.view.dialog.RedeemCodeDialog;
import com.xi6666.wxapi.WXEntryActivity;

import dagger.Component;

//依赖AppComponent，而不是Module
@ModelScope
@Component(dependencies = AppComponent.class)
public interface ViewComponent {

    /**
     * Overloads are picked by the argument's compile-time type, so an object held in a variable
     * typed as UseCouponModel goes through this method whatever its runtime class.
     */
    void inject(UseCouponModel useCouponModel);

    void inject(AddOilPayResultAct addOilPayResultAct);

    void inject(CouponModel couponModel);

    void inject(IllegalBagModel illegalBagModel);

    void inject(RechargeModel rechargeModel);

    /**
     * Not a model or view, yet injected the same way; any class can join by adding an overload.
     */
    void inject(BuriedPointReporter buriedPointReporter);

    void inject(HomeModelImpl homeModelImpl);

    void inject(PayModelImpl payModelImpl);

    void inject(InPutPwdAct inPutPwdAct);

    void inject(MessageModelImpl messageModelImpl);

    void inject(SecKillModelImpl seckillModelImpl);

    void inject(AddOilModel addOilModel);

    void inject(OilHandleCashierFrg oilHandleCashierFrg);

    void inject(StoreCashierFrg storeCashierFrg);

    void inject(FindModel findModel);

    void inject(GasStationModel gasStationModel);

    void inject(AgencyRecordRepository agencyRecordRepository);

    void inject(OilCardRepository oilCardRepository);

    void inject(HomePageModel homePageModel);

    void inject(IllegalQueryRepository illegalQueryRepository);

    void inject(IllegalOrderRepository illegalOrderRepository);

    void inject(IllegaSupplementActivity illegaSupplementActivity);

    void inject(StoreInfoRepository storeInfoRepository);

    void inject(WashRepository washRepository);

    void inject(StoreListRepository storeListRepository);

    void inject(StorePayActivity storePayActivity);

    void inject(AddOilChoiceMoneyDialog addOilChoiceMoneyDialog);

    void inject(PromotionDialogFrg promotionDialogFrg);

    void inject(RedeemCodeDialog redeemCodeDialog);

    /**
     * The list ends with an activity; each of the thirty overloads here pairs with exactly one
     * injector field in ViewComponentImpl, so both must change together.
     */
    void inject(WXEntryActivity wxEntryActivity);

}
