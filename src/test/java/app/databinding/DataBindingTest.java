package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.DataBinderMapperImpl;
import com.dradaza.bible.ui.settings.NotificationSettingActivity;
import com.dradaza.bible.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** The app's layouts and their bindings, through the data binding runtime the screens use. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /** The names of the binding's view and included-binding fields that mapBindings left empty. */
    private static List<String> unbound(ViewDataBinding binding) throws IllegalAccessException {
        List<String> missing = new ArrayList<>();
        for (Field field : binding.getClass().getFields()) {
            boolean bound = View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType());
            if (bound && field.get(binding) == null) {
                missing.add(field.getName());
            }
        }
        return missing;
    }

    /** The notification settings screen, whose layout includes the shared title bar. */
    @Test
    public void aScreensBindingHasItsViewsAndItsIncludedTitleBar() throws Exception {
        NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        BaseNotificationSettingsBinding binding = activity.binding;
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertEquals(List.of(), unbound(binding));
        assertEquals(List.of(), unbound(binding.titleLayout));
        assertSame(binding.getRoot(), binding.titleLayout.getRoot().getParent());
        assertEquals(activity.getString(R.string.notification_setting_title), binding.titleLayout.titleText.getText().toString());

        binding.titleLayout.backBtn.performClick();
        assertTrue(activity.isFinishing());
    }

    private static boolean isMerge(Context context, int layout) throws Exception {
        try (XmlResourceParser parser = context.getResources().getLayout(layout)) {
            while (parser.next() != XmlPullParser.START_TAG) {
                // to the root element
            }
            return "merge".equals(parser.getName());
        }
    }

    /**
     * Every layout of src/main/res inflates with the app's theme; a data binding layout gives its
     * binding, whose constructor casts each view to the class the code expects, with every view bound.
     */
    @Test
    public void everyLayoutInflatesAndEveryBindingLayoutBindsAllItsViews() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getApplicationInfo().theme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The reading settings that the main screen stores at its start; the reader's views read them.
        Utils.initCurrentMode();
        TreeSet<String> names = new TreeSet<>();
        for (String file : new File("src/main/res/layout").list()) {
            names.add(file.replace(".xml", ""));
        }
        List<String> faults = new ArrayList<>();
        int bindings = 0;
        for (String name : names) {
            int layout = R.layout.class.getField(name).getInt(null);
            try {
                boolean merge = isMerge(context, layout);
                FrameLayout parent = new FrameLayout(context);
                if (DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layout) > 0) {
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, merge);
                    assertNotNull(binding);
                    bindings++;
                    if (!unbound(binding).isEmpty()) {
                        faults.add(name + ": unbound " + unbound(binding));
                    }
                } else {
                    inflater.inflate(layout, parent, merge);
                }
            } catch (Exception | Error e) {
                faults.add(name + ": " + e);
            }
        }
        assertEquals(String.join("\n", faults), 0, faults.size());
        assertEquals(DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.size(), bindings);
    }
}
