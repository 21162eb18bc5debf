/*
 * Hands out ViewModelProvider objects scoped to a fragment or an activity, all backed by the one
 * shared AppViewModelFactory, which the first call of either method creates from that caller's
 * Application.
 */
package app.viewmodel.factory;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public class AppViewModelProviders {

    /**
     * View models are scoped to the fragment itself, not its activity. The activity is used only
     * to reach the Application, so a detached fragment raises RuntimeException.
     */
    public static ViewModelProvider forFragment(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new RuntimeException("fragment activity is null");
        } else {
            Application application = fragment.getActivity().getApplication();
            if (AppViewModelFactory.instance == null) {
                AppViewModelFactory.instance = new AppViewModelFactory(application);
            }
            AppViewModelFactory factory = AppViewModelFactory.instance;
            return new ViewModelProvider(fragment, factory);
        }
    }

    /**
     * A null activity fails at once with RuntimeException; otherwise the models live as long as
     * the activity's ViewModelStore.
     */
    public static ViewModelProvider forActivity(FragmentActivity activity) {
        if (activity == null) {
            throw new RuntimeException("activity is null");
        } else {
            Application application = activity.getApplication();
            if (AppViewModelFactory.instance == null) {
                AppViewModelFactory.instance = new AppViewModelFactory(application);
            }
            AppViewModelFactory factory = AppViewModelFactory.instance;
            return new ViewModelProvider(activity, factory);
        }
    }
}
