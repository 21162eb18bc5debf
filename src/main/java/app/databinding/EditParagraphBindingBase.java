/*
 * Holds the paragraph panel's controls as public final fields. A concrete subclass finds the views
 * and passes them to the constructor, which sets up ViewDataBinding and stores each one once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the share image editor's paragraph panel: text size buttons and seek bar, the three
 * alignments and the three mixes.
 */
public abstract class EditParagraphBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView alignCenterIcon;
    @NonNull
    public final android.widget.ImageView alignLeftIcon;
    @NonNull
    public final android.widget.ImageView alignRightIcon;
    @NonNull
    public final android.widget.ImageView bigButton;
    @NonNull
    public final android.widget.ImageView mix11Icon;
    @NonNull
    public final android.widget.ImageView mix23Icon;
    @NonNull
    public final android.widget.ImageView mix32Icon;
    /**
     * The only SeekBar among these fields. Every other control is an ImageView, so size changes
     * can come from this bar as well as from bigButton and smallButton.
     */
    @NonNull
    public final android.widget.SeekBar sizeSeek;
    @NonNull
    public final android.widget.ImageView smallButton;


    /**
     * Parameters come in the same order as the fields, so each ImageView argument lines up with
     * its field by position. Swapping two of them would still compile.
     */
    public EditParagraphBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView alignCenterIcon, android.widget.ImageView alignLeftIcon
        , android.widget.ImageView alignRightIcon, android.widget.ImageView bigButton
        , android.widget.ImageView mix11Icon, android.widget.ImageView mix23Icon
        , android.widget.ImageView mix32Icon, android.widget.SeekBar sizeSeek
        , android.widget.ImageView smallButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alignCenterIcon = alignCenterIcon;
        this.alignLeftIcon = alignLeftIcon;
        this.alignRightIcon = alignRightIcon;
        this.bigButton = bigButton;
        this.mix11Icon = mix11Icon;
        this.mix23Icon = mix23Icon;
        this.mix32Icon = mix32Icon;
        this.sizeSeek = sizeSeek;
        this.smallButton = smallButton;
    }

}
