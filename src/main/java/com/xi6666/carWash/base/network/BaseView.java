package com.xi6666.carWash.base.network;

/*
 * 所有View的接口都要继承的基类
 */

public interface BaseView {
}
