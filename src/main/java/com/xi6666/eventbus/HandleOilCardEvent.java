package com.xi6666.eventbus;

/**
 * An oil-card application was submitted or corrected, so the agency records reload.
 */
public class HandleOilCardEvent {
}
