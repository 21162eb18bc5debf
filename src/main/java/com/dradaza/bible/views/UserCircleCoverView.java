/*
 * An avatar that shows either a circle with the user's name text or a remotely loaded image. The
 * constructor inflates the two-child layout into this FrameLayout, onFinishInflate looks the
 * children up, and updateUserCover switches between them.
 */
package com.dradaza.bible.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;

public class UserCircleCoverView extends FrameLayout {
    private BezelImageView mBezelImageView;
    private CircleTextImage mCircleTextImage;

    public UserCircleCoverView(@NonNull Context context) {
        this(context, (AttributeSet) null);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_user_circle_cover_layout, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.mCircleTextImage = (CircleTextImage) findViewById(R.id.name_cover);
        this.mBezelImageView = (BezelImageView) findViewById(R.id.cover);
    }

    public void updateUserCover(String userName, String coverUrl) {
        // A null or empty url shows the name circle and hides the image. Otherwise the image is
        // shown and Glide loads the url, showing the default icon both while loading and on
        // failure.
        if (TextUtils.isEmpty(coverUrl)) {
            this.mCircleTextImage.setVisibility(View.VISIBLE);
            this.mBezelImageView.setVisibility(View.GONE);
            this.mCircleTextImage.setText4CircleImage(userName);
            return;
        }
        this.mCircleTextImage.setVisibility(View.GONE);
        this.mBezelImageView.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(coverUrl).placeholder(R.drawable.img_icon_def).error(R.drawable.img_icon_def)
                .into(this.mBezelImageView);
    }

    public UserCircleCoverView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public UserCircleCoverView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }
}
