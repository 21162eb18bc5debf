// Stand-in for the Facebook SDK's SharePhotoContent (not served by any registry here): the stand-in
// posts nowhere, so the photos need no keeping.
package com.facebook.share.model;

public final class SharePhotoContent extends ShareContent {
    private SharePhotoContent() {
    }

    public static final class Builder {
        public Builder addPhoto(SharePhoto photo) {
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent();
        }
    }
}
