package com.pelrivia.secondmoveliveproject.bean;

/** The user's diamond balance (a number as text; empty when unknown). */
public class BalanceBean {
    public String diamonds;
}
