package com.xi6666.owner.mvp.bean;

public class OwnerEvaluationBean {
}
