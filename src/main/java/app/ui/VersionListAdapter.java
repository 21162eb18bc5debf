/*
 * Lists Bible versions, and gives each row one of four states that are tested in this order. The
 * first is the active edition, which is highlighted, labelled "current" and not clickable. The
 * second is a downloaded file, which is labelled "select" and opens VersionSwitchListener. The
 * third is a download in progress, which shows a percent and an optional weak-network note. The
 * last is labelled "download" and opens VersionDownloadListener. Each state sets the bottom
 * label's visibility and the right-side click listener, so recycled rows carry nothing over. Every
 * row gets a fixed 90dp height.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.entity.CyroBexItemBean;
import com.dradaza.bible.utils.MetricsUtils;

import app.bible.support.BibleFiles;
import app.bible.support.BgmHelper;

import java.io.File;
import java.util.ArrayList;

public class VersionListAdapter extends RecyclerView.Adapter{
    /**
     * The click listeners index this list with positions captured at bind time, so changing it
     * calls for a notify so rows rebind.
     */
    public ArrayList<CyroBexItemBean> versionItems = new ArrayList<>();

    /**
     * Is cast to CyroBexActivity by the click listeners, so only that activity should be set
     * here.
     */
    public VersionPickerListener listener;
    /**
     * Used for colours, strings, inflation and the dp conversion of the row height.
     */
    public Context context;

    public VersionListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return versionItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderO, int position) {
        VersionViewHolder holder = (VersionViewHolder) holderO;
        CyroBexItemBean item = versionItems.get(position);
        // The path depends on both the edition name and the current language, so the same edition
        // can count as downloaded in one language and not another.
        File file = new File(BibleFiles.getBibleFilePath(item.getEditionName(), BgmHelper.getCurrentLanguage()));
        holder.bibleName.setText(item.getEditionName());
        holder.bibleDescr.setText(item.getEditionDesc());
        // Checked before the file test, so the active edition always shows as current even though
        // its file exists.
        if (BibleDbHelper.getInstance().getCurrentBibleEdtionName().equals(item.getEditionName())) {
            TextViewColorUtils.applyTextColor(context,R.color.color_d2b59a,holder.bibleName);
            TextViewColorUtils.applyTextColor(context,R.color.color_d2b59a,holder.bibleDescr);
            TextViewColorUtils.applyTextColor(context,R.color.color_d2b59a,holder.rightTextTop);

            holder.rightTextTop.setText(context.getResources().getString(R.string.bible_version_current));
            holder.rightTextBottom.setVisibility(View.GONE);
            // Clearing the listener matters because a recycled row may still hold a switch or
            // download listener.
            holder.rightLayout.setOnClickListener(null);
        } else if (file.exists()){
            TextViewColorUtils.applyTextColor(context,R.color.color_675860,holder.bibleName);
            TextViewColorUtils.applyTextColor(context,R.color.color_675860,holder.bibleDescr);
            TextViewColorUtils.applyTextColor(context,R.color.color_675860,holder.rightTextTop);

            holder.rightTextTop.setText(context.getResources().getString(R.string.bible_version_select));
            holder.rightTextBottom.setVisibility(View.GONE);
            holder.rightLayout.setOnClickListener(new VersionSwitchListener(this, position));
        } else if (item.isDownloading()) {
            TextViewColorUtils.applyTextColor(context,R.color.color_675860,holder.bibleName);
            TextViewColorUtils.applyTextColor(context,R.color.color_675860,holder.bibleDescr);
            TextViewColorUtils.applyTextColor(context,R.color.color_675860,holder.rightTextTop);
            // The percent is shown directly. For example, 45 becomes "45%".
            holder.rightTextTop.setText(item.getDownloadPercent() + "%");
            if (item.isWeakNet()) {
                holder.rightTextBottom.setVisibility(View.VISIBLE);
                holder.rightTextBottom.setText(context.getResources().getString(R.string.bible_version_download_weaknet_error));
            } else {
                holder.rightTextBottom.setVisibility(View.GONE);
            }
            holder.rightLayout.setOnClickListener(null);
        } else {
            TextViewColorUtils.applyTextColor(context,R.color.color_b2acb0,holder.bibleName);
            TextViewColorUtils.applyTextColor(context,R.color.color_b2acb0,holder.bibleDescr);
            TextViewColorUtils.applyTextColor(context,R.color.color_b2acb0,holder.rightTextTop);

            holder.rightTextTop.setText(context.getResources().getString(R.string.bible_version_download));
            holder.rightTextBottom.setVisibility(View.GONE);
            holder.rightLayout.setOnClickListener(new VersionDownloadListener(this, position));
        }
        // New params on each bind: full width, and a height of 90dp converted to pixels by
        // MetricsUtils.dip2px.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, MetricsUtils.dip2px(context, 90.0f));
        holder.itemView.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cyrobex, null, false);
        return new VersionViewHolder(view);
    }

    public class VersionViewHolder extends RecyclerView.ViewHolder {

        public View rightLayout;
        public TextView bibleName;
        public TextView bibleDescr;
        public TextView rightTextTop;
        public TextView rightTextBottom;

        public VersionViewHolder(@NonNull View itemView) {
            super(itemView);

            rightLayout = itemView.findViewById(R.id.right_layout);
            bibleName = (TextView) itemView.findViewById(R.id.bible_name);
            bibleDescr = (TextView) itemView.findViewById(R.id.bible_descr);
            rightTextTop = (TextView) itemView.findViewById(R.id.right_text_top);
            rightTextBottom = (TextView) itemView.findViewById(R.id.right_text_bottom);

        }
    }

    /**
     * An empty marker. The click listeners cast any non-null value to CyroBexActivity.
     */
    public interface VersionPickerListener {

    }
}
