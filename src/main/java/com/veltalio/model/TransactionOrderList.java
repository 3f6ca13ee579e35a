/*
 * Gives an ArrayList of TransactionOrder its own type name without adding behaviour.
 */
package com.veltalio.model;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class TransactionOrderList extends ArrayList<TransactionOrder> {
}
