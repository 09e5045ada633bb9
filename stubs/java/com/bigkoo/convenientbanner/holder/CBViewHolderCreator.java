// Stands in for the ConvenientBanner library (com.bigkoo.convenientbanner), which no registry serves.
// Written from this app's callers; plain Android views built in code.
package com.bigkoo.convenientbanner.holder;

/** Makes a new {@link Holder} for each banner page. */
public interface CBViewHolderCreator<H> {

    H createHolder();
}
