package com.xi6666.databean;

public class HomePromotionBean {
}
