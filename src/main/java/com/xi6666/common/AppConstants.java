package com.xi6666.common;

import com.xi6666.network.ApiService;

/**
 * Fixed values and the state that one screen leaves for another: the share under way, the last
 * chosen oil card and package, the store and order being paid.
 */
public class AppConstants {

    /**
     * Key of this app, sent with the store evaluation requests.
     */
    public static final String APP_KEY = "YOUR_APP_KEY";

    /**
     * Base of the share links, on the back end's host.
     */
    public static final String JAVA_XCODE_URL = ApiService.BASE_URL + "index.php/Share/";

    /**
     * Order of the reward share under way; ShareSuccessActivity reports the share for it and then
     * clears it.
     */
    public static String pendingShareOrder = "";

    /**
     * pendingShareOrder of a share that belongs to no order: it is reported as a new-customer
     * share result instead of an order share.
     */
    public static final String shareWithoutOrder = "0";

    /**
     * Kind of the reward share under way ("oil_share", "wash_share", "goods_share"), sent as the
     * share type.
     */
    public static String shareSource = "";

    /**
     * Set before a reward share opens; a successful share then posts ShareSuccessEvent.
     */
    public static boolean shareEnabled;

    /**
     * Set by the new-customer pay screen before it shares; a successful share then posts
     * NewCustomEvent.
     */
    public static boolean newCustomShare;

    /**
     * Set before the prize-wheel web page shares; a successful share then posts WheelShareEvent.
     */
    public static boolean wheelShare;

    /**
     * Set when the user goes on to buy a new-customer offer; the pay success screen then reports
     * the new-customer payment once.
     */
    public static boolean payCustomPending;

    /**
     * Total of the store order shown at the cashier.
     */
    public static String orderTotal;

    /**
     * Oil card and recharge package last chosen on the recharge screen.
     */
    public static String cardId;
    public static String packageId;

    /**
     * Car number of the violation order being paid, shown on the pay result.
     */
    public static String carNumber;

    /**
     * Store of the store order being paid.
     */
    public static String shopId;
}
