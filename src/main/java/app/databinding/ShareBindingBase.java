/*
 * Keeps final references to the share bar's entries for the code that wires them up. A subclass
 * that maps the layout passes every view to the constructor once. The constructor sets up
 * ViewDataBinding and then stores the views; the class itself never reads them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the share bar: the edit-image entry with the divider after it (editImageSpace), and
 * the WhatsApp, Facebook, Instagram, Messenger, download and more entries.
 */
public abstract class ShareBindingBase extends ViewDataBinding {

    /**
     * Typed as a plain View, so only generic View calls such as setVisibility apply to it without
     * a cast.
     */
    @NonNull
    public final android.view.View editImageSpace;
    @NonNull
    public final android.widget.LinearLayout llShareDownload;
    @NonNull
    public final android.widget.LinearLayout llShareEditImage;
    @NonNull
    public final android.widget.LinearLayout llShareFacebook;
    @NonNull
    public final android.widget.LinearLayout llShareInstagram;
    @NonNull
    public final android.widget.LinearLayout llShareMessager;
    @NonNull
    public final android.widget.LinearLayout llShareMore;
    @NonNull
    public final android.widget.LinearLayout llShareWhatsapp;


    /**
     * Parameter order is not the field order: downloadIcon and downloadText lead and
     * editImageSpace comes last, so callers must follow this list exactly. Most are LinearLayouts,
     * and swapping two of them compiles but binds the wrong entry.
     */
    public ShareBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView downloadIcon, android.widget.TextView downloadText
        , android.widget.LinearLayout llShareDownload, android.widget.LinearLayout llShareEditImage
        , android.widget.LinearLayout llShareFacebook, android.widget.LinearLayout llShareInstagram
        , android.widget.LinearLayout llShareMessager, android.widget.LinearLayout llShareMore
        , android.widget.LinearLayout llShareWhatsapp, android.widget.TextView tvShareEdit
        , android.view.View editImageSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editImageSpace = editImageSpace;
        this.llShareDownload = llShareDownload;
        this.llShareEditImage = llShareEditImage;
        this.llShareFacebook = llShareFacebook;
        this.llShareInstagram = llShareInstagram;
        this.llShareMessager = llShareMessager;
        this.llShareMore = llShareMore;
        this.llShareWhatsapp = llShareWhatsapp;
    }

}
