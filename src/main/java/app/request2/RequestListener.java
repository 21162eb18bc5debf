/*
 * Receives load outcomes: either a failure with an optional LoadException or a ready resource with
 * its Glide DataSource; both return a boolean.
 */
package app.request2;

import androidx.annotation.Nullable;

import app.load.LoadException;
import app.target.LoadTarget;

import com.bumptech.glide.load.DataSource;

public interface RequestListener<R> {


    boolean onLoadFailed(@Nullable LoadException e, Object model, LoadTarget<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, LoadTarget<R> target, DataSource dataSource, boolean isFirstResource);
}
