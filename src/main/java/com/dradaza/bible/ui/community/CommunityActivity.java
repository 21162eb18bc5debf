/*
 * Shows a CommunityFragment: onCreate leaves fullscreen mode, sets the layout and creates the
 * fragment, and each onStart puts that same fragment into android.R.id.content.
 */
package com.dradaza.bible.ui.community;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.base.BaseActivity;

public class CommunityActivity extends BaseActivity {

    public Fragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_community_layout);

        fragment = new CommunityFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // commitAllowingStateLoss lets the commit go through even if state has already been saved,
        // so it does not throw.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
    }
}
