package com.dratalix.union.net.h;

/** The order server's answer to a pay order: the order id it gave the order. */
public class a {
    public String orderId;
}
