/*
 * Shows a full-screen reading settings panel that edits one shared Config: day or night mode, font
 * size, content spacing and font choice. The constructor loads the config from preferences under
 * "read_config" and draws it. Every change ends with refreshViews and then saveConfig, whether it
 * comes from a button here or from FontSeekBarListener and SectionSeekBarListener. saveConfig
 * writes the config back as JSON and, when a callback is set, pushes it to the reader.
 * refreshViews maps the config values back onto the seek bars and colours, the inverse of the
 * listeners' mapping.
 */
package app.share;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.entity.Config;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

import app.bible.support.UserSession;
import app.callback.ConfigChangeCallback;
import app.databinding.PlayerControlsBinding;
import app.read.BookMarkObserver;
import app.read.ReadFragmentListener;
import util.ColorUtils;

/**
 * Acts as the click listener for its own buttons, so all button handling goes through onClick.
 */
public class ReadConfigDialog extends Dialog implements View.OnClickListener {
    public PlayerControlsBinding binding;
    public ImageView fontSmallView, fontAddView, sectionBigView, sectionSmallView;
    public SeekBar fontSeekBar, sectionSeekBar;
    public LinearLayout configLayout;
    public View fontLayout;
    public TextView fontOption1, fontOption2, fontOption3, fontOption4;
   /**
    * Shared with both seek bar listeners, which write to it directly through the dialog. It is
    * dereferenced without a check, so it must be non-null before refreshViews runs or a listener
    * fires.
    */
   public Config config;
    /**
     * Set from outside the dialog. While it is null, saveConfig only persists the config and the
     * reader is not updated.
     */
    public ConfigChangeCallback configCallback;

    public ReadConfigDialog(@NonNull Context context) {
        super(context, R.style.dialog_fullscreen);
        // The layout is inflated through data binding, and setContentView uses the binding's root,
        // so findViewById below and the binding refer to the same views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_config, null, false);
        setContentView(binding.getRoot());
        configLayout = (LinearLayout) findViewById(R.id.ll_config);
        fontSmallView = (ImageView) findViewById(R.id.iv_config_font_small);
        fontAddView = (ImageView) findViewById(R.id.iv_config_font_add);
        sectionBigView = (ImageView) findViewById(R.id.iv_config_section_big);
        sectionSmallView = (ImageView) findViewById(R.id.iv_config_section_small);
        fontSeekBar = (SeekBar) findViewById(R.id.sb_config_font);
        sectionSeekBar = (SeekBar) findViewById(R.id.sb_config_section);
        fontLayout = findViewById(R.id.font_layout);
        // The font choice row starts hidden, so its four options cannot be tapped until it is made
        // visible.
        fontLayout.setVisibility(View.GONE);
        fontOption1 = (TextView) findViewById(R.id.tv_config_font_1);
        fontOption2 = (TextView) findViewById(R.id.tv_config_font_2);
        fontOption3 = (TextView) findViewById(R.id.tv_config_font_3);
        fontOption4 = (TextView) findViewById(R.id.tv_config_font_4);

        // Taps on the areas above and below the panel land in onClick's default case.
        binding.frameTop.setOnClickListener(this);
        binding.frameBottom.setOnClickListener(this);
        fontSmallView.setOnClickListener(this);
        fontAddView.setOnClickListener(this);
        sectionBigView.setOnClickListener(this);
        sectionSmallView.setOnClickListener(this);
        fontOption1.setOnClickListener(this);
        fontOption2.setOnClickListener(this);
        fontOption3.setOnClickListener(this);
        fontOption4.setOnClickListener(this);
        // The listeners are attached before refreshViews runs. A stored size or spacing that moves
        // a bar from its starting position therefore fires that bar's listener, which refreshes
        // and saves once more.
        fontSeekBar.setOnSeekBarChangeListener(new FontSeekBarListener(this));

        sectionSeekBar.setOnSeekBarChangeListener(new SectionSeekBarListener(this));

        // Rebuilds the Config from the JSON string stored under "read_config".
        config = Utils.jsonToObject(SPUtil.getInstant().get("read_config", ""), Config.class);
        refreshViews();
        getWindow().setWindowAnimations(R.style.pop_animation_bottom_up);
    }

