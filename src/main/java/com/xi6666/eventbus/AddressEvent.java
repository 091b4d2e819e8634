package com.xi6666.eventbus;

/**
 * The user's city changed (CityBean holds the new one); the screens that show the city reload.
 */
public class AddressEvent {
}
