package com.xi6666.carWash.view.mvp.bean;

public class CashierBean {
}
