/*
 * Builds the app's view models for ViewModelProvider and passes each one the stored Application.
 * create first compares the requested class by identity against a fixed set of classes and calls
 * their one-argument constructor directly. Any other AndroidViewModel subclass is built by
 * reflection through a public constructor that takes an Application. Everything else goes to
 * NewInstanceFactory's default creation. One shared instance is kept in a static field, which
 * AppViewModelProviders fills on first use.
 */
package app.viewmodel.factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

import biblemodel.BibleViewModel;
import app.crossword.CrossWordViewModel;
import app.home.HomeViewModel;
import app.home.PrayBgViewModel;
import app.searchhistory.SearchHistoryViewModel;
import zenmevel.ZenmeVelViewModel;
import plan.ui.PlanListViewModel;
import plan.ui.PlanShareViewModel;
import quiz.QuizActivityViewModel;
import quiz.QuizController;
import viewmodel.ReadViewModel;
import viewmodel.EncourageViewModel;

public final class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Created lazily by AppViewModelProviders and then reused for every provider, so it keeps the
     * Application it was first built with.
     */
    public static AppViewModelFactory instance;
    public Application application;

    public AppViewModelFactory(@NonNull Application application) {
        this.application = application;
    }
    @NonNull
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // These are identity comparisons, so only the exact class matches; a subclass of one of
        // these classes falls through to the reflective or default path below.
        if (modelClass == PrayBgViewModel.class) {
            return (T) new PrayBgViewModel(this.application);
        }else if (modelClass == HomeViewModel.class) {
            return (T) new HomeViewModel(this.application);
        }else if (modelClass == PlanShareViewModel.class) {
            return (T) new PlanShareViewModel(this.application);
        }else if(modelClass == PlanListViewModel.class){
            return (T) new PlanListViewModel(this.application);
        }else if(modelClass == ZenmeVelViewModel.class){
            return (T) new ZenmeVelViewModel(this.application);
        }else if(modelClass == CrossWordViewModel.class){
            return (T) new CrossWordViewModel(this.application);
        }else if(modelClass == ReadViewModel.class){
            return (T) new ReadViewModel(this.application);
        }else if(modelClass == BibleViewModel.class){
            return (T) new BibleViewModel(this.application);
        }else if(modelClass == QuizActivityViewModel.class){
            return (T) new QuizActivityViewModel(this.application);
        }else if(modelClass == QuizController.class){
            return (T) new QuizController(this.application);
        }else if(modelClass == SearchHistoryViewModel.class){
            return (T) new SearchHistoryViewModel(this.application);
        }else if(modelClass == EncourageViewModel.class){
            return (T) new EncourageViewModel(this.application);
        }
        // Reflection needs a public constructor taking exactly one Application. If none exists,
        // NoSuchMethodException is thrown. An exception thrown inside the constructor arrives
        // wrapped in InvocationTargetException. Each failure is rethrown unchecked, with the class
        // named in the message.
        if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
            try {
                return modelClass.getConstructor(Application.class).newInstance(new Object[]{this.application});
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e2) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e2);
            } catch (InvocationTargetException e3) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e3);
            }
        } else {
            // A plain ViewModel subclass gets NewInstanceFactory's handling, which relies on a
            // no-argument constructor.
            return (T) super.create(modelClass);
        }
    }

}
