// Stand-in for MultiTypeSupport of the XXRecyclerview library (com.lsh), which no registry serves:
// picks the row layout for each item of a CommonRecyclerAdapter.
package com.lsh.XXRecyclerview;

public interface MultiTypeSupport<T> {
    int getLayoutId(T item, int position);
}
