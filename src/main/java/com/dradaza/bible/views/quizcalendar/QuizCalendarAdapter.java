package com.dradaza.bible.views.quizcalendar;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.entity.quiz.QuizCalendarItemBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.MultiClickListener;

/**
 * The days of the quiz calendar, one selected; a tap selects a day and tells the listener.
 */
public class QuizCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<QuizCalendarItemBean> items = new ArrayList<>();
    public QuizCalendarView.OnCalendarClickListener listener;

    public static void onItemClick(QuizCalendarAdapter adapter, int position, QuizCalendarItemBean item, View view) {
        for (QuizCalendarItemBean day : adapter.items) {
            day.isSelect = false;
        }
        item.isSelect = true;
        adapter.notifyDataSetChanged();
        if (adapter.listener != null) {
            adapter.listener.onCalendarClick(item.time);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuizCalendarItemBean item = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(item.day);
        view.setTypeface(item.isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        view.setTextColor(item.isSelect ? 0xFFD2B59A : Color.GRAY);
        view.setOnClickListener(new MultiClickListener(this, position, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
