/*
 * Subclasses Glide's RequestBuilder so that chained calls on a drawable request keep returning
 * this subclass instead of the base builder type. Most overrides pass their argument unchanged to
 * the superclass method of the same name and cast the result back to DrawableRequestBuilder. The
 * exceptions are J and K, which route through L; b, which goes to the superclass C_2; d_5, which
 * goes through clone; and l, which edits this object in place. DrawableRequestManager creates the
 * instances.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import app.request2.a_2;
import app.request2.e_2;

/**
 * The parent is used as a raw type, so return types are loosened to a_2 or RequestBuilder, and
 * callers depend on the runtime casts below to get a DrawableRequestBuilder back.
 */
public class DrawableRequestBuilder<TranscodeType> extends RequestBuilder {
    public DrawableRequestBuilder(@NonNull com.bumptech.glide.Glide glide, @NonNull RequestManager requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 A(boolean isAnimationAllowed) {
        // This cast, like the others below, holds only while the superclass returns an instance of
        // this class; any other object makes it throw ClassCastException.
        return (DrawableRequestBuilder)super.A(isAnimationAllowed);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder B(@Nullable e_2 requestListener) {
        return (DrawableRequestBuilder)super.B(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder C_2(@NonNull a_2 options) {
        return (DrawableRequestBuilder)super.C_2(options);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder J(@Nullable Object model) {
        // J and K skip super and call the inherited L directly, so an Object model and a String
        // model go down the same path.
        return (DrawableRequestBuilder)L(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder K(@Nullable String model) {
        return (DrawableRequestBuilder)L(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder N(@NonNull TransitionOptions transitionOptions) {
        return (DrawableRequestBuilder)super.N(transitionOptions);
    }

    @Override
    @CheckResult
    public DrawableRequestBuilder<TranscodeType> clone() {
        // Narrows clone's return type to this class; d_5 below delegates here.
        return (DrawableRequestBuilder)super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 b(@NonNull a_2 options) {
        // Forwards to super.C_2 rather than super.b, so b and C_2 end in the same superclass call
        // for a given options object.
        return (DrawableRequestBuilder)super.C_2(options);
    }

    @Override
    @CheckResult
    public a_2 d_5() {
        // Goes through the clone override above, so the result comes back already cast to this
        // class.
        return this.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 e(@NonNull Class decodeClass) {
        return (DrawableRequestBuilder)super.e(decodeClass);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 f(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (DrawableRequestBuilder)super.f(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 g(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (DrawableRequestBuilder)super.g(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 h(@DrawableRes int resourceId) {
        return (DrawableRequestBuilder)super.h(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 i(@DrawableRes int errorId) {
        return (DrawableRequestBuilder)super.i(errorId);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 j(@Nullable Drawable errorPlaceholder) {
        return (DrawableRequestBuilder)super.j(errorPlaceholder);
    }

    @Override
    @NonNull
    public a_2 l() {
        // Unlike its neighbours, l does not call super: it sets the inherited field w directly and
        // returns this, so it changes the builder in place and never yields a different object.
        w = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 m() {
        return (DrawableRequestBuilder)super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 n() {
        return (DrawableRequestBuilder)super.n();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 o() {
        return (DrawableRequestBuilder)super.o();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 q(int width, int height) {
        return (DrawableRequestBuilder)super.q(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 r(@DrawableRes int placeholderId) {
        return (DrawableRequestBuilder)super.r(placeholderId);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 s(@Nullable Drawable placeholderDrawable) {
        return (DrawableRequestBuilder)super.s(placeholderDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 t(@NonNull Priority priority) {
        return (DrawableRequestBuilder)super.t(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 v(@NonNull com.bumptech.glide.load.Option option, @NonNull Object value) {
        return (DrawableRequestBuilder)super.v(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 w(@NonNull com.bumptech.glide.load.Key key) {
        return (DrawableRequestBuilder)super.w(key);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 x(boolean isCacheable) {
        return (DrawableRequestBuilder)super.x(isCacheable);
    }
}
