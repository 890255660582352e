/*
 * Emptiness check on lists that treats null as empty; isNotEmpty negates isEmpty, so null counts
 * as empty in both.
 */
package com.melnozo.utils;

import java.util.List;

public class ListUtils {

	/**
	 * True for a null list as well as for an empty one.
	 */
	public static boolean isEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}

	public static boolean isNotEmpty(List<?> list) {
		return !isEmpty(list);
	}
}
