/*
 * Declares ServiceBean as an empty public class with no members.
 */
package com.xi6666.order.bean;

public class ServiceBean {
}
