/*
 * Base AndroidViewModel that builds one HttpClient from the Application when constructed and
 * exposes two LiveData flags for loading UI; whoever holds the model sets them and the screens
 * observe them.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.net.HttpClient;

/**
 * Base of the app's view models: the client for their requests, and the two loading states the
 * MVVM screens observe.
 */
public class ApplicationViewModel extends AndroidViewModel {

    /** true shows the screen's loading dialog, false hides it. */
    public final MutableLiveData<Boolean> firstEvent = new MutableLiveData<>();

    /** true shows the loading page in place of the content, false the content. */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final HttpClient requestClient;

    public ApplicationViewModel(@NonNull Application application) {
        super(application);
        // Built from the Application passed to the model, so the client is made once per view
        // model rather than per screen.
        requestClient = new HttpClient(application);
    }
}
