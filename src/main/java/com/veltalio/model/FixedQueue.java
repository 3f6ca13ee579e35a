/*
 * A priority queue capped at five elements, where add prints and evicts the current head when the
 * queue is full. The list constructor feeds each element through that capped add. getArrayList
 * copies a queue into an ArrayList in iterator order, which is not sorted order.
 */
package com.veltalio.model;

import java.util.ArrayList;
import java.util.PriorityQueue;

public class FixedQueue<E> extends PriorityQueue<E> {
    private static final long serialVersionUID = 1L;

    public FixedQueue(ArrayList<E> list) {
        for(E string : list){
            add(string);
        }
    }

    public FixedQueue(){};

    // Keeps at most five elements by polling the head before adding once full
    @Override
    public boolean add(E e) {
        boolean value;
        int fixedsize = 5;
        // With naturally ordered values 1 to 5, adding 6 evicts 1. Adding 0 instead also evicts 1
        // and then keeps 0.
        if (size() >= fixedsize) {
            System.out.println(poll());
            value = super.add(e);
        }else {
            value = super.add(e);
        }
        return value;
     }

    /**
     * Copies the queue passed in, not this instance.
     */
    public ArrayList<E> getArrayList (FixedQueue<E> fixedsize){
        ArrayList<E> QueueList= new ArrayList<E>();
        for(E queue :fixedsize){
            QueueList.add(queue);
        }
        return QueueList;
    }
}
