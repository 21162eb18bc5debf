/*
 * Inflates layoutId with a LayoutInflater taken from the first ViewGroup's context, using root for
 * layout params and attaching to it only when attachToRoot is true.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {

    public static
    View inflate2(ViewGroup ctx, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(ctx.getContext()).inflate(layoutId, root, attachToRoot);
    }

}
