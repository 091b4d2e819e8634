/*
 * Sorts items into ordered buckets. add asks the key extractor for an item's key; the first time a
 * key appears it creates a list and records the key in first-seen order, and after that it appends
 * to the existing list. Index lookups go from the keys list to the map, so sortKeys reorders the
 * groups without touching their contents.
 */
package com.xi6666.car.adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class GroupedList<K, V> {

    /**
     * Defines the group order; each key appears once, because add appends a key only when the map
     * lacks it.
     */
    private List<K> keys = new ArrayList<K>();
    private HashMap<K, List<V>> itemsByKey = new HashMap<K, List<V>>();
    private KeyExtractor<K, V> keyExtractor;

    public GroupedList(KeyExtractor<K, V> extractor) {
        this.keyExtractor = extractor;
    }

    public int getGroupCount() {
        return keys.size();
    }

    // Retrieve key by index
    public K getKey(int groupPosition){
        return keys.get(groupPosition);
    }

    // Retrieve item by index
    public V getItem(int groupPosition, int childPosition){
        return getGroup(groupPosition).get(childPosition);
    }

    public K extractKey(V item) {
        return keyExtractor.extractKey(item);
    }

    // Sort keys with given comparator
    public void sortKeys(Comparator<K> keyComparator){
        Collections.sort(keys, keyComparator);
    }

    // Retrieve a group by index
    public List<V> getGroup(int groupPosition){
        // Returns the list stored in the map itself, so a caller that sorts or edits it changes
        // the group.
        return itemsByKey.get(getKey(groupPosition));
    }

    // Empty the grouped list
    public void clear(){
        itemsByKey.clear();
        keys.clear();
    }

    @SuppressWarnings(value={"unchecked"})
    public boolean add(Object item) {
        V objectValue = (V) item;
        K key = extractKey(objectValue);
        // Keys match by equals and hashCode. Adding items keyed 'B', 'A', 'B' gives keys [B, A],
        // and group B holds two items.
        if (!itemsByKey.containsKey(key)) {
            List<V> items = new ArrayList<V>();
            items.add(objectValue);
            keys.add(key);
            itemsByKey.put(key, items);
        } else {
            List<V> items = itemsByKey.get(key);
            items.add(objectValue);
        }
        return false;
    }

    // get index of key
    public int indexOfKey(K key) {
        return keys.indexOf(key);
    }
}
