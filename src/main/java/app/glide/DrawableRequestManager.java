/*
 * Makes the request manager hand out DrawableRequestBuilder instances. a(Class) builds them, c
 * asks a for Drawable, and e feeds a String model through c and then the builder's K. h makes sure
 * that whatever options are stored are a DrawableRequestOptions.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.request2.f_2;

public class DrawableRequestManager extends RequestManager {
    public DrawableRequestManager(@NonNull com.bumptech.glide.Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    @CheckResult
    public com.bumptech.glide.RequestBuilder a(@NonNull Class resourceClass) {
        // Builds a new builder on every call from the inherited a and b fields, this manager and
        // the requested class.
        return new DrawableRequestBuilder<>(this.a, this, resourceClass, this.b);
    }

    @Override
    @NonNull
    @CheckResult
    public com.bumptech.glide.RequestBuilder b() {
        return (DrawableRequestBuilder)super.b();
    }

    @Override
    @NonNull
    @CheckResult
    public com.bumptech.glide.RequestBuilder c() {
        // Calls this.a rather than super, so the Drawable builder comes from the override above.
        return (DrawableRequestBuilder)this.a(Drawable.class);
    }

    @Override
    @NonNull
    @CheckResult
    public com.bumptech.glide.RequestBuilder e(@Nullable String model) {
        return (DrawableRequestBuilder)this.c().K(model);
    }

    @Override
    public void h(@NonNull f_2 requestOptions) {
        // Other option types are merged into a fresh DrawableRequestOptions via apply, so the
        // superclass always receives this subclass.
        if (requestOptions instanceof DrawableRequestOptions) {
            super.h(requestOptions);
        } else {
            super.h((f_2) (new DrawableRequestOptions()).apply(requestOptions));
        }

    }
}
