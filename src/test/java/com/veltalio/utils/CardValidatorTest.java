/*
 * Checks card brand detection from the leading digits, number validation and expiry checks. The
 * expiry test computes the current month and two-digit year at run time, so its cases move with
 * the clock.
 */
package com.veltalio.utils;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CardValidatorTest {

    @Test
    public void typeComesFromTheFirstDigits() {
        assertEquals(CardType.VISA, CardValidator.getType("4"));
        assertEquals(CardType.AMERICANEXPRESS, CardValidator.getType("37"));
        assertEquals(CardType.MASTERCARD, CardValidator.getType("55"));
        // Spaces are allowed in the prefix, and 2221 falls in the Mastercard range that starts
        // with 2.
        assertEquals(CardType.MASTERCARD, CardValidator.getType("2221 0000"));
        assertEquals(CardType.UNKNOWN, CardValidator.getType("3"));
        assertEquals(CardType.UNKNOWN, CardValidator.getType("60"));
    }

    @Test
    public void numberNeedsBrandLengthAndLuhnDigit() {
        assertTrue(CardValidator.validateNumber("4111 1111 1111 1111"));
        assertTrue(CardValidator.validateNumber("5555555555554444"));
        assertTrue(CardValidator.validateNumber("3782 822463 10005"));
        // The same brand and length as the valid Visa number, but the last digit breaks the Luhn
        // checksum.
        assertFalse(CardValidator.validateNumber("4111 1111 1111 1112"));
        // The valid Amex number with one extra digit, which is too long for that brand.
        assertFalse(CardValidator.validateNumber("3782 822463 100050"));
        assertFalse(CardValidator.validateNumber("6011111111111117"));
        // Hyphens are not accepted as separators, unlike spaces.
        assertFalse(CardValidator.validateNumber("4111-1111-1111-1111"));
        assertFalse(CardValidator.validateNumber(""));
    }

    @Test
    public void cardIsValidUntilTheEndOfItsExpiryMonth() {
        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.MONTH) + 1;
        int yy = now.get(Calendar.YEAR) % 100;
        assertTrue(CardValidator.validateExpiryDate(month, yy));
        // A four-digit year is accepted as well as a two-digit one.
        assertTrue(CardValidator.validateExpiryDate(month, now.get(Calendar.YEAR)));
        assertTrue(CardValidator.validateExpiryDate(1, yy + 1));
        assertFalse(CardValidator.validateExpiryDate(12, yy - 1));
        assertFalse(CardValidator.validateExpiryDate(13, yy + 1));
        // Guarded because in January the previous month belongs to the previous year, which this
        // call cannot express.
        if (month > 1) {
            assertFalse(CardValidator.validateExpiryDate(month - 1, yy));
        }
    }
}
