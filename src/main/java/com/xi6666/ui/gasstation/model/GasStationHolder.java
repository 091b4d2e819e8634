/*
 * Declares an empty class with no fields or methods.
 */
package com.xi6666.ui.gasstation.model;

public class GasStationHolder {
}
