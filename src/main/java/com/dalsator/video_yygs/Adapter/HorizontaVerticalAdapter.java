/*
 * Binds each video of a list to a poster card and reports taps on the card to one
 * OnClickIdListener. The list is held by reference, with no copy kept, so the owner changes it and
 * then notifies. The ViewHolder here is also used by SearchAdapter, which fills the same three
 * views from ranking subjects.
 */
package com.dalsator.video_yygs.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalsator.video_yygs.Bean.HomeTowNavVideoBean;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.StringUtil;

import java.util.List;

/**
 * Portrait poster cards with name and remarks, for the home feed's portrait lists and grids.
 */
public class HorizontaVerticalAdapter extends RecyclerView.Adapter<HorizontaVerticalAdapter.ViewHolder> {
    public Context context;
    public List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos;
    /**
     * Called on every tap and long press without a null check, so one must be given.
     */
    public OnClickIdListener clickListener;

    public HorizontaVerticalAdapter(Context context, List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos, OnClickIdListener clickListener) {
        this.context = context;
        this.videos = videos;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean vodData = videos.get(position);
        Glide.with(context).load(StringUtil.fullUrl(vodData.getVod_pic())).placeholder(R.color.gray).into(holder.image);
        holder.vodName.setText(vodData.getVod_name());
        holder.remarks.setText(vodData.getVod_remarks());
        // The tap passes a null view, so receivers must not read it. position is the one bound
        // here and goes stale if items move without a rebind.
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(null, vodData.getVod_id(), vodData.getVod_name(), position));
        holder.itemView.setOnLongClickListener(v -> {
            clickListener.onItemLongClick(vodData.getVod_name(), vodData.getVod_id(), position);
            // Returning true consumes the long press, so no tap follows it.
            return true;
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vertical, parent, false));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.vod_name)
        public TextView vodName;
        @BindView(R.id.vod_remarks)
        public TextView remarks;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from the inflated item_vertical layout, whose ids must
            // match.
            ButterKnife.bind(this, itemView);
        }
    }
}
