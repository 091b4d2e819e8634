package com.xi6666.eventbus;

/**
 * A share started by the prize-wheel web page (AppConstants.wheelShare) succeeded.
 */
public class WheelShareEvent {
}
