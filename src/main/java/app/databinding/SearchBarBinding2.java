/*
 * Abstract data-binding base: a concrete subclass maps the layout, casts each view and calls the
 * constructor. The constructor hands the first three arguments to ViewDataBinding and stores the
 * root frame and the report-issue views in final fields, which callers then read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the report-issue screen: the text input with its count, the cancel link, and the
 * submit button with its label and progress indicator.
 */
public abstract class SearchBarBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView reportIssueCancel;
    @NonNull
    public final TextView reportIssueCount;
    @NonNull
    public final EditText reportIssueContent;
    @NonNull
    public final FrameLayout reportIssueSubmit;
    @NonNull
    public final ProgressBar reportIssueLoading;
    @NonNull
    public final TextView reportIssueSubmitText;

    /**
     * The TextViews reportIssueCancel, reportIssueCount and reportIssueSubmitText share a type, as
     * do the FrameLayouts rootFrame and reportIssueSubmit. The subclass must pass each in exactly
     * this position or the wrong view is stored without any error.
     */
    public SearchBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout rootFrame, TextView reportIssueCancel, TextView reportIssueCount,
        EditText reportIssueContent, TextView shortcutText, FrameLayout reportIssueSubmit,
        ProgressBar reportIssueLoading, TextView reportIssueSubmitText, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.reportIssueCancel = reportIssueCancel;
        this.reportIssueCount = reportIssueCount;
        this.reportIssueContent = reportIssueContent;
        this.reportIssueSubmit = reportIssueSubmit;
        this.reportIssueLoading = reportIssueLoading;
        this.reportIssueSubmitText = reportIssueSubmitText;
    }

}
