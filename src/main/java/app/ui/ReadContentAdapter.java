/*
 * Shows chapter verses in a RecyclerView, styled by a reading config, and keeps track of verses
 * picked for multi-select. loadConfig parses the saved "read_config" JSON when the adapter is
 * built. onBindViewHolder uses that config's mode, size and spacing to color and size every row,
 * shows the chapter heading on row 0, and builds each verse as a spannable string with its number
 * styled, underlines, highlight and a selection background. addContent adds a verse to
 * selectedContents within a character cap and redraws its row; containsContent and
 * notifyContentChanged both match verses by id. Row clicks go to a MultiClickListener that holds
 * the adapter, the position and the verse.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.bible.ChapterContent;
import com.dradaza.bible.entity.Config;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.utils.LogUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.CustomBackgroundColorSpan;
import com.dradaza.bible.views.CustomUnderlineSpan;

import app.callback.ChapterSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ReadContentAdapter extends RecyclerView.Adapter {
    /**
     * getContents creates this list the first time it is needed; clearNoteStatus, clearSelection
     * and getItemCount each check it for null themselves.
     */
    public List<ChapterContent> contents;
    public final ReadFragment fragment;
    /**
     * Parsed by loadConfig and read again on every bind for the text mode, size and spacing.
     */
    public Config config;
    public ChapterSelectListener listener;
    /**
     * Verses picked for multi-select, matched by id; this is kept apart from each verse's own
     * isSelected flag.
     */
    public final List<ChapterContent> selectedContents = new ArrayList<>();
    
    public ReadContentAdapter(ReadFragment fragment) {
        this.fragment = fragment;
        loadConfig();
    }
    
    /**
     * Returns false for a verse whose id is already picked, or when the combined text would reach
     * 800 characters: with 500 already picked, a 300-character verse is refused and a
     * 299-character one is accepted.
     */
    public boolean addContent(ChapterContent contentItem) {
        if (containsContent(contentItem)) return false;
        
        int totalChars = 0;
        for (int i = 0; i < selectedContents.size(); i++) {
            totalChars += selectedContents.get(i).getContent().length();
        }
        if (totalChars + contentItem.getContent().length() >= 800) {
            return false;
        }
        
        selectedContents.add(contentItem);
        // Only the matching row is redrawn, to show its selection background and check mark.
        notifyContentChanged(contentItem);
        return true;
    }
    
    /**
     * Resets the note flags on every verse and rebinds all rows.
     */
    public void clearNoteStatus() {
        if (contents == null || contents.size() == 0) return;
        for (ChapterContent content : contents) {
            content.cleanAllBookNoteStatus();
        }
        notifyDataSetChanged();
    }
    
    public void clearSelection() {
        if (contents == null || contents.size() == 0) return;
        
        int selectedPos = -1;
        // Stops at the first verse flagged as selected, so each call clears at most one row.
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i).isSelected()) {
                contents.get(i).setSelected(false);
                selectedPos = i;
                break;
            }
        }
        
        if (selectedPos >= 0) {
            notifyItemChanged(selectedPos);
        }
    }
    
    /**
     * Gives the index of the first verse flagged as selected, or -1 if none is flagged.
     */
    public final int findSelectedIndex() {
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i).isSelected()) return i;
        }
        return -1;
    }
    
    public List<ChapterContent> getContents() {
        if (contents == null) contents = new ArrayList<>();
        return contents;
    }
    
    public boolean containsContent(ChapterContent contentItem) {
        for (int i = 0; i < selectedContents.size(); i++) {
            // Matches by id, so a different ChapterContent object with the same id counts as
            // already picked.
            if (contentItem.getId() == selectedContents.get(i).getId()) {
                return true;
            }
        }
        return false;
    }
    
    public final void notifyContentChanged(ChapterContent chapterContent) {
        // Redraws the first row with the same id; if the verse is not in contents, nothing is
        // refreshed.
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i).getId() == chapterContent.getId()) {
                notifyItemChanged(i);
                return;
            }
        }
    }
    
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one row layout, so viewType is ignored.
        View view = ViewInflater.inflate2(parent, R.layout.item_read_content, parent, false);
        return new ContentViewHolder(view);
    }
    
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, contentView, smallTitleView;
        public ImageView checkedImage;
        
        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_read_content_title);
            contentView = itemView.findViewById(R.id.tv_read_content);
            smallTitleView = itemView.findViewById(R.id.tv_read_small_title);
            checkedImage = itemView.findViewById(R.id.multi_select_checked_image);
        }
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ContentViewHolder instances.
        ContentViewHolder contentVH = (ContentViewHolder) holder;
        long startTime = System.currentTimeMillis();
        
        ChapterContent contentItem = contents.get(position);
        Context context = contentVH.itemView.getContext();
        
        // Holders are recycled, so all three views are hidden first and only the ones this verse
        // needs are shown again below.
        contentVH.titleView.setVisibility(View.GONE);
        contentVH.contentView.setVisibility(View.GONE);
        contentVH.smallTitleView.setVisibility(View.GONE);
        
        long elapsed2 = System.currentTimeMillis() - startTime;
        Context defaultContext = contentVH.itemView.getContext();
        contentVH.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        contentVH.contentView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        contentVH.smallTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        
        int contentMode = config.getContentMode();
        // Headings use color_active in both modes; only the verse body color depends on the mode,
        // color_121212 in mode 1 and color_high_emphasis_dark otherwise.
        if (contentMode == 1) {
            TextViewColorUtils.applyTextColor(defaultContext, R.color.color_active, contentVH.titleView);
            TextViewColorUtils.applyTextColor(defaultContext, R.color.color_active, contentVH.smallTitleView);
            TextViewColorUtils.applyTextColor(defaultContext, R.color.color_121212, contentVH.contentView);
        } else {
            TextViewColorUtils.applyTextColor(defaultContext, R.color.color_active, contentVH.titleView);
            TextViewColorUtils.applyTextColor(defaultContext, R.color.color_active, contentVH.smallTitleView);
            TextViewColorUtils.applyTextColor(defaultContext, R.color.color_high_emphasis_dark, contentVH.contentView);
        }
        
        // The chapter title is a quarter larger than the body text; a content size of 16 gives 20.
        contentVH.titleView.setTextSize(config.getContentSize() * 1.25f);
        contentVH.contentView.setTextSize(config.getContentSize());
        contentVH.smallTitleView.setTextSize(config.getContentSize());
        
        int spacing = config.getContentSpace();
        // Levels 1 to 4 pass rising factor pairs, from 1.25/2 up to 2/5, to TextViewSpacingUtils,
        // while level 0 sets spacing directly; any other value leaves whatever spacing the
        // recycled view had.
        switch (spacing) {
            case 1:
                TextViewSpacingUtils.applyLineSpacing(config.getContentSize(), 1.25f, 2f, contentVH.titleView, 1f);
                TextViewSpacingUtils.applyLineSpacing(config.getContentSize(), 1.25f, 2f, contentVH.contentView, 1f);
                TextViewSpacingUtils.applyLineSpacing(config.getContentSize(), 1.25f, 2f, contentVH.smallTitleView, 1f);
                break;
            case 2:
                TextViewSpacingUtils.applyLineSpacing(config.getContentSize(), 1.5f, 3f, contentVH.titleView, 1f);
                TextViewSpacingUtils.applyLineSpacing(config.getContentSize(), 1.5f, 3f, contentVH.contentView, 1f);
                TextViewSpacingUtils.applyLineSpacing(config.getContentSize(), 1.5f, 3f, contentVH.smallTitleView, 1f);
                break;
            case 3:
                TextViewSpacingUtils.applyLineSpacing(config.getContentSize(), 1.75f, 4f, contentVH.titleView, 1f);
                TextViewSpacingUtils.applyLineSpacing(config.getContentSize(), 1.75f, 4f, contentVH.contentView, 1f);
                TextViewSpacingUtils.applyLineSpacing(config.getContentSize(), 1.75f, 4f, contentVH.smallTitleView, 1f);
                break;
            case 4:
                TextViewSpacingUtils.applyLineSpacing(config.getContentSize(), 2f, 5f, contentVH.titleView, 1f);
                TextViewSpacingUtils.applyLineSpacing(config.getContentSize(), 2f, 5f, contentVH.contentView, 1f);
                TextViewSpacingUtils.applyLineSpacing(config.getContentSize(), 2f, 5f, contentVH.smallTitleView, 1f);
                break;
            case 0:
                // setLineSpacing adds this many pixels per line with a multiplier of 1, so a
                // content size of 16 adds 17 pixels.
                contentVH.titleView.setLineSpacing(config.getContentSize() + 1, 1f);
                contentVH.contentView.setLineSpacing(config.getContentSize() + 1, 1f);
                contentVH.smallTitleView.setLineSpacing(config.getContentSize() + 1, 1f);
                break;
        }
        
        long elapsed3 = System.currentTimeMillis() - elapsed2;
        
        // Only the first row shows the chapter heading, which is built from getChapter and
        // getSpace.
        if (position == 0) {
            contentVH.titleView.setVisibility(View.VISIBLE);
            contentVH.titleView.setText(contentItem.getChapter() + " " + contentItem.getSpace());
        }
        
        // A title entry is shown as a subheading with a trailing newline and never shows the check
        // mark.
        if (contentItem.getIs_title()) {
            contentVH.smallTitleView.setVisibility(View.VISIBLE);
            contentVH.smallTitleView.setText(contentItem.getContent() + "\n");
            contentVH.checkedImage.setVisibility(View.GONE);
        } else {
            contentVH.contentView.setVisibility(View.VISIBLE);
            // The string is laid out as verse number, a space, the verse text and a newline; the
            // full-length spans below cover all of it.
            String text = contentItem.getSentence() + " " + contentItem.getContent() + "\n";
            float textSize = contentVH.contentView.getTextSize();
            SpannableString spannableString = new SpannableString(contentItem.getSentence() + " " + contentItem.getContent() + "\n");
            
            // getTextSize returns pixels and AbsoluteSizeSpan takes pixels, so a 48-pixel body
            // makes the verse number 44 pixels, over its characters only, for example two
            // characters for verse "12".
            spannableString.setSpan(new AbsoluteSizeSpan((int)(textSize - 4.0f)), 0, contentItem.getSentence().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            int textColor = config.getContentMode() == 1 
                ? contentVH.itemView.getContext().getResources().getColor(R.color.read_content_label_text_color)
                : contentVH.itemView.getContext().getResources().getColor(R.color.color_88c3bec2);
            spannableString.setSpan(new ForegroundColorSpan(textColor), 0, contentItem.getSentence().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            // Each of these flags adds its own full-length underline span in its own color, so one
            // verse can carry several at once.
            if (contentItem.isSelected()) {
                spannableString.setSpan(new CustomUnderlineSpan(contentVH.itemView.getContext().getResources().getColor(R.color.read_content_text_color)), 0, text.length(), 0);
            }
            
            if (contentItem.isOtherNote()) {
                spannableString.setSpan(new CustomUnderlineSpan(contentVH.itemView.getContext().getResources().getColor(R.color.color_9a938b)), 0, text.length(), 0);
            }
            
            if (contentItem.isMyNote()) {
                spannableString.setSpan(new CustomUnderlineSpan(contentVH.itemView.getContext().getResources().getColor(R.color.color_f35f71)), 0, text.length(), 0);
            }
            
            if (contentItem.isHightLight()) {
                int highlightColor = 0;
                try {
                    // If Color.parseColor rejects the stored string, highlightColor stays 0, which
                    // is a fully transparent color.
                    highlightColor = Color.parseColor(contentItem.getHightLightColor());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                spannableString.setSpan(new CustomBackgroundColorSpan(highlightColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            
            // The check mark is hidden by default and shown only when this verse's id is found in
            // selectedContents.
            contentVH.checkedImage.setVisibility(View.GONE);
            if (selectedContents.size() > 0) {
                for (int i = 0; i < selectedContents.size(); i++) {
                    if (selectedContents.get(i).getId() == contentItem.getId()) {
                        int selectedColor = context.getResources().getColor(R.color.color_3389dbcc);
                        CustomBackgroundColorSpan colorSpan = new CustomBackgroundColorSpan(selectedColor);
                        colorSpan.setRightOnlyContainWord(false);
                        // This span is added after any highlight span, and the loop stops at the
                        // first id match.
                        spannableString.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        contentVH.checkedImage.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            contentVH.contentView.setText(spannableString);
        }
        
        long elapsed4 = System.currentTimeMillis() - elapsed3;
        
        // A new listener is attached on each bind so that it carries this row's current position
        // and verse.
        contentVH.itemView.setOnClickListener(new MultiClickListener(this, position, contentItem));
        
        long elapsed5 = System.currentTimeMillis() - elapsed4;
        LogUtils.i("time2 = " + elapsed2 + " time3 = " + elapsed3 + " time4 = " + elapsed4 + " time5 = " + elapsed5);
    }
    
    @Override
    public int getItemCount() {
        return contents == null ? 0 : contents.size();
    }
    
    public void loadConfig() {
        // Re-reads the saved reading config and rebinds every row so the new mode, size and
        // spacing take effect.
        config = Utils.jsonToObject(SPUtil.getInstant().get("read_config", ""), Config.class);
        notifyDataSetChanged();
    }
}
