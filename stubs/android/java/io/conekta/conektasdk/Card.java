package io.conekta.conektasdk;

/**
 * Stand-in for the Conekta SDK's Card: the card data a Token is created from.
 */
public class Card {

    final String name;
    final String number;
    final String cvc;
    final String expMonth;
    final String expYear;

    public Card(String name, String number, String cvc, String expMonth, String expYear) {
        this.name = name;
        this.number = number;
        this.cvc = cvc;
        this.expMonth = expMonth;
        this.expYear = expYear;
    }
}
