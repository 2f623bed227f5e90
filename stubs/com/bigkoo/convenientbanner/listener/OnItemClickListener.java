// Stand-in for the banner click listener of the ConvenientBanner library
// (com.bigkoo:convenientbanner), which no registry serves.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
