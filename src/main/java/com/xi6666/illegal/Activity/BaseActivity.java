package com.xi6666.illegal.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * AppCompat base of the violation-card screens that set up their own toolbar (ProblemAct,
 * IllegalBindCardActivity).
 */
public class BaseActivity extends AppCompatActivity {
}
