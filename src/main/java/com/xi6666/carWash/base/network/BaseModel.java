package com.xi6666.carWash.base.network;

/*
 * 所有Model类都要继承的基类
 */

public interface BaseModel {
}
