package com.veltalio.utils;

import java.util.Calendar;

/**
 * Checks of the card form (AddCreditCardActivity) before the card is tokenised. Numbers may
 * carry the spaces the form inserts between digit groups.
 */
public class CardValidator {

    /**
     * Number, expiry (month 1-12, year as YY or YYYY) and CVV (4 digits for American Express, 3
     * for the others).
     */
    public static boolean validateCard(String number, int month, int year, String cvv) {
        return validateNumber(number) && validateExpiryDate(month, year)
                && validateCvv(cvv, getType(number));
    }

    /**
     * A known brand, its length (Visa 13, 16 or 19 digits, Mastercard 16, American Express 15)
     * and the Luhn check digit.
     */
    public static boolean validateNumber(String number) {
        String digits = digitsOf(number);
        if (digits == null) {
            return false;
        }
        int length = digits.length();
        switch (getType(digits)) {
            case VISA:
                if (length != 13 && length != 16 && length != 19) return false;
                break;
            case MASTERCARD:
                if (length != 16) return false;
                break;
            case AMERICANEXPRESS:
                if (length != 15) return false;
                break;
            default:
                return false;
        }
        return passesLuhn(digits);
    }

    /**
     * A card is valid up to the end of its expiry month; a two-digit year means 20YY.
     */
    public static boolean validateExpiryDate(int month, int year) {
        if (month < 1 || month > 12) {
            return false;
        }
        if (year < 100) {
            year += 2000;
        }
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        return year > currentYear || (year == currentYear && month >= currentMonth);
    }

    /**
     * The brand from the first digits: 4 Visa; 51-55 and 2221-2720 Mastercard; 34 and 37 American
     * Express. One digit is enough for Visa only, the others need two.
     */
    public static CardType getType(String number) {
        String digits = digitsOf(number);
        if (digits == null || digits.isEmpty()) {
            return CardType.UNKNOWN;
        }
        if (digits.startsWith("4")) {
            return CardType.VISA;
        }
        if (digits.length() < 2) {
            return CardType.UNKNOWN;
        }
        int prefix2 = Integer.parseInt(digits.substring(0, 2));
        if (prefix2 == 34 || prefix2 == 37) {
            return CardType.AMERICANEXPRESS;
        }
        if (prefix2 >= 51 && prefix2 <= 55) {
            return CardType.MASTERCARD;
        }
        if (prefix2 >= 22 && prefix2 <= 27) {
            if (digits.length() < 4) {
                return CardType.MASTERCARD;
            }
            int prefix4 = Integer.parseInt(digits.substring(0, 4));
            if (prefix4 >= 2221 && prefix4 <= 2720) {
                return CardType.MASTERCARD;
            }
        }
        return CardType.UNKNOWN;
    }

    private static boolean validateCvv(String cvv, CardType type) {
        if (cvv == null || !cvv.matches("\\d+")) {
            return false;
        }
        return cvv.length() == (type == CardType.AMERICANEXPRESS ? 4 : 3);
    }

    /**
     * The number without spaces, or null when it holds anything but digits and spaces.
     */
    private static String digitsOf(String number) {
        if (number == null) {
            return null;
        }
        String digits = number.replace(" ", "");
        return digits.matches("\\d*") ? digits : null;
    }

    private static boolean passesLuhn(String digits) {
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
