// Stand-in for the Facebook SDK's SharePhoto (not served by any registry here): the stand-in posts
// nowhere, so the photo needs no keeping.
package com.facebook.share.model;

import android.graphics.Bitmap;

public final class SharePhoto {
    private SharePhoto() {
    }

    public static final class Builder {
        public Builder setBitmap(Bitmap bitmap) {
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto();
        }
    }
}
