/*
 * Shows one cell a day, labelled with its week text, and reports taps by position so the owner can
 * pick that day's videos. The list is held by reference and is not copied.
 */
package com.dalsator.video_yygs.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.video_yygs.Bean.HomeTowNavVideoBean;
import com.dalsator.video_yygs.Interface.OnItemViewClickListener;
import com.dalsator.video_yygs.R;

import java.util.List;

/**
 * The schedule row's week cells, one a day of videosDate; a tap reports the day's position.
 */
public class ScheduleWeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosDateBean> days;
    public Context context;
    /**
     * Not set by the constructor: the owner must assign it before any cell is tapped, since each
     * tap calls it directly.
     */
    public OnItemViewClickListener onItemViewClickListener;

    public ScheduleWeekAdapter(List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosDateBean> days, Context context) {
        this.days = days;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(days.get(position).getWeek());
        holder.itemView.setOnClickListener(v -> onItemViewClickListener.onItemViewClick(v, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_week, parent, false)) {
        };
    }

    @Override
    public int getItemCount() {
        return days.size();
    }
}
