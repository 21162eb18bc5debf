/*
 * Base binding that keeps the six views of the story form as public final fields, stored in the
 * same order as the constructor receives them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the story submit form: the name, the topic tags, the age choice and the submit
 * button.
 */
public abstract class BaseShareNameBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etName;
    /**
     * The topic list; as with any RecyclerView, the caller must set an adapter and a layout
     * manager before it shows any items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTopicList;
    @NonNull
    public final android.widget.TextView tvAgeTagOlder;
    @NonNull
    public final android.widget.TextView tvAgeTagYounger;
    @NonNull
    public final android.widget.TextView tvCommunitySubmit;
    @NonNull
    public final android.widget.TextView tvSetAge;


    /**
     * Parameters are alphabetical and match the field order, so a subclass passes its views in
     * that same order.
     */
    public BaseShareNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etName, androidx.recyclerview.widget.RecyclerView rvTopicList
        , android.widget.TextView tvAgeTagOlder, android.widget.TextView tvAgeTagYounger
        , android.widget.TextView tvCommunitySubmit, android.widget.TextView tvSetAge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.rvTopicList = rvTopicList;
        this.tvAgeTagOlder = tvAgeTagOlder;
        this.tvAgeTagYounger = tvAgeTagYounger;
        this.tvCommunitySubmit = tvCommunitySubmit;
        this.tvSetAge = tvSetAge;
    }

}
