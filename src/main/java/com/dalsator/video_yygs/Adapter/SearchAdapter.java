/*
 * Binds ranking subjects to HorizontaVerticalAdapter's portrait layout and view holder, putting
 * the rate where the portrait cards show remarks. The listener comes through setOnClickIdListener
 * rather than the constructor, so it must be set before the first tap. The subjects list is held
 * by reference; the owner changes it and then notifies.
 */
package com.dalsator.video_yygs.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsator.video_yygs.Bean.HotBean;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.StringUtil;

import java.util.List;

/**
 * The ranking grid: cover, title and rate a cell. A tap reaches onItemClick, a long press
 * onIdClick.
 */
public class SearchAdapter extends RecyclerView.Adapter<HorizontaVerticalAdapter.ViewHolder> {
    public Context context;
    public List<HotBean.SubjectsBean> subjects;
    public OnClickIdListener clickListener;

    public SearchAdapter(Context context, List<HotBean.SubjectsBean> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    public void setOnClickIdListener(OnClickIdListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontaVerticalAdapter.ViewHolder holder, int position) {
        HotBean.SubjectsBean subject = subjects.get(position);
        Glide.with(context).load(StringUtil.fullUrl(subject.getCover())).placeholder(R.color.gray).into(holder.image);
        holder.vodName.setText(subject.getTitle());
        holder.remarks.setText(subject.getRate());
        // Unlike the home cards, the tapped view is passed on. position is the one bound at this
        // time.
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(v, subject.getId(), subject.getTitle(), position));
        holder.itemView.setOnLongClickListener(v -> {
            clickListener.onIdClick(subject.getTitle(), subject.getId(), position);
            // Consuming the long press keeps the tap handler from also running.
            return true;
        });
    }

    @NonNull
    @Override
    public HorizontaVerticalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // item_vertical must hold the image, vod_name and vod_remarks ids that the shared holder
        // binds.
        return new HorizontaVerticalAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vertical, parent, false));
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }
}
