/*
 * Pairs the IsNewbie flag with a TransactionOrder; both are reached only through plain getters and
 * setters.
 */
package com.veltalio.model;

public class OrderDetail {

    private boolean IsNewbie;
    private TransactionOrder Transaction;
    public boolean isNewbie() {
        return IsNewbie;
    }
    public void setNewbie(boolean newbie) {
        IsNewbie = newbie;
    }
    public TransactionOrder getTransaction() {
        return Transaction;
    }
    public void setTransaction(TransactionOrder transaction) {
        Transaction = transaction;
    }


}
