/*
 * Builds the encouragement screen's texts and publishes them through encourageData, which the
 * activity observes; MarkReadCallback writes the same LiveData after a chapter is marked read.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.EncourageModel;
import com.dradaza.bible.ui.EncourageActivity;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TimeUtils;

/**
 * The texts of the encouragement screen; the screen binds whatever encourageData holds.
 */
public class EncourageViewModel extends ApplicationViewModel {

    public final MutableLiveData<EncourageModel> encourageData = new MutableLiveData<>();

    public EncourageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The texts after a prayer (with the prayer count) or after reading an article.
     */
    public MutableLiveData<EncourageModel> loadEncourageModel(EncourageActivity activity) {
        EncourageModel model = new EncourageModel();
        model.title = activity.getString(R.string.success_text);
        // descr2 always carries today's date from TimeUtils.
        model.descr2 = TimeUtils.getTodayDate();
        // Only the prayer source gets a subtitle; any other from, null included, leaves it unset,
        // and calling equals on the literal avoids a NullPointerException.
        if ("pray".equals(activity.from)) {
            // The stored prayer count, 0 by default, is passed as text, so a count of 3 fills the
            // format with "3".
            model.subTitle = String.format(activity.getString(R.string.pray_data_descr1),
                    SPUtil.getInstant().get("pray_times", 0) + "");
        }
        // setValue must run on the main thread; the returned LiveData is the field itself, so
        // observing either is the same.
        encourageData.setValue(model);
        return encourageData;
    }
}
