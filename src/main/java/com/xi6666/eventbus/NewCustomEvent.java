package com.xi6666.eventbus;

/**
 * A share started by the new-customer pay screen (AppConstants.newCustomShare) succeeded.
 */
public class NewCustomEvent {
}
