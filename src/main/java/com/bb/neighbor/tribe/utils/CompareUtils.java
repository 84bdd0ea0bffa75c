package com.bb.neighbor.tribe.utils;

import java.util.List;

public class CompareUtils {

	/**
	 * True when the two lists hold the same names, in any order.
	 */
	public static boolean compare(List<String> list1, List<String> list2) {
		return list1.size() == list2.size() && list1.containsAll(list2) && list2.containsAll(list1);
	}
}
