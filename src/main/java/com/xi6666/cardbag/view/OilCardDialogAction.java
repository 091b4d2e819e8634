package com.xi6666.cardbag.view;

import android.content.DialogInterface;

import com.xi6666.cardbag.view.mvp.bean.OilCardListBean;

/**
 * The answer to the dialog that asks before an oil card is deleted.
 */
interface OilCardDialogAction {
    void onOilCardAction(OilCardListBean.DataBean bean, int position, DialogInterface dialog, int which);
}