    /**
     * Persists the config, then, when a callback is set, applies it to the reader. The fragment
     * re-applies its theme, and the home background is updated if the host is MainActivity. For a
     * logged-in user, the bookmark for the current chapter is fetched again.
     */
    public final void saveConfig() {
        SPUtil.getInstant().save("read_config", Utils.objectToJson(config));
        ConfigChangeCallback callback = this.configCallback;
        if (callback != null) {
            // The callback is always the read fragment's listener; apply the new config to the reader.
            ReadFragmentListener listener = (ReadFragmentListener) callback;
            ReadFragment fragment = listener.fragment;
            fragment.applyReadTheme(true);
            if (listener.fragment.getActivity() instanceof MainActivity) {
                ((MainActivity) listener.fragment.getActivity()).updateHomeBackground();
            }
            if (UserSession.getInstance().isLoggedIn()) {
                BookNoteDbManager manager = BookNoteDbManager.getInstance();
                ReadFragment readFragment = listener.fragment;
                // chapterId is narrowed to int for the lookup. The lookup uses the chapter id and
                // chapterSpace, and its result goes to a BookMarkObserver that wraps the same
                // listener.
                manager.getBookmark((int) readFragment.chapterId, readFragment.chapterSpace).subscribe(new BookMarkObserver(listener));
            }
        }
    }


