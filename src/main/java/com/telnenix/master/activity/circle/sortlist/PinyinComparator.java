/*
 * Applies the same ordering as the circle comparator to SortModel: "↑" sorts first, "#" sorts
 * last, and any other letter uses String.compareTo.
 */
package com.telnenix.master.activity.circle.sortlist;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {

	public int compare(SortModel o1, SortModel o2) {
		// 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		} else if (o1.getSortLetters().equals("↑") || o2.getSortLetters().equals("#")) {
			return -1;
		} else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("↑")) {
			return 1;
		} else {
			// For example, "A" against "C" returns a negative value, so A comes first.
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
