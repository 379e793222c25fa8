/*
 * Adds header and footer layout resource ids to the ListActivityView contract.
 */
package com.zalnonix.ui.view;

public interface ListActivityHeaderFooterView extends ListActivityView {
    int setHeaderResId();

    int setFooterResId();
}
