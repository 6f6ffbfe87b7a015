/*
 * Shows video cards with a name, a poster whose height is derived from the screen width, and a
 * subtitle that is replaced by up to three actors when actors are known. Each bind reads the
 * display metrics, sets only the image height, and asks Glide for a half-screen-wide picture; the
 * card width is left to the item layout and no date is shown. Taps and long taps report the
 * video's id, name and position to the listener.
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
import com.dalsator.video_yygs.Util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

public class VerticalHAdapter extends RecyclerView.Adapter<VerticalHAdapter.ViewHolder> {
    /**
     * The list is held by reference, so changes the caller makes appear once the caller notifies
     * the adapter.
     */
    public List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos;
    public OnClickIdListener clickListener;
    public Context context;

    public VerticalHAdapter(List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos, Context context, OnClickIdListener clickListener) {
        this.videos = videos;
        this.clickListener = clickListener;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean vodData = videos.get(position);
        holder.vodName.setText(vodData.getVod_name());

        // The subtitle is set first, so it remains whenever the actor field is null or empty.
        holder.vidSub.setText(vodData.getVod_sub());

        // 设置 Vod 演员信息，保留前三个演员的名字
        String vodActorInfo = vodData.getVod_actor();
        if (vodActorInfo != null && !vodActorInfo.isEmpty()) {
            // Without a comma the actor text is kept whole; "A,B,C,D" would become "A B C".
            if (vodActorInfo.contains(",")) {
                String[] actorNames = vodActorInfo.split(",");
                String[] firstThreeActors = Arrays.copyOfRange(actorNames, 0, Math.min(3, actorNames.length));

                // 将前三个演员的名字合并为一个字符串
                vodActorInfo = String.join(" ", firstThreeActors);
            }

            holder.vidSub.setText(vodActorInfo);
        }

        // 设置图片
        // 获取屏幕宽度
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // For example, with a 1080-pixel screen, targetWidth is 540. targetHeight is 540 / 1920 *
        // 900 = 253.125, truncated to 253.
        int screenWidth = metrics.widthPixels;



        // 计算目标宽度（屏幕宽度的二分之一）
        int targetWidth = screenWidth / 2;

        // 按 900/1920 的高宽比计算目标高度
        int targetHeight = (int) (screenWidth / 2.0F / 1920.0F * 900.0F);


        // 设置图片高度
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // Only the height is forced here, and the image width comes from the item layout. Glide
        // still decodes at targetWidth by targetHeight.
        params.height = targetHeight;
        holder.image.setLayoutParams(params);

        // 使用 Glide 库加载图片并设置宽高
        if (StringUtil.isEmpty(vodData.getVod_pic_slide())) {
            // The slide picture is used only when it is non-empty; otherwise the regular poster is
            // loaded. Both cases show a gray placeholder until the load finishes.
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
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickListener.onItemLongClick(vodData.getVod_name(), vodData.getVod_id(), position);
                // Consumes the long press, so no tap follows it.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_h_list, parent, false);
        return new ViewHolder(view);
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
        @BindView(R.id.vid_sub)
        public TextView vidSub;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the three annotated views from the item_horizontal_h_list layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
