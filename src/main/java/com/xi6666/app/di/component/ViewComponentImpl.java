/*
 * Implements ViewComponent by building, once per component, a MembersInjector for each injectable
 * class, all fed one ApiService provider that delegates to the parent AppComponent. Builder.build
 * demands an AppComponent, the constructor runs initialize, and each inject call forwards its
 * argument to the matching injector. The provider asks AppComponent on every get, so caching of
 * ApiService is left to the parent, and a null result becomes a NullPointerException through
 * Preconditions.checkNotNull.
 */
package com.xi6666.app.di.component;

import com.xi6666.addoil.model.UseCouponModel;
import com.xi6666.addoil.model.UseCouponModel_MembersInjector;
import com.xi6666.addoil.view.AddOilPayResultAct;
import com.xi6666.addoil.view.AddOilPayResultAct_MembersInjector;
import com.xi6666.cardbag.model.CouponModel;
import com.xi6666.cardbag.model.CouponModelMembersInjector;
import com.xi6666.cardbag.model.IllegalBagModel;
import com.xi6666.cardbag.model.IllegalBagModelMembersInjector;
import com.xi6666.cardbag.view.mvp.RechargeModel;
import com.xi6666.cardbag.view.mvp.RechargeModelMembersInjector;
import com.xi6666.common.BuriedPointReporter;
import com.xi6666.common.BuriedPointReporterMembersInjector;
import com.xi6666.illegal.other.HomeModelImpl;
import com.xi6666.illegal.other.HomeModelImpl_MembersInjector;
import com.xi6666.illegal.other.PayModelImpl;
import com.xi6666.illegal.other.PayModelImpl_MembersInjector;
import com.xi6666.login.view.InPutPwdAct;
import com.xi6666.login.view.InPutPwdActInjector;
import com.xi6666.message.model.MessageModelImpl;
import com.xi6666.message.model.MessageModelImpl_Factory;
import com.xi6666.network.ApiService;
import com.xi6666.seckill.model.SecKillModelImpl;
import com.xi6666.seckill.model.SecKillModelImpl_MembersInjector;
import com.xi6666.ui.addoil.model.AddOilModel;
import com.xi6666.ui.addoil.model.AddOilModel_MembersInjector;
import com.xi6666.ui.cashier.OilHandleCashierFrg;
import com.xi6666.ui.cashier.OilHandleCashierFrgMembersInjector;
import com.xi6666.ui.cashier.StoreCashierFrg;
import com.xi6666.ui.cashier.StoreCashierFrgMembersInjector;
import com.xi6666.ui.find.model.FindModel;
import com.xi6666.ui.find.model.FindModel_Factory;
import com.xi6666.ui.gasstation.model.GasStationModel;
import com.xi6666.ui.gasstation.model.GasStationModel_Factory;
import com.xi6666.ui.handleoilcard.model.AgencyRecordRepository;
import com.xi6666.ui.handleoilcard.model.AgencyRecordRepositoryInjector;
import com.xi6666.ui.handleoilcard.model.OilCardRepository;
import com.xi6666.ui.handleoilcard.model.OilCardRepositoryInjector;
import com.xi6666.ui.homepage.model.HomePageModel;
import com.xi6666.ui.homepage.model.HomePageModelInjector;
import com.xi6666.ui.illegalquery.model.IllegalOrderRepository;
import com.xi6666.ui.illegalquery.model.IllegalOrderRepositoryMembersInjector;
import com.xi6666.ui.illegalquery.model.IllegalQueryRepository;
import com.xi6666.ui.illegalquery.model.IllegalQueryRepositoryMembersInjector;
import com.xi6666.ui.illegalquery.view.IllegaSupplementActivity;
import com.xi6666.ui.illegalquery.view.IllegaSupplementActivity_MembersInjector;
import com.xi6666.ui.store.model.StoreInfoRepository;
import com.xi6666.ui.store.model.StoreInfoRepositoryMembersInjector;
import com.xi6666.ui.store.model.StoreListRepository;
import com.xi6666.ui.store.model.StoreListRepositoryMembersInjector;
import com.xi6666.ui.store.model.WashRepository;
import com.xi6666.ui.store.model.WashRepositoryMembersInjector;
import com.xi6666.ui.store.view.StorePayActivity;
import com.xi6666.ui.store.view.StorePayActivityMembersInjector;
import com.xi6666.view.dialog.AddOilChoiceMoneyDialog;
import com.xi6666.view.dialog.AddOilChoiceMoneyDialogInjector;
import com.xi6666.view.dialog.PromotionDialogFrg;
import com.xi6666.view.dialog.PromotionDialogFrgInjector;
import com.xi6666.view.dialog.RedeemCodeDialog;
import com.xi6666.view.dialog.RedeemCodeDialogInjector;
import com.xi6666.wxapi.WXEntryActivity;
import com.xi6666.wxapi.WXEntryActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Its only state is the provider and injectors; two components built from one AppComponent get
 * separate injectors but the same ApiService source.
 */
