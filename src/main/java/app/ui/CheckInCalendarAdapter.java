/*
 * Shows check-in records as calendar cells, each with a weekday, day of month, mood icon and note
 * dot, and tracks one chosen day in selectedDate. Days are compared by their yyyy-MM-dd string in
 * the default time zone, so any two timestamps on the same local day match. CheckInClickListener,
 * created for each cell in onBindViewHolder, writes selectedDate, informs listener and calls
 * notifyDataSetChanged, which rebinds every cell with the new highlight. Days after the cutoff
 * from isFutureTime are dimmed and cannot be chosen.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.checkin.UserCheckInBean;
import com.dradaza.bible.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CheckInCalendarAdapter extends RecyclerView.Adapter {

    public ArrayList<UserCheckInBean> checkIns;
    /**
     * Epoch millis of the chosen day; 0 means nothing is chosen.
     */
    public long selectedDate;
    public CheckInSelectListener listener;

    /**
     * Returns the first record whose local date equals selectedDate's. Returns null when the list
     * is null or empty, when selectedDate is 0, or when no record matches. Example: a record at
     * 08:00 and a selectedDate at 21:30 on the same day both format to the same string and match.
     */
    public UserCheckInBean findCheckInForSelectedDate() {
        if ((checkIns == null) || (checkIns.size() == 0) || (selectedDate == 0)) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for (UserCheckInBean item : checkIns) {
            if (sdf.format(new Date(item.time)).equals(sdf.format(new Date(selectedDate)))) {
                return item;
            }
        }
        return null;
    }

    /**
     * True only when timeMillis is strictly later than the value
     * TimeUtils.getTomorrowTimeInMillisForHourMinue(0, 1) returns. The cutoff is recomputed on
     * each call, so it moves with the clock.
     */
    public final boolean isFutureTime(long timeMillis) {
        long tomorrowZeroTimeMillis = TimeUtils.getTomorrowTimeInMillisForHourMinue(0, 1);
        return timeMillis > tomorrowZeroTimeMillis;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CheckInViewHolder(ViewInflater.inflate2(viewGroup, R.layout.layout_checkin_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return checkIns == null ? 0 : checkIns.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CheckInViewHolder holder = (CheckInViewHolder) viewHolder;
        UserCheckInBean item = checkIns.get(position);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(item.time);
        String weekOfDay;
        // DAY_OF_WEEK of the record's time in the default time zone picks a fixed English
        // abbreviation. The text is null only if the value fell outside SUNDAY to SATURDAY.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                weekOfDay = "SUN";
                break;
            case Calendar.MONDAY:
                weekOfDay = "MON";
                break;
            case Calendar.TUESDAY:
                weekOfDay = "TUE";
                break;
            case Calendar.WEDNESDAY:
                weekOfDay = "WED";
                break;
            case Calendar.THURSDAY:
                weekOfDay = "THU";
                break;
            case Calendar.FRIDAY:
                weekOfDay = "FRI";
                break;
            case Calendar.SATURDAY:
                weekOfDay = "SAT";
                break;
            default:
                weekOfDay = null;
                break;
        }
        holder.weekTitle.setText(weekOfDay);
        holder.dateText.setText(new SimpleDateFormat("dd").format(new Date(item.time)));
        // Dot, background and text color are reset first because views are recycled; the later
        // steps only switch them back on.
        holder.noteDot.setVisibility(View.GONE);
        holder.dateLayout.setBackground(null);
        holder.dateText.setTextColor(0xFFFFFFFF);

        if (isFutureTime(item.time)) {
            // Alpha 0x4A over white, about 29% opacity, dims future days.
            holder.dateText.setTextColor(0x4AFFFFFF);
        }
        // Mood codes 1 to 10 each map to a drawable. Any other value leaves moodId at 0, and the
        // cell falls back to the empty circle shape.
        int moodId = 0;
        if (1 == item.mood) {
            moodId = R.drawable.icon_mood_youqing;
        } else if (2 == item.mood) {
            moodId = R.drawable.icon_mood_kuangxi;
        } else if (3 == item.mood) {
            moodId = R.drawable.icon_mood_nu;
        } else if (4 == item.mood) {
            moodId = R.drawable.icon_mood_wuliao;
        } else if (5 == item.mood) {
            moodId = R.drawable.icon_mood_shensheng;
        } else if (6 == item.mood) {
            moodId = R.drawable.icon_mood_jianding;
        } else if (7 == item.mood) {
            moodId = R.drawable.icon_mood_kaixin;
        } else if (8 == item.mood) {
            moodId = R.drawable.icon_mood_nanguo;
        } else if (9 == item.mood) {
            moodId = R.drawable.icon_mood_ku;
        } else if (10 == item.mood) {
            moodId = R.drawable.icon_mood_love;
        }
        if (moodId == 0) {
            holder.moodIcon.setImageResource(R.drawable.shape_checkin_item_circle);
        } else {
            holder.moodIcon.setImageResource(moodId);
        }

        // The dot marks a day that has a morning or evening note.
        if (!TextUtils.isEmpty(item.morning) || !TextUtils.isEmpty(item.evening)) {
            holder.noteDot.setVisibility(View.VISIBLE);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The chosen day gets the highlight background and loses its note dot, so the two never
        // show together.
        if (sdf.format(new Date(item.time)).equals(sdf.format(new Date(selectedDate)))) {
            holder.dateLayout.setBackgroundResource(R.drawable.img_checkin_data_select);
            holder.noteDot.setVisibility(View.GONE);
        }

        // The mood icon gets id 0 and the date cell id 1; either tap selects this day through
        // CheckInClickListener.
        holder.moodIcon.setOnClickListener(new CheckInClickListener(this, item, 0));
        holder.dateLayout.setOnClickListener(new CheckInClickListener(this, item, 1));
    }

    /**
     * Declares no methods. CheckInClickListener casts it to CheckInActivityNew to deliver the
     * chosen record.
     */
    public interface CheckInSelectListener {
    }

    public class CheckInViewHolder extends RecyclerView.ViewHolder {

        public TextView weekTitle;
        public TextView dateText;
        public View noteDot;
        public RelativeLayout dateLayout;
        public ImageView moodIcon;

        public CheckInViewHolder(@NonNull View view) {
            super(view);
            weekTitle = view.findViewById(R.id.tv_checkin_calendar_title);
            dateText = view.findViewById(R.id.tv_checkin_calendar_date);
            noteDot = view.findViewById(R.id.view_checkin_calendar_dot);
            moodIcon = view.findViewById(R.id.iv_checkin_calendar_mood);
            dateLayout = view.findViewById(R.id.rl_checkin_calendar_date);
        }
    }
}
