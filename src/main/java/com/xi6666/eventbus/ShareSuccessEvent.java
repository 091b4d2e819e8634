package com.xi6666.eventbus;

/**
 * A reward share (AppConstants.shareEnabled, of the order AppConstants.pendingShareOrder) succeeded.
 */
public class ShareSuccessEvent {
}
