/*
 * Holds four ints set through the four-argument constructor or the setters, and the empty
 * constructor leaves all four at 0 until they are set. No check ties a value to the SORT_TYPE_* or
 * SORT_ORDER_* constants, so any int is accepted.
 */
package com.valtarex.models;

/**
 * Sort choice of a list: first and second column (Constants.SORT_TYPE_*) and their orders (SORT_ORDER_*).
 */
public class Sort {
    public int firstType;
    public int secondType;
    public int firstOrder;
    public int secondOrder;

    public Sort() {
    }

    /**
     * The arguments are both types first, then both orders, not type-and-order pairs; swapping
     * them compiles but mixes columns with orders.
     */
    public Sort(int firstType, int secondType, int firstOrder, int secondOrder) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.firstOrder = firstOrder;
        this.secondOrder = secondOrder;
    }

    public int getFirstType() {
        return firstType;
    }

    public int getSecondType() {
        return secondType;
    }

    public void setSecondType(int secondType) {
        this.secondType = secondType;
    }

    public int getFirstOrder() {
        return firstOrder;
    }

    public int getSecondOrder() {
        return secondOrder;
    }

    public void setFirstType(int firstType) {
        this.firstType = firstType;
    }

    public void setFirstOrder(int firstOrder) {
        this.firstOrder = firstOrder;
    }

    public void setSecondOrder(int secondOrder) {
        this.secondOrder = secondOrder;
    }
}
