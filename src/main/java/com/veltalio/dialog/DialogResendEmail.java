/*
 * Declares an empty class with no fields or methods.
 */
package com.veltalio.dialog;

public class DialogResendEmail {
}
