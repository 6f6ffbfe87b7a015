/*
 * Shows video cards, each half the screen width minus a margin, with a name, a date, a poster and
 * a subtitle that is replaced by up to three actors when actors are known. Sizes are worked out on
 * every bind from the display metrics and applied to both the card and its image before Glide
 * loads the picture at that size. Taps and long taps go to the listener with the video's id, name
 * and position, and update swaps the data and redraws every card.
 */
package com.dalsator.video_yygs.Adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalsator.video_yygs.Bean.HomeTowNavVideoBean;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DensityUtils;
import com.dalsator.video_yygs.Util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

public class TimeAxisAdapter extends RecyclerView.Adapter<TimeAxisAdapter.ViewHolder> {
    /**
     * The list is shared with the caller by reference; when one is already held, update clears and
     * refills this same list.
     */
    public List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos;
    public OnClickIdListener clickListener;
    public Context context;

    public TimeAxisAdapter(List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos, Context context, OnClickIdListener clickListener) {
        this.videos = videos;
        this.clickListener = clickListener;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean vodData = videos.get(position);
        holder.vodName.setText(vodData.getVod_name());

        // The subtitle is set first, so it stays in place when the actor field is null or empty.
        holder.vidSub.setText(vodData.getVod_sub());

        // 设置 Vod 演员信息，保留前三个演员的名字
        String vodActorInfo = vodData.getVod_actor();
        if (vodActorInfo != null && !vodActorInfo.isEmpty()) {
            // An actor list with no comma is shown whole. Otherwise "A,B,C,D" becomes "A B C" and
            // "A,B" becomes "A B".
            if (vodActorInfo.contains(",")) {
                String[] actorNames = vodActorInfo.split(",");
                String[] firstThreeActors = Arrays.copyOfRange(actorNames, 0, Math.min(3, actorNames.length));

                // 将前三个演员的名字合并为一个字符串
                vodActorInfo = String.join(" ", firstThreeActors);
            }

            holder.vidSub.setText(vodActorInfo);
        }

        // Falls back to vod_time when the publish date is empty.
        if (StringUtil.isEmpty(vodData.getVod_pubdate())) {
            holder.vodUpdate.setText(vodData.getVod_time());
        } else {
            holder.vodUpdate.setText(vodData.getVod_pubdate());
        }


        // 设置图片
        // 获取屏幕宽度
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        int screenWidth = metrics.widthPixels;

        // For example, with a 1080-pixel screen and dp2px(40) giving 120, maxWidth is 960 and
        // targetWidth is 480. targetHeight is then 480 / 1920 * 980 = 245 after truncation.
        int maxWidth = screenWidth - DensityUtils.dp2px(context, 40.0F);

        // 计算目标宽度（可用宽度的二分之一）
        int targetWidth = maxWidth / 2;

        // 按 980/1920 的高宽比计算目标高度
        int targetHeight = (int) (maxWidth / 2.0F / 1920.0F * 980.0F);
        // The whole card is narrowed to targetWidth, while only the image gets the computed
        // height.
        ViewGroup.LayoutParams itemLp = holder.itemView.getLayoutParams();
        itemLp.width = targetWidth;
        holder.itemView.setLayoutParams(itemLp);

        // 设置图片高度
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        params.height = targetHeight;
        holder.image.setLayoutParams(params);

        // 使用 Glide 库加载图片并设置宽高
        if (StringUtil.isEmpty(vodData.getVod_pic_slide())) {
            // override asks Glide to size the image to the computed box, and the gray color fills
            // the view until loading finishes. The slide picture is used only when it is
            // non-empty.
            Glide.with(context)
                    .load(StringUtil.fullUrl(vodData.getVod_pic()))
                    .override(targetWidth, targetHeight)
                    .placeholder(R.color.gray)
                    .into(holder.image);
        } else {
            Glide.with(context)
                    .load(StringUtil.fullUrl(vodData.getVod_pic_slide()))
                    .override(targetWidth, targetHeight)
                    .placeholder(R.color.gray)
                    .into(holder.image);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(null, vodData.getVod_id(), vodData.getVod_name(), position);
            }
        });
        // Returning true keeps a tap from also firing after the long press.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickListener.onItemLongClick(vodData.getVod_name(), vodData.getVod_id(), position);
                return true;
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_axis, parent, false);
        return new TimeAxisAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public RoundedImageView image;
        @BindView(R.id.vod_name)
        public TextView vodName;
        @BindView(R.id.vod_update)
        public TextView vodUpdate;
        @BindView(R.id.vid_sub)
        public TextView vidSub;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * With no list held, the given list is adopted as it is. Otherwise its contents are copied
     * into the held list, so callers keeping the old reference see the new data.
     * notifyDataSetChanged then rebinds every card.
     */
    public void update(List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos) {
        if (this.videos == null) {
            this.videos = videos;

        } else {
            this.videos.clear();
            this.videos.addAll(videos);
        }
        notifyDataSetChanged();
    }
}
