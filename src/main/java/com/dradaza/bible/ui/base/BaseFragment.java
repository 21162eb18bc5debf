/*
 * Serves as the base for the app's fragments. It keeps the host as a BaseActivity, creates a
 * fragment-bound HttpClient in onCreate and builds the content view once, reusing it whenever the
 * fragment's view is recreated. The navigation and bottom-bar helpers act only when the host is
 * MainActivity and otherwise do nothing or return null. Lifecycle callbacks log with the class
 * name, and onResume reports the current screen to analytics.
 */
package com.dradaza.bible.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.views.BaseBottomBar;

import app.analytics.EventTracker;
import app.net.HttpClient;

public abstract class BaseFragment extends Fragment {
    public BaseActivity baseActivity;
    public HttpClient fragmentHelper;
    public View rootView;

    public abstract View createContentView(LayoutInflater layoutInflater);

    /**
     * Returns null before the root view exists; the cast to T is unchecked, so a wrong type only
     * fails where the caller uses the result.
     */
    public <T extends View> T findView(@IdRes int i) {
        View view = this.rootView;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(i);
    }

    public BaseBottomBar getBottomBar() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            return ((MainActivity) activity).bottomBar;
        }
        return null;
    }

    /**
     * Shows another MainActivity page with both animation arguments 0, whereas navigateWithAnim
     * passes its own pair.
     */
    public void navigateTo(int i, Bundle bundle) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showFragment(i, bundle, 0, 0);
        }
    }

    public void navigateWithAnim(int i, Bundle bundle, int i2, int i3) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showFragment(i, bundle, i2, i3);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        LogUtils.i(getClass().getName() + " onActivityCreated getActivity = " + getActivity());
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The host must be a BaseActivity; any other activity makes this cast throw.
        this.baseActivity = (BaseActivity) getActivity();
        this.fragmentHelper = new HttpClient(this.baseActivity, this);
        LogUtils.i(getClass().getName() + " onCreate getActivity = " + getActivity());
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // createContentView runs only once per fragment instance, and later view creations return
        // the same root.
        if (this.rootView == null) {
            this.rootView = createContentView(layoutInflater);
        }
        // A view can have only one parent, so the cached root is detached from its old container
        // before it is returned for reattachment.
        if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        LogUtils.i(getClass().getName() + " onCreateView getActivity = " + getActivity());
        return this.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        LogUtils.i(getClass().getName() + " onPause getActivity = " + getActivity());
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        LogUtils.i(getClass().getName() + " onResume getActivity = " + getActivity());
        EventTracker.getInstance().analytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), null);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        LogUtils.i(getClass().getName() + " onViewCreated getActivity = " + getActivity());
    }
}
