// Stand-in for CBViewHolderCreator of the ConvenientBanner library (com.bigkoo:convenientbanner),
// which no registry serves: the banner asks it for a new Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<VH extends Holder> {
    VH createHolder();
}
