package com.xi6666.eventbus;

/**
 * A violation card was bought, bound or redeemed, so the card list reloads.
 */
public class IllegaCardChangeEvent {
}
