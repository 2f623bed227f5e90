package com.rennovia.plainclothesnet.widgets.others;

import java.util.Comparator;

/**
 * 排序类
 */
public class ContactItemComparator implements  Comparator<ContactItemInterface> {
    /**
     * Items with non-null index keys sort by String natural order; items with a null key sort
     * before them.
     */
    @Override
    public int compare(ContactItemInterface t1, ContactItemInterface t2) {

        if (t1.getItemForIndex()!=null&&t2.getItemForIndex()!=null) {
            return t1.getItemForIndex().compareTo(t2.getItemForIndex());
        }else if (t1.getItemForIndex()==null&&t2.getItemForIndex()==null) {
            return 0;
        }else {
            return t1.getItemForIndex()==null ? -1 : 1;
        }
    }
}
