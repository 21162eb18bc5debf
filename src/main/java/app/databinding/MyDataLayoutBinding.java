/*
 * An abstract holder for the views of a layout with header, login, logout and feedback areas, a
 * user name text, a nested user icon binding and many InfoRowBinding rows. Its constructor
 * forwards the first three arguments to ViewDataBinding and copies 21 of the view arguments into
 * final public fields, which subclasses and callers then read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.MyDataContentLayout;

public abstract class MyDataLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bookmarkLayout;

    @NonNull
    public final LinearLayout feedbackLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final FrameLayout highlightFrame;

    /**
     * The nine fields from bibleEditionItem to readTimeItem hold nested InfoRowBinding objects
     * rather than views, and each is a binding of its own.
     */
    @NonNull
    public final InfoRowBinding bibleEditionItem;

    @NonNull
    public final InfoRowBinding contentItem;

    @NonNull
    public final InfoRowBinding newsItem;

    @NonNull
    public final InfoRowBinding noteItem;

    @NonNull
    public final InfoRowBinding planItem;

    @NonNull
    public final InfoRowBinding pointItem;

    @NonNull
    public final InfoRowBinding prayItem;

    @NonNull
    public final InfoRowBinding readPercentItem;

    @NonNull
    public final InfoRowBinding readTimeItem;

    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final LinearLayout logoutLayout;

    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final LinearLayout planLayout;

    @NonNull
    public final FrameLayout pointFrame;

    @NonNull
    public final FrameLayout shareFrame;

    /**
     * This field holds a nested binding rather than a View.
     */
    @NonNull
    public final TitleContainerBinding userIconView;

    @NonNull
    public final TextView userNameText;

    /**
     * A subclass's super call must follow this parameter order. Neighbours often share a type,
     * such as prayItem and noteItem, both InfoRowBinding, so a swapped argument compiles and lands
     * in the wrong field.
     */
    public MyDataLayoutBinding(Object dataBindingComponent, View contentView, int localeViewId,
      LinearLayout headerLayout, InfoRowBinding readTimeItem, InfoRowBinding readPercentItem,
      MyDataContentLayout dataContentLayout, InfoRowBinding prayItem, InfoRowBinding noteItem,
      TextView userNameText, InfoRowBinding planItem, InfoRowBinding pointItem,
      TitleContainerBinding userIconView, InfoRowBinding bibleEditionItem, InfoRowBinding newsItem,
      LinearLayout loginLayout, TextView feedbackText, LinearLayout logoutLayout,
      FrameLayout iconFrame, TextView highlightText, LinearLayout bookmarkLayout, FrameLayout highlightFrame,
      TextView iconText, LinearLayout planLayout, FrameLayout pointFrame, TextView pointText,
      LinearLayout feedbackLayout, FrameLayout shareFrame, TextView shareText, TextView descriptionText,
      LinearLayout bottomLayout, InfoRowBinding contentItem) {
    // The fields are final, so each must be set exactly once in this constructor. The assignments
    // below run in a different order from the parameters, which has no effect because each one
    // reads its own parameter.
    super(dataBindingComponent, contentView, localeViewId);
    // Values are stored as given; @NonNull on a field is not checked at run time, so a null
    // argument is stored as null.
    this.bookmarkLayout = bookmarkLayout;
    this.bibleEditionItem = bibleEditionItem;
    this.contentItem = contentItem;
    this.newsItem = newsItem;
    this.noteItem = noteItem;
    this.userNameText = userNameText;
    this.planItem = planItem;
    this.pointItem = pointItem;
    this.userIconView = userIconView;
    this.prayItem = prayItem;
    this.readPercentItem = readPercentItem;
    this.feedbackLayout = feedbackLayout;
    this.headerLayout = headerLayout;
    this.highlightFrame = highlightFrame;
    this.loginLayout = loginLayout;
    this.iconFrame = iconFrame;
    this.logoutLayout = logoutLayout;
    this.pointFrame = pointFrame;
    this.planLayout = planLayout;
    this.shareFrame = shareFrame;
    this.readTimeItem = readTimeItem;
  }
}
