package com.xi6666.technician.mvp.bean;

public class ItsAnswerBean {
}
