/*
 * Holds final references to the plan share style's views so the code drawing a shared plan verse
 * can fill them. A mapping subclass calls the constructor once. ViewDataBinding is set up first,
 * and every field is then assigned and left unchanged by this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the plan share style: the plan's title, the verse with its number and chapter, the
 * date and status, the source tag and the app's label and footer.
 */
public abstract class ShareStylePlanBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView chapterText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView planTitleText;
    @NonNull
    public final android.widget.ImageView sourceTag;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView verseNumberText;
    @NonNull
    public final android.widget.TextView verseText;


    /**
     * Parameters are in alphabetical order and match the fields. sourceTag is the only ImageView
     * among eight TextViews, so TextView arguments swapped with each other still compile.
     */
    public ShareStylePlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView chapterText, android.widget.TextView dateText
        , android.widget.TextView footerText, android.widget.TextView labelText
        , android.widget.TextView planTitleText, android.widget.ImageView sourceTag
        , android.widget.TextView statusText, android.widget.TextView verseNumberText
        , android.widget.TextView verseText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterText = chapterText;
        this.dateText = dateText;
        this.footerText = footerText;
        this.labelText = labelText;
        this.planTitleText = planTitleText;
        this.sourceTag = sourceTag;
        this.statusText = statusText;
        this.verseNumberText = verseNumberText;
        this.verseText = verseText;
    }

}
