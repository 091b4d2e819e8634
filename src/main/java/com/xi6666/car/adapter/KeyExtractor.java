/*
 * Maps an item to the key GroupedList uses to choose that item's group.
 */
package com.xi6666.car.adapter;

public interface KeyExtractor<K, V> {

	K extractKey(V keyValue);
}
