/*
 * Groups int values under sorted keys. Each key in a TreeMap maps to an ArrayList of the values
 * added for it, kept in insertion order, with duplicates allowed.
 */
package com.tellatra.remote.base;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;

public class MultiMap {
    /**
     * This is a raw TreeMap with natural ordering, so keys must be mutually comparable, and
     * getKeys iterates them in sorted order.
     */
    private TreeMap map;

    public MultiMap() {
        this.map = new TreeMap();
    }

    public Set getKeys() {
        return map.keySet();
    }

    public void putKey(Object key) {
        // Stores the key with a null list. A later add still works, because it treats a null list
        // like a missing key.
        map.put(key, null);
    }

    public void add(Object key, int value) {
        ArrayList values = get(key);
        if (values == null) {
            values = new ArrayList();
            map.put(key, values);
        }
        values.add(value);
    }

    public void remove(Object key, int value){
        ArrayList values = get(key);
        if(values == null){
            return;
        }
        // remove the value itself, not the element at that position
        values.remove(Integer.valueOf(value));
        if(values.isEmpty()){
            map.remove(key);
        }
    }

    public ArrayList get(Object key) {
        return (ArrayList) map.get(key);
    }
    
    public Object get(Object key, int index) {
        // Throws NullPointerException when the key is absent or was only registered through
        // putKey.
        return ((ArrayList) map.get(key)).get(index);
    }
    
    public boolean containsKey(Object key){
        return map.containsKey(key);
    }
}
