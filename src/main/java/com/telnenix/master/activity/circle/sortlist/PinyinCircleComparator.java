/*
 * Orders CircleSortModel items by their sort-letter strings: "↑" sorts ahead of everything, "#"
 * behind everything, and all other letters fall between in String.compareTo order.
 */
package com.telnenix.master.activity.circle.sortlist;

import com.telnenix.master.activity.circle.bean.CircleSortModel;

import java.util.Comparator;

public class PinyinCircleComparator  implements Comparator<CircleSortModel> {

    public int compare(CircleSortModel o1, CircleSortModel o2) {
        // Equal letters are checked first, so two "↑" or two "#" items tie at 0 before the special
        // branches run.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("↑") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("↑")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
