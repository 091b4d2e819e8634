package com.xi6666.eventbus;

/**
 * A web page asked for a screenshot of the web screen.
 */
public class ScreenEvent {
}
