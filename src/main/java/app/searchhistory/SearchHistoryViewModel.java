package app.searchhistory;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import viewmodel.ApplicationViewModel;

import com.dradaza.bible.App;

public class SearchHistoryViewModel extends ApplicationViewModel {

    /**
     * Built at construction, so App.instance must already exist; MODE_PRIVATE keeps the file
     * app-only.
     */
    public SharedPreferences searchHistoryPrefs =
            App.instance.getSharedPreferences("search_history", Context.MODE_PRIVATE);

    public SearchHistoryViewModel(@NonNull Application application) {
        super(application);
    }
}
