/*
 * Final options subclass that keeps chained option calls typed as DrawableRequestOptions. Each
 * override forwards to the same-named method of f_2 and casts the result back, with two
 * exceptions: clone forwards to super.d_5, and l sets the inherited field w and returns this
 * without calling super. apply is an added entry point that forwards to super.b.
 * DrawableRequestManager.h wraps options of other types in an instance of this class through
 * apply.
 */
package app.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;

import app.request2.a_2;
import app.request2.f_2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class DrawableRequestOptions extends f_2 {
    @Override
    @CheckResult
    @NonNull
    public a_2 A(boolean isAnimationAllowed) {
        // Casting the superclass result lets calls chain without losing this type; a result of any
        // other class throws ClassCastException.
        return (DrawableRequestOptions)super.A(isAnimationAllowed);
    }

    @CheckResult
    @NonNull
    public DrawableRequestOptions apply(@NonNull a_2<?> options) {
        // apply takes a generic parameter but makes the same superclass call as b below, so both
        // give the same result for the same options.
        return (DrawableRequestOptions)super.b(options);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 b(@NonNull a_2 options) {
        return (DrawableRequestOptions)super.b(options);
    }

    @Override
    @NonNull
    public a_2 c() {
        // Unlike most methods here, c carries no @CheckResult, but its result is still cast, so
        // super.c has to return an instance of this class or the call throws.
        return (DrawableRequestOptions)super.c();
    }

    @Override
    @CheckResult
    public Object clone() {
        // clone is routed through the superclass d_5 rather than super.clone, so clone and d_5 end
        // in the same superclass call.
        return (DrawableRequestOptions)super.d_5();
    }

    @Override
    @CheckResult
    public a_2 d_5() {
        return (DrawableRequestOptions)super.d_5();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 e(@NonNull Class decodeClass) {
        return (DrawableRequestOptions)super.e(decodeClass);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 f(@NonNull DiskCacheStrategy strategy) {
        return (DrawableRequestOptions)super.f(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 g(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (DrawableRequestOptions)super.g(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 h(@DrawableRes int resourceId) {
        return (DrawableRequestOptions)super.h(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 i(@DrawableRes int errorId) {
        return (DrawableRequestOptions)super.i(errorId);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 j(@Nullable Drawable errorPlaceholder) {
        return (DrawableRequestOptions)super.j(errorPlaceholder);
    }

    @Override
    @NonNull
    public a_2 l() {
        // As in DrawableRequestBuilder.l, this writes w directly and returns this, so it changes
        // the current options object rather than producing another.
        w = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 m() {
        return (DrawableRequestOptions)super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 n() {
        return (DrawableRequestOptions)super.n();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 o() {
        return (DrawableRequestOptions)super.o();
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 q(int width, int height) {
        return (DrawableRequestOptions)super.q(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 r(@DrawableRes int placeholderId) {
        return (DrawableRequestOptions)super.r(placeholderId);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 s(@Nullable Drawable placeholderDrawable) {
        return (DrawableRequestOptions)super.s(placeholderDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 t(@NonNull Priority priority) {
        return (DrawableRequestOptions)super.t(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 v(@NonNull com.bumptech.glide.load.Option option, @NonNull Object value) {
        return (DrawableRequestOptions)super.v(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 w(@NonNull com.bumptech.glide.load.Key key) {
        return (DrawableRequestOptions)super.w(key);
    }

    @Override
    @CheckResult
    @NonNull
    public a_2 x(boolean isCacheable) {
        return (DrawableRequestOptions)super.x(isCacheable);
    }
}
