/*
 * Shows the crossword home screen: it sets the title, loads the signed-in user's image into
 * binding.c with Glide, and listens for clicks. Each onResume reloads the crossword data through
 * the view model and hands the result to CrossWordHomeObserver, so returning from a level
 * refreshes the screen.
 */
package com.dradaza.bible.ui.crossword;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.entity.crossword.CrossWordBean;
import com.dradaza.bible.ui.base.MVVMCommonActivity;

import peltarix.CrossWordHomeObserver;

import app.databinding.CrossWordHomeBinding;

import app.bible.support.UserSession;

import app.crossword.CrossWordViewModel;

public class CrossWordHomeActivity extends MVVMCommonActivity<CrossWordHomeBinding, CrossWordViewModel>
        implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;

    public CrossWordBean crossWordBean;
    public boolean hasShownAnimation = false;

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public boolean isTitleOverlay() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only iv_back_btn is handled; clicks from any other id are ignored.
        switch (v.getId()) {
            case R.id.iv_back_btn:
                onBackPressed();
                break;
        }
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_cross_word_home;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.quiz_bible));
        
        RequestManager requestManager = Glide.with(this);
        UserInfo userInfo = (UserInfo) UserSession.getInstance().userInfo;
        // With no user info, an empty string is passed to Glide instead of an image reference.
        requestManager.load(userInfo != null ? userInfo.getImages() : "").into(binding.c);
        binding.b.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only on creation, so the data is fetched again each time the
        // screen returns to the foreground.
        getViewModel().loadCrossWord().subscribe(new CrossWordHomeObserver(this));
    }


}
