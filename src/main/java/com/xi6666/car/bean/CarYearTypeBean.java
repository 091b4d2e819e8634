package com.xi6666.car.bean;

public class CarYearTypeBean {
}
