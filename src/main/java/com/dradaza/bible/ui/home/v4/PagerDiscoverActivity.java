/*
 * Hosts one PagerDiscoverFragment2 in a container and passes it the tab to show. The "tag" intent
 * extra becomes the fragment's "show_tag" argument. onCreate finds or builds the fragment, onStart
 * adds it if it is not yet added, and onResume sets the container background for the current mode.
 */
package com.dradaza.bible.ui.home.v4;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.Utils;

public class PagerDiscoverActivity extends BaseActivity {

    public PagerDiscoverFragment2 pagerFragment;
    public int tabTag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the fullscreen flag lets the status bar show.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A missing extra gives tab 1.
        tabTag = getIntent().getIntExtra("tag",1);
        setContentView(R.layout.activity_discover_layout);
        // A fragment restored by the manager is reused; otherwise a fresh one is built. It is
        // added to the container later, in onStart.
        pagerFragment = (PagerDiscoverFragment2) getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout);
        if (pagerFragment == null) {
            pagerFragment = new PagerDiscoverFragment2();
            Bundle bundle = new Bundle();
            bundle.putInt("show_tag",tabTag);
            pagerFragment.setArguments(bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(Utils.getCurrentMode() == 1) {
            findViewById(R.id.fragment_container_layout).setBackgroundResource(R.drawable.img_home_card_bottom_bg_1);
        } else {
            findViewById(R.id.fragment_container_layout).setBackgroundResource(R.drawable.bg_home_card_night_1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isAdded check stops later onStart calls from adding the same fragment again.
        // commitAllowingStateLoss avoids the exception a plain commit throws once state has been
        // saved.
        if(!pagerFragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container_layout,pagerFragment);
            transaction.commitAllowingStateLoss();
        }
    }

}
