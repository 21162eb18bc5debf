package com.dradaza.bible.ui.home;

import com.dradaza.bible.ui.base.BaseFragment;

/**
 * Base of the home tab's fragment, which MainActivity holds as homeFragment.
 */
public abstract class HomeBaseFragment extends BaseFragment {
}
