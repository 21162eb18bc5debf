package com.dradaza.bible.views.quizcalendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.entity.quiz.QuizCalendarItemBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The daily-challenge calendar: the last seven days up to today, today selected at first.
 */
public class QuizCalendarView extends RecyclerView {

    private static final int DAYS = 7;

    private final QuizCalendarAdapter adapter = new QuizCalendarAdapter();

    public QuizCalendarView(@NonNull Context context) {
        this(context, null);
    }

    public QuizCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(adapter);
        updateView();
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        adapter.listener = listener;
    }

    /**
     * The time of the selected day.
     */
    public long getCurrentTime() {
        for (QuizCalendarItemBean item : adapter.items) {
            if (item.isSelect) {
                return item.time;
            }
        }
        return System.currentTimeMillis();
    }

    /**
     * Lays out the days again up to today, keeping the selected one.
     */
    public void updateView() {
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String selected = adapter.items.isEmpty() ? null : dateFormat.format(getCurrentTime());
        adapter.items.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1 - DAYS);
        for (int i = 0; i < DAYS; i++) {
            long time = calendar.getTimeInMillis();
            QuizCalendarItemBean item = new QuizCalendarItemBean(dayFormat.format(time), time);
            if (selected != null) {
                item.isSelect = selected.equals(dateFormat.format(time));
            }
            adapter.items.add(item);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        adapter.notifyDataSetChanged();
        scrollToPosition(DAYS - 1);
    }

    public interface OnCalendarClickListener {

        void onCalendarClick(long date);
    }
}
