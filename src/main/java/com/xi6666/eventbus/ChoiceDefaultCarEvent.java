package com.xi6666.eventbus;

/**
 * The user's default car changed.
 */
public class ChoiceDefaultCarEvent {
}
