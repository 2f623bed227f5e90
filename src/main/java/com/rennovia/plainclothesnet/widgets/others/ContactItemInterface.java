/*
 * Items that ContactItemComparator orders by getItemForIndex, with null keys first.
 */
package com.rennovia.plainclothesnet.widgets.others;

public interface ContactItemInterface {
    public String getItemForIndex();

    public String getDisplayInfo();

}
