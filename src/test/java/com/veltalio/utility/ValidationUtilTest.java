/*
 * Checks the email and name validators on accepted and rejected samples, including the empty
 * string.
 */
package com.veltalio.utility;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ValidationUtilTest {

    @Test
    public void emailMustBeAnAddress() {
        assertTrue(ValidationUtil.isValidEmail("ana.lopez@mail.example"));
        assertFalse(ValidationUtil.isValidEmail("ana.lopez@"));
        assertFalse(ValidationUtil.isValidEmail("ana lopez@mail.example"));
        assertFalse(ValidationUtil.isValidEmail(""));
    }

    @Test
    public void nameIsLettersOfAnyAlphabetWithSeparators() {
        // Accented letters, an apostrophe, a hyphen, inner spaces and a trailing space are all
        // accepted.
        assertTrue(ValidationUtil.isValidFirstName("José María O'Neil-Peña "));
        assertTrue(ValidationUtil.isValidFirstName("Ann"));
        assertFalse(ValidationUtil.isValidFirstName("Ann2"));
        assertFalse(ValidationUtil.isValidFirstName("Ann@"));
        // Separators alone are rejected, so at least one letter is needed.
        assertFalse(ValidationUtil.isValidFirstName(" .-"));
        assertFalse(ValidationUtil.isValidFirstName(""));
    }
}
