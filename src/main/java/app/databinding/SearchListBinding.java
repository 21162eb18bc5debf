/*
 * Holds final references to a layout's views: three LinearLayouts, an EditText, a TextView, a
 * RecyclerView and an included TitleLayoutBinding kept in loadingInclude. The constructor forwards
 * its first three arguments to ViewDataBinding and assigns the rest to fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TitleLayoutBinding loadingInclude;
    @NonNull
    public final RecyclerView resultList;

    /**
     * resultList is the first view parameter but the last field. The three LinearLayouts must
     * arrive in the order headerLayout, contentLayout, emptyLayout, with searchEdit between the
     * second and the third.
     */
    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView resultList,
      LinearLayout headerLayout,
      LinearLayout contentLayout,
      EditText searchEdit,
      LinearLayout emptyLayout,
      TitleLayoutBinding loadingInclude,
      TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultList = resultList;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.searchEdit = searchEdit;
        this.emptyLayout = emptyLayout;
        this.loadingInclude = loadingInclude;
        this.emptyText = emptyText;
    }

}
