/*
 * Only passes the Application to ApplicationViewModel; whatever the Bible screens share lives in
 * that parent class.
 */
package biblemodel;

import android.app.Application;

import androidx.annotation.NonNull;

import viewmodel.ApplicationViewModel;

/**
 * The view model that AppViewModelFactory builds for the Bible screens; it adds nothing to
 * ApplicationViewModel.
 */
public class BibleViewModel extends ApplicationViewModel {

    public BibleViewModel(@NonNull Application application) {
        super(application);
    }
}
