package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds the binding type for the language selection page, which has an included title bar.
 */
public abstract class SelectLanguageBinding extends ViewDataBinding {
    /**
     * The name is used as it stands. This is the RecyclerView argument, the only one of that type.
     */
    @NonNull
    public final RecyclerView cyroBexRecyclerView;
    @NonNull
    public final TextView selectLanguageButton;
    @NonNull
    public final FlexboxLayout selectLanguageContainer;
    @NonNull
    public final LinearLayout selectLanguageLayout;
    /**
     * This is the child binding of the included title layout, not a view.
     */
    @NonNull
    public final TitleLayoutBinding titleLayout;
    @NonNull
    public final TextView languageHintText;
    @NonNull
    public final TextView selectBibleVersionText;

    /**
     * The four TextViews are told apart only by position. The first is accepted but not stored,
     * the second becomes selectLanguageButton, the third languageHintText, and the fourth
     * selectBibleVersionText.
     */
    public SelectLanguageBinding(Object obj, View view, int i, TextView textView, RecyclerView recyclerView, TextView textView2, FlexboxLayout flexboxLayout, LinearLayout linearLayout, TitleLayoutBinding titleLayoutBinding, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.cyroBexRecyclerView = recyclerView;
        this.selectLanguageButton = textView2;
        this.selectLanguageContainer = flexboxLayout;
        this.selectLanguageLayout = linearLayout;
        this.titleLayout = titleLayoutBinding;
        this.languageHintText = textView3;
        this.selectBibleVersionText = textView4;
    }
}