    /**
     * Redraws the panel from config in four independent steps: the colour palette from the content
     * mode, then the spacing bar, the font size bar and the highlight of the selected font option.
     */
    public final void refreshViews() {
        // Mode 1 selects the day palette. Every other value, including the 2 set by the night
        // button, draws the night palette.
        if (config.getContentMode() == 1) {
            binding.leftButton.setTextColor(ColorUtils.getColor(R.color.color_active));
            binding.leftButton.setLeftImage(R.drawable.icon_mode_day_selected);
            binding.rightButton.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis));
            binding.rightButton.setLeftImage(R.drawable.icon_mode_night);
            binding.dividerLeft.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
            binding.dividerRight.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
            binding.dividerCenter.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line));
            configLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_white));
            fontOption1.setTextColor(getContext().getResources().getColor(R.color.color_medium_emphasis));
            fontOption2.setTextColor(getContext().getResources().getColor(R.color.color_medium_emphasis));
            fontOption3.setTextColor(getContext().getResources().getColor(R.color.color_medium_emphasis));
            fontOption4.setTextColor(getContext().getResources().getColor(R.color.color_medium_emphasis));


            fontAddView.setImageResource(R.drawable.f2);
            fontSmallView.setImageResource(R.drawable.f1);
            sectionSmallView.setImageResource(R.drawable.h1);
            sectionBigView.setImageResource(R.drawable.h2);
            sectionSeekBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.layer_light_bg));
            sectionSeekBar.setThumb(getContext().getResources().getDrawable(R.drawable.shape_circle_light));
            fontSeekBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.layer_light_bg));
            fontSeekBar.setThumb(getContext().getResources().getDrawable(R.drawable.shape_circle_light));
        } else {
            binding.leftButton.setTextColor(ColorUtils.getColor(R.color.color_medium_emphasis_dark));
            binding.leftButton.setLeftImage(R.drawable.icon_mode_day);
            binding.rightButton.setTextColor(ColorUtils.getColor(R.color.color_active));
            binding.rightButton.setLeftImage(R.drawable.icon_mode_night_selected);
            binding.dividerLeft.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line_dark));
            binding.dividerRight.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line_dark));
            binding.dividerCenter.setBackgroundColor(ColorUtils.getColor(R.color.color_border_line_dark));
            configLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_bg_dark));
            fontOption1.setTextColor(getContext().getResources().getColor(R.color.color_medium_emphasis_dark));
            fontOption2.setTextColor(getContext().getResources().getColor(R.color.color_medium_emphasis_dark));
            fontOption3.setTextColor(getContext().getResources().getColor(R.color.color_medium_emphasis_dark));
            fontOption4.setTextColor(getContext().getResources().getColor(R.color.color_medium_emphasis_dark));

            fontAddView.setImageResource(R.drawable.f2_1);
            fontSmallView.setImageResource(R.drawable.f1_1);
            sectionSmallView.setImageResource(R.drawable.h1_1);
            sectionBigView.setImageResource(R.drawable.h2_1);
            sectionSeekBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.layer_moo_bg));
            sectionSeekBar.setThumb(getContext().getResources().getDrawable(R.drawable.shape_circle_moom));
            fontSeekBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.layer_moo_bg));
            fontSeekBar.setThumb(getContext().getResources().getDrawable(R.drawable.shape_circle_moom));
        }
        // Spacing values 0 to 4 map straight to the same progress; any other value leaves the bar
        // where it was.
        switch (config.getContentSpace()) {
            case 0:
                // If the bar already shows this value, setProgress does not call the listener.
                // This keeps the listener's own refreshViews call from looping.
                sectionSeekBar.setProgress(0);
                break;
            case 1:
                sectionSeekBar.setProgress(1);
                break;
            case 2:
                sectionSeekBar.setProgress(2);
                break;
            case 3:
                sectionSeekBar.setProgress(3);
                break;
            case 4:
                sectionSeekBar.setProgress(4);
                break;
        }
        // Reverse of FontSeekBarListener: progress is (size - 14) / 2, so size 22 gives progress
        // 4. Sizes that are odd or outside 14 to 28 leave the bar unchanged.
        switch (config.getContentSize()) {
            case 14:
                fontSeekBar.setProgress(0);
                break;
            case 16:
                fontSeekBar.setProgress(1);
                break;
            case 18:
                fontSeekBar.setProgress(2);
                break;
            case 20:
                fontSeekBar.setProgress(3);
                break;
            case 22:
                fontSeekBar.setProgress(4);
                break;
            case 24:
                fontSeekBar.setProgress(5);
                break;
            case 26:
                fontSeekBar.setProgress(6);
                break;
            case 28:
                fontSeekBar.setProgress(7);
                break;
        }
        // Runs after the palette step has reset all four options to the normal colour, so exactly
        // one option ends up highlighted. A font value outside 0 to 3 leaves none highlighted.
        // Option 4 stands for font 0, and options 1 to 3 for fonts 1 to 3.
        switch (config.getContentFont()) {
            case 0:
                fontOption4.setTextColor(ColorUtils.getColor(R.color.color_active));
                break;
            case 1:
                fontOption1.setTextColor(ColorUtils.getColor(R.color.color_active));
                break;
            case 2:
                fontOption2.setTextColor(ColorUtils.getColor(R.color.color_active));
                break;
            case 3:
                fontOption3.setTextColor(ColorUtils.getColor(R.color.color_active));
                break;
        }
    }


    @Override
    public void onClick(View view) {
        // Font and mode buttons change config and use break, so they reach the refresh and save
        // after the switch.
        switch (view.getId()) {
            // Seek bar steps: the seek bar listeners refresh and save the config themselves.
            case R.id.iv_config_font_small:
                // Each step button stops at 0 or at the bar's maximum, so a tap at either end
                // changes nothing and nothing is saved.
                if (fontSeekBar.getProgress() > 0) {
                    fontSeekBar.setProgress(fontSeekBar.getProgress() - 1);
                }
                return;
            case R.id.iv_config_font_add:
                if (fontSeekBar.getProgress() != fontSeekBar.getMax()) {
                    fontSeekBar.setProgress(fontSeekBar.getProgress() + 1);
                }
                return;
            case R.id.iv_config_section_big:
                if (sectionSeekBar.getProgress() != sectionSeekBar.getMax()) {
                    sectionSeekBar.setProgress(sectionSeekBar.getProgress() + 1);
                }
                return;
            case R.id.iv_config_section_small:
                if (sectionSeekBar.getProgress() > 0) {
                    sectionSeekBar.setProgress(sectionSeekBar.getProgress() - 1);
                }
                return;
            case R.id.tv_config_font_1:
                config.setContentFont(1);
                break;
            case R.id.tv_config_font_2:
                config.setContentFont(2);
                break;
            case R.id.tv_config_font_3:
                config.setContentFont(3);
                break;
            // The fourth option stores font 0, matching the highlight mapping in refreshViews.
            case R.id.tv_config_font_4:
                config.setContentFont(0);
                break;
            // Day stores mode 1 and night stores mode 2.
            case R.id.btn_mode_day:
                config.setContentMode(1);
                break;
            case R.id.btn_mode_night:
                config.setContentMode(2);
                break;
            // Any other view still refreshes and saves an unchanged config.
            default:
                break;
        }
        refreshViews();
        saveConfig();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Dismiss when the touch lands outside the config panel.
        View view = configLayout;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // For example, with the panel at y 1200 and height 600, a touch at y 1000 is above it and
        // dismisses the dialog.
        boolean flag = !((event.getX() < x) || (event.getX() > (x + view.getWidth())) || (event.getY() < y) || (event.getY() > (y + view.getHeight())));

        if (!flag) {
            dismiss();
        }
        return true;
    }
}
