/*
 * Confirmation screen shown after a violation card is used. It offers the card's usage records or
 * a way back.
 */
package com.xi6666.illegal.Activity;

import android.os.Bundle;
import android.view.View;

import com.xi6666.R;
import com.xi6666.illegal.other.BaseToolbarActivity;
import com.xi6666.illegal.see.view.UsageRecordAct;

/**
 * Shown once a violation card has been used. Extra "card_id": the card whose usage records the
 * button opens.
 */
public class CommitSuccessActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_success);
        // The card id from the "card_id" extra, captured for the usage-record button. It is null
        // if the caller left the extra out.
        final String cardId = getIntent().getStringExtra("card_id");
        findViewById(R.id.btn_see_usage_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UsageRecordAct.start(CommitSuccessActivity.this, cardId);
                // Finishing here keeps this confirmation off the back stack once the records open.
                finish();
            }
        });
        findViewById(R.id.btn_commit_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "提交成功";
    }
}
