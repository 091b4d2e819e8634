/*
 * Orders group keys alphabetically, ignoring case. compare casts both arguments to String, so a
 * non-String argument throws ClassCastException.
 */
package com.xi6666.car.adapter;

import java.util.Comparator;

public class StringIgnoreCaseComparator implements Comparator {
    public int compareNames(String s1, String s2) {
        return s1.compareToIgnoreCase(s2);
    }

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareNames((String) arg0, (String) arg1);
	}
}
