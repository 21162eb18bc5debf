package com.dradaza.bible.ui.home;

import com.dradaza.bible.entity.LauncherBridgeBean;
import com.dradaza.bible.ui.base.BaseFragment;

/**
 * Base of the home tab's fragment, which MainActivity holds as homeFragment.
 */
public abstract class HomeBaseFragment extends BaseFragment {
    /** What a push asks the home to open once it is showing (quiz, crossword). */
    public LauncherBridgeBean launcherBridge;
}
