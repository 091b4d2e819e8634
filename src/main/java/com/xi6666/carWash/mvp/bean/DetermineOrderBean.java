package com.xi6666.carWash.mvp.bean;

public class DetermineOrderBean {
}