public final class ViewComponentImpl implements ViewComponent {

    /**
     * Private: only Builder.build creates instances, after checking appComponent is non-null, so
     * initialize reads builder.appComponent without further checks.
     */
    private ViewComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Bridge to the parent component; every injector below gets ApiService through this one
     * provider.
     */
    private Provider<ApiService> apiServiceProvider;
    /**
     * One injector per inject overload, each built once in initialize and reused on every call.
     */
    private MembersInjector<SecKillModelImpl> seckillModelImpl;
    private MembersInjector<CouponModel> couponModel;
    private MembersInjector<BuriedPointReporter> buriedPointReporter;
    private MembersInjector<IllegalBagModel> illegalBagModel;
    private MembersInjector<HomeModelImpl> homeModelImpl;
    private MembersInjector<PayModelImpl> payModelImpl;
    private MembersInjector<UseCouponModel> useCouponModel;
    private MembersInjector<PromotionDialogFrg> promotionDialogFrg;
    private MembersInjector<AddOilPayResultAct> addOilPayResultAct;
    private MembersInjector<RechargeModel> rechargeModel;
    private MembersInjector<MessageModelImpl> messageModelImpl;
    private MembersInjector<OilCardRepository> oilCardRepository;
    private MembersInjector<OilHandleCashierFrg> oilHandleCashierFrg;
    private MembersInjector<AgencyRecordRepository> agencyRecordRepository;
    private MembersInjector<StoreListRepository> storeListRepository;
    private MembersInjector<StoreInfoRepository> storeInfoRepository;
    private MembersInjector<StorePayActivity> storePayActivity;
    private MembersInjector<StoreCashierFrg> storeCashierFrg;
    private MembersInjector<WashRepository> washRepository;
    private MembersInjector<IllegalQueryRepository> illegalQueryRepository;
    private MembersInjector<IllegalOrderRepository> illegalOrderRepository;
    private MembersInjector<IllegaSupplementActivity> illegaSupplementActivity;
    private MembersInjector<AddOilChoiceMoneyDialog> addOilChoiceMoneyDialog;
    private MembersInjector<RedeemCodeDialog> redeemCodeDialog;
    private MembersInjector<AddOilModel> addOilModel;
    private MembersInjector<HomePageModel> homePageModel;
    private MembersInjector<FindModel> findModel;
    private MembersInjector<GasStationModel> gasStationModel;
    private MembersInjector<WXEntryActivity> wxEntryActivity;
    private MembersInjector<InPutPwdAct> inPutPwdAct;

    private void initialize(final Builder builder) {
        this.apiServiceProvider = new Factory<ApiService>() {
            // Copies the AppComponent reference at creation, so setting a different one on the
            // builder later does not affect this provider.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ApiService get() {
                // A null from getApiService fails here with this message instead of being handed
                // to an injector.
                return Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
            }

        };


        // Each injector depends only on apiServiceProvider, so the assignments below can be
        // reordered freely, but none may move above the provider's assignment.
        this.seckillModelImpl = SecKillModelImpl_MembersInjector.create(apiServiceProvider);

        // All injectors share the same provider, so every injected class ends up with the
        // ApiService that AppComponent supplies.
        this.couponModel = CouponModelMembersInjector.create(apiServiceProvider);

        this.buriedPointReporter = BuriedPointReporterMembersInjector.create(apiServiceProvider);

        this.illegalBagModel = IllegalBagModelMembersInjector.create(apiServiceProvider);

        this.homeModelImpl = HomeModelImpl_MembersInjector.create(apiServiceProvider);

