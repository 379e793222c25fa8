/*
 * Adds header and footer layout resource ids to the ListFragmentView contract.
 */
package com.zalnonix.ui.view;

public interface ListFragmentHeaderFooterView extends ListFragmentView {
    int setHeaderResId();

    int setFooterResId();
}
