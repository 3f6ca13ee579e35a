package com.veltalio.utils;

/**
 * Payment card brands the app accepts, told apart by the number's first digits (CardValidator).
 */
public enum CardType {
    VISA,
    MASTERCARD,
    AMERICANEXPRESS,
    UNKNOWN
}
