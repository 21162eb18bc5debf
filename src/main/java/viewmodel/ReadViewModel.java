/*
 * Adds a private SharedPreferences file to the base view model, opened once from the Application,
 * through which the reading history is read and written.
 */
package viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * The reader's view model: its preferences keep the chapters read lately, as a JSON list under
 * "key_read_recent_history" (written by ReadFragment, listed by ReadRecentHistoryActivity).
 */
public class ReadViewModel extends ApplicationViewModel {

    public final SharedPreferences preferences;

    public ReadViewModel(@NonNull Application application) {
        super(application);
        // MODE_PRIVATE keeps the file readable by this app only.
        preferences = application.getSharedPreferences("read_recent_history", Context.MODE_PRIVATE);
    }
}
