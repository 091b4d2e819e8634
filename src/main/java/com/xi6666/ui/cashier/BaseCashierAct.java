/*
 * Hosts the cashier screen, titled 收银台 ("cashier"). start packs a type and an order number into
 * the intent. onCreate reads them back and puts the matching payment fragment into the fl_cashier
 * container.
 */
package com.xi6666.ui.cashier;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.xi6666.R;
import com.xi6666.app.ToolbarActivity;

public class BaseCashierAct extends ToolbarActivity {

  private FragmentTransaction fragmentTransaction;
  /**
   * These defaults are overwritten in onCreate by the intent extras.
   */
  private String type = "oilHandle";
  private String orderSn = "";

  public static void start(Context context, String type, String orderSn) {
    Intent intent = new Intent(context, BaseCashierAct.class);
    intent.putExtra("type", type);
    intent.putExtra("orderSn", orderSn);
    context.startActivity(intent);
  }

  @Override
  public void onLoginSuccess() {
    // A completed login closes this screen.
    finish();
  }

  @Override
  public String getTitleText() {
    return "收银台";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_base_cashier);
    type = getIntent().getStringExtra("type");
    orderSn = getIntent().getStringExtra("orderSn");
    fragmentTransaction = getSupportFragmentManager().beginTransaction();
    // Only "oilHandle" and "store" put a fragment in place, each built with the order number. Any
    // other type leaves the container empty, and the transaction is never committed.
    switch (type) {
      case "oilHandle":
        fragmentTransaction.replace(R.id.fl_cashier,
            OilHandleCashierFrg.newInstance(orderSn));
        fragmentTransaction.commit();
        break;
      case "store":
        fragmentTransaction
            .replace(R.id.fl_cashier, StoreCashierFrg.newInstance(orderSn));
        fragmentTransaction.commit();
        break;
      default:
        break;
    }
  }
}