        this.payModelImpl = PayModelImpl_MembersInjector.create(apiServiceProvider);

        this.useCouponModel = UseCouponModel_MembersInjector.create(apiServiceProvider);

        this.promotionDialogFrg = PromotionDialogFrgInjector.create(apiServiceProvider);

        this.addOilPayResultAct = AddOilPayResultAct_MembersInjector.create(apiServiceProvider);

        this.rechargeModel = RechargeModelMembersInjector.create(apiServiceProvider);

        // Takes its injector from MessageModelImpl_Factory.create; like FindModel and
        // GasStationModel below, it is still used only through injectMembers.
        this.messageModelImpl = MessageModelImpl_Factory.create(apiServiceProvider);

        this.oilCardRepository = OilCardRepositoryInjector.create(apiServiceProvider);

        this.oilHandleCashierFrg = OilHandleCashierFrgMembersInjector.create(apiServiceProvider);

        this.agencyRecordRepository = AgencyRecordRepositoryInjector.create(apiServiceProvider);

        this.storeListRepository = StoreListRepositoryMembersInjector.create(apiServiceProvider);

        this.storeInfoRepository = StoreInfoRepositoryMembersInjector.create(apiServiceProvider);

        this.storePayActivity = StorePayActivityMembersInjector.create(apiServiceProvider);

        this.storeCashierFrg = StoreCashierFrgMembersInjector.create(apiServiceProvider);

        this.washRepository = WashRepositoryMembersInjector.create(apiServiceProvider);

        this.illegalQueryRepository = IllegalQueryRepositoryMembersInjector.create(apiServiceProvider);

        this.illegalOrderRepository = IllegalOrderRepositoryMembersInjector.create(apiServiceProvider);

        this.illegaSupplementActivity = IllegaSupplementActivity_MembersInjector.create(apiServiceProvider);

        this.addOilChoiceMoneyDialog = AddOilChoiceMoneyDialogInjector.create(apiServiceProvider);

        this.redeemCodeDialog = RedeemCodeDialogInjector.create(apiServiceProvider);

        this.addOilModel = AddOilModel_MembersInjector.create(apiServiceProvider);

        this.homePageModel = HomePageModelInjector.create(apiServiceProvider);

        this.findModel = FindModel_Factory.create(apiServiceProvider);

        this.gasStationModel = GasStationModel_Factory.create(apiServiceProvider);

        this.wxEntryActivity = WXEntryActivity_MembersInjector.create(apiServiceProvider);

