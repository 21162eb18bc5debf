/*
 * Shows the fragment's search history whenever the watched view gains focus.
 */
package com.dradaza.bible.ui;

import android.view.View;

public class SearchFocusListener implements View.OnFocusChangeListener{

    public final SearchFragment fragment;

    public SearchFocusListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            try {
                // Any exception from showing the history is caught and dropped here, so it never
                // reaches the focus callback.
                fragment.showSearchHistory();
            } catch (Exception e) {
            }
        }
    }

}
