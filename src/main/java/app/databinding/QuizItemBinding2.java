/*
 * Abstract binding for a quiz item with a text, an icon and a frame of three images, plus a
 * bindable QuizItemBean. The constructor stores six of the seven views it receives, leaving out
 * itemLayout, and subclasses implement setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.entity.quiz.QuizItemBean;

public abstract class QuizItemBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout imageFrame;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView midImage;
    @NonNull
    public final ImageView rightImage;
    /**
     * Nothing in this class assigns it; setItem is abstract, so writing it falls to subclasses.
     */
    @Bindable
    public QuizItemBean mItem;

    public QuizItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView content, ImageView icon, LinearLayout itemLayout, RelativeLayout imageFrame, ImageView leftImage
        , ImageView midImage, ImageView rightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.icon = icon;
        this.imageFrame = imageFrame;
        this.leftImage = leftImage;
        this.midImage = midImage;
        this.rightImage = rightImage;
    }
    public abstract void setItem(@Nullable QuizItemBean item);
}