        // Last assignment; a new inject overload also needs its field set in this method, or its
        // inject call hits a null field and throws NullPointerException.
        this.inPutPwdAct = InPutPwdActInjector.create(apiServiceProvider);
    }


    @Override
    public void inject(UseCouponModel useCouponModel) {
        // The this prefix is required, since the parameter shadows the field of the same name and
        // has no injectMembers method.
        this.useCouponModel.injectMembers(useCouponModel);
    }

    @Override
    public void inject(AddOilPayResultAct addOilPayResultAct) {
        this.addOilPayResultAct.injectMembers(addOilPayResultAct);
    }

    @Override
    public void inject(CouponModel couponModel) {
        this.couponModel.injectMembers(couponModel);
    }

    @Override
    public void inject(IllegalBagModel illegalBagModel) {
        this.illegalBagModel.injectMembers(illegalBagModel);
    }

    @Override
    public void inject(RechargeModel rechargeModel) {
        this.rechargeModel.injectMembers(rechargeModel);
    }

    @Override
    public void inject(BuriedPointReporter buriedPointReporter) {
        this.buriedPointReporter.injectMembers(buriedPointReporter);
    }

    @Override
    public void inject(HomeModelImpl homeModelImpl) {
        this.homeModelImpl.injectMembers(homeModelImpl);
    }

    @Override
    public void inject(PayModelImpl payModelImpl) {
        this.payModelImpl.injectMembers(payModelImpl);
    }

    @Override
    public void inject(InPutPwdAct inPutPwdAct) {
        // Its injector is the last one set in initialize, which the constructor completes before
        // any inject call can reach this field.
        this.inPutPwdAct.injectMembers(inPutPwdAct);
    }

    @Override
    public void inject(MessageModelImpl messageModelImpl) {
        // Same forwarding as the rest even though the injector came from a _Factory class; the
        // argument's static type picks this overload.
        this.messageModelImpl.injectMembers(messageModelImpl);
    }


    @Override
    public void inject(SecKillModelImpl seckillModelImpl) {
        // The field is named seckillModelImpl, differing in case from the type; the parameter
        // shares that name, hence the this prefix.
        this.seckillModelImpl.injectMembers(seckillModelImpl);
    }

    @Override
    public void inject(AddOilModel addOilModel) {
        this.addOilModel.injectMembers(addOilModel);
    }

    @Override
    public void inject(OilHandleCashierFrg oilHandleCashierFrg) {
        // Fragments are injected only by this explicit call; no attach or create hook invokes it.
        this.oilHandleCashierFrg.injectMembers(oilHandleCashierFrg);
    }

    @Override
    public void inject(StoreCashierFrg storeCashierFrg) {
        this.storeCashierFrg.injectMembers(storeCashierFrg);
    }

    @Override
    public void inject(FindModel findModel) {
        // FindModel's injector also comes from a _Factory class; the forwarding itself matches
        // every other overload.
        this.findModel.injectMembers(findModel);
    }

    @Override
    public void inject(GasStationModel gasStationModel) {
        this.gasStationModel.injectMembers(gasStationModel);
    }

    @Override
    public void inject(AgencyRecordRepository agencyRecordRepository) {
        this.agencyRecordRepository.injectMembers(agencyRecordRepository);
    }

    @Override
    public void inject(OilCardRepository oilCardRepository) {
        // Repositories share the single apiServiceProvider, so they see the same ApiService as the
        // activities and dialogs.
        this.oilCardRepository.injectMembers(oilCardRepository);
    }

    @Override
    public void inject(HomePageModel homePageModel) {
        this.homePageModel.injectMembers(homePageModel);
    }

    @Override
    public void inject(IllegalQueryRepository illegalQueryRepository) {
        this.illegalQueryRepository.injectMembers(illegalQueryRepository);
    }

    @Override
    public void inject(IllegalOrderRepository illegalOrderRepository) {
        this.illegalOrderRepository.injectMembers(illegalOrderRepository);
    }

    @Override
    public void inject(IllegaSupplementActivity illegaSupplementActivity) {
        // Each overload uses its own typed field; pointing one at another type's injector would
        // not compile, because injectMembers takes that injector's type.
        this.illegaSupplementActivity.injectMembers(illegaSupplementActivity);
    }

    @Override
    public void inject(StoreInfoRepository storeInfoRepository) {
        this.storeInfoRepository.injectMembers(storeInfoRepository);
    }

    @Override
    public void inject(WashRepository washRepository) {
        this.washRepository.injectMembers(washRepository);
    }

    @Override
    public void inject(StoreListRepository storeListRepository) {
        this.storeListRepository.injectMembers(storeListRepository);
    }

    @Override
    public void inject(StorePayActivity storePayActivity) {
        this.storePayActivity.injectMembers(storePayActivity);
    }

    @Override
    public void inject(AddOilChoiceMoneyDialog addOilChoiceMoneyDialog) {
        // Dialogs receive the same ApiService; whether injection happens before the dialog is
        // shown is left to the caller.
        this.addOilChoiceMoneyDialog.injectMembers(addOilChoiceMoneyDialog);
    }

    @Override
    public void inject(PromotionDialogFrg promotionDialogFrg) {
        this.promotionDialogFrg.injectMembers(promotionDialogFrg);
    }

    @Override
    public void inject(RedeemCodeDialog redeemCodeDialog) {
        this.redeemCodeDialog.injectMembers(redeemCodeDialog);
    }

    @Override
    public void inject(WXEntryActivity wxEntryActivity) {
        // Last overload; ViewComponent's inject methods and the injector fields here correspond
        // one to one.
        this.wxEntryActivity.injectMembers(wxEntryActivity);
    }




    /**
     * Collects the one required dependency; setters return the builder for chaining, and every
     * build call makes a new component.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException naming AppComponent when it was never set, before any
         * injector is built.
         */
        public ViewComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ViewComponentImpl(this);
        }

        /**
         * A null argument is rejected at once by Preconditions.checkNotNull, so the check in build
         * only catches a setter that was never called.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
