/*
 * Holds the LiveData that the plan list screens observe: a flat plan list and a list of plan
 * groups. Both are filled by the callbacks and observers that are given this view model.
 */
package plan.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.entity.plan.PlanGroupBean;

import java.util.ArrayList;

import viewmodel.ApplicationViewModel;

public class PlanListViewModel extends ApplicationViewModel {
    public MutableLiveData<ArrayList<PlanBean>> planList = new MutableLiveData<>();
    public MutableLiveData<ArrayList<PlanGroupBean>> groupList = new MutableLiveData<>();

    public PlanListViewModel(@NonNull Application application) {
        super(application);
    }

}
