/*
 * Edits the note attached to one verse. onCreate reads the verse reference, verse text, note id,
 * existing note text and privacy flag from intent extras and shows them. The submit control starts
 * disabled, and a NoteEditTextWatcher built with this activity watches the input. onClick toggles
 * privacy and, on confirm, stores a BookNote whose notebook field is the Gson JSON of a
 * one-element BibleOriContentBean list. It then returns RESULT_OK and logs analytics. Back with
 * non-empty input asks before leaving.
 */
package com.dradaza.bible.ui.read;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.dao.note.BookNote;
import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.entity.note.BibleOriContentBean;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.FullScreenInputWorkAround;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.ToastUtil;

import app.analytics.EventTracker;
import app.analytics.ServiceHolder;

import app.databinding.NoteEditBinding;

import app.read.DismissClickListener;
import app.read.DismissAndFinishListener;
import app.read.NoteEditTextWatcher;

import java.util.ArrayList;

import app.bible.support.UserSession;

import util.StatusBarUtils;
import util.DensityUtils;

/**
 * 阅读笔记编辑界面
 *
 */

public class NoteEditActivity extends BaseActivity implements View.OnClickListener {
    public NoteEditBinding binding;
    /**
     * Read from the "chartperid" extra as a long and cast to int when saved, both in the notebook
     * JSON and on the BookNote.
     */
    public long chapterId = 0;
    public String chapterName;
    public int space = 0;
    /**
     * Kept as text for the title and converted with NumberUtils.String2Int only on save.
     */
    public String sentence;
    public String content;
    /**
     * Written as note_book_id on save; it is 0 when the "note_id" extra is missing.
     */
    public int noteId;
    public static final int DEFAULT_ZERO = 0;
    /**
     * 0 means public and shows the unlock icon and public_text; any other value means private. It
     * defaults to 1 when the extra is absent.
     */
    public int isPrivate = DEFAULT_ZERO + 1;//是否私有
    public String noteContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Callers must use these exact extra keys, including the "chartperid" and "chartper"
        // spellings.
        chapterId = getIntent().getLongExtra("chartperid", 0);
        chapterName = getIntent().getStringExtra("chartper");
        space = getIntent().getIntExtra("space", 0);
        sentence = getIntent().getStringExtra("sentence");
        content = getIntent().getStringExtra("content");
        noteId = getIntent().getIntExtra("note_id", 0);
        noteContent = getIntent().getStringExtra("note_content");
        isPrivate = getIntent().getIntExtra("is_private", DEFAULT_ZERO + 1);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_note_edit_layout);
        binding.titleInclude.getRoot().setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        ViewGroup.LayoutParams lp = binding.titleInclude.getRoot().getLayoutParams();
        int height = StatusBarUtils.getStatusBarHeight();
        // The title bar height is 56dp plus the status bar height, matching the top padding set
        // just above.
        lp.height = DensityUtils.dp2px(56.0F) + height;
        binding.titleInclude.backBtn.setOnClickListener(this);
        binding.container.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        // For example, chapterName "John", space 3 and sentence "16" give the title "John 3:16".
        binding.titleInclude.titleText.setText(chapterName + " " + space + ":" + sentence);
        binding.titleText.setText(content);
        binding.subtitleText.setEnabled(false);
        binding.subtitleText.setBackgroundResource(R.drawable.btn_36dp_disabled);
        binding.iconImage.setImageResource(isPrivate == DEFAULT_ZERO ? R.drawable.icon_unlock : R.drawable.icon_lock);
        binding.saveText.setText(isPrivate == DEFAULT_ZERO ? R.string.public_text : R.string.private_text);
        binding.inputEdit.setText(noteContent);
        binding.inputEdit.addTextChangedListener(new NoteEditTextWatcher(this));
        FullScreenInputWorkAround.assistActivity(this, binding.actionLayout);
    }

    @Override
    public void onBackPressed() {
        // Only a truly empty input leaves without asking; whitespace alone still brings up the
        // dialog.
        if (TextUtils.isEmpty(binding.inputEdit.getText().toString())) {
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.addnote_not_save_tips);
            builder.setPositiveButton(R.string.confirm_button, new DismissClickListener(this));
            builder.setNegativeButton(R.string.leave_text, new DismissAndFinishListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
         // The on-screen back button goes through onBackPressed, so it gets the same unsaved-text
         // check.
         if (v.getId() == R.id.back_btn) {
            onBackPressed();
        } else if (v.getId() == R.id.authority_btn) {
            // Flips between 0 and 1 and keeps the icon and label in step. Any nonzero value counts
            // as private, so it flips to 0.
            if (isPrivate == DEFAULT_ZERO) {
                isPrivate = DEFAULT_ZERO + 1;
                binding.iconImage.setImageResource(R.drawable.icon_lock);
                binding.saveText.setText(R.string.private_text);
            } else {
                isPrivate = DEFAULT_ZERO;
                binding.iconImage.setImageResource(R.drawable.icon_unlock);
                binding.saveText.setText(R.string.public_text);
            }
        } else if (v.getId() == R.id.confirm_btn) {
             // The single entry holds chapter, space, sentence and verse text.
             // MyNotesActivity.loadNotes parses this list back and reads the row's sentence from
             // its first entry.
             ArrayList<BibleOriContentBean> contentBeans = new ArrayList<>();
             BibleOriContentBean contentBean = new BibleOriContentBean();
             contentBean.setChapter((int) chapterId);
             contentBean.setSpace(space);
             contentBean.setSentence(NumberUtils.String2Int(sentence));
             contentBean.setContent(content);
             contentBeans.add(contentBean);
             BookNote note = new BookNote();
             note.setNote_book_id(noteId);
             note.setUser_id(UserSession.getInstance().getUserId());
             note.setEdition_id(BibleDbHelper.getInstance().getCurrentBibleEditionId());
             note.setIs_private(isPrivate);
             Gson gson=new Gson();
             String noteJson = "";
             // If serialization throws, the note is still saved, with an empty notebook string.
             try {
                 noteJson = gson.toJson(contentBeans);
             }catch ( Exception e){
                 e.printStackTrace();
             }
             note.setNotebook(noteJson);
             note.setChapter((int) chapterId);
             note.setSpace(space);
             note.setContent(binding.inputEdit.getText().toString());
             // A fresh addtime puts a saved note first in MyNotesActivity, which sorts the latest
             // addtime ahead.
             note.setAddtime(System.currentTimeMillis());
             BookNoteDbManager.getInstance().saveBookNote(note);
             ToastUtil.showMessage(currentActivity, R.string.success_text);
             // RESULT_OK lets a caller that started this screen for a result reload its list.
             setResult(RESULT_OK);
             finish();
             ((FirebaseAnalytics) ServiceHolder.getInstance().payload).setUserProperty("notebook_users","true");
             EventTracker.getInstance().logEventFrom("read_addNotes",isPrivate==DEFAULT_ZERO?"公开":"私人");
        }
    }
}
