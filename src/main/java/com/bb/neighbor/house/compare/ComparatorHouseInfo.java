/*
 * Orders house records by ascending rent, using the rent values' own compareTo.
 */
package com.bb.neighbor.house.compare;

import com.bb.neighbor.house.model.HouseInfo;

import java.util.Comparator;

public class ComparatorHouseInfo implements Comparator<HouseInfo> {
    @Override
    public int compare(HouseInfo o1, HouseInfo o2) {
        return o1.getRent().compareTo(o2.getRent());
    }
}
