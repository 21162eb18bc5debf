package com.dradaza.bible.ui.base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's full-window dialogs (story, share, guides, language download); they use only
 * what DialogFragment offers.
 */
public class BaseDialogFragment extends DialogFragment {
}
