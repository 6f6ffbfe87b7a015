/*
 * Feeds a carousel banner with video entries, inflating one image-and-title page per entry and
 * filling it from the entry's picture, name and subtitle. Taps and long presses on the image go to
 * the listener given at construction, together with the entry's id, name and bound position.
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

import com.bumptech.glide.Glide;
import com.dalsator.video_yygs.Bean.HomeTowNavVideoBean;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.StringUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageTitleBannerAdapter extends BannerAdapter<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean, ImageTitleBannerAdapter.ImageTitleHolder> {
    public Context context;
    public OnClickIdListener clickListener;


    /**
     * The list goes to the banner base class, which holds the data. The context is used for the
     * Glide loads, and the listener receives every tap and long press.
     */
    public ImageTitleBannerAdapter(List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> mDatas, Context context, OnClickIdListener clickListener) {
        super(mDatas);
        this.context = context;
        this.clickListener = clickListener;
    }

    //创建ViewHolder，可以用layoutInflater的inflate
    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    /**
     * Prefers the slide picture and falls back to the regular poster only when the slide field is
     * empty. Either way the URL is completed by StringUtil.fullUrl, and the image is decoded at
     * 800 by 500 pixels.
     */
    @Override
    public void onBindView(ImageTitleHolder holder, HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean data, int position, int size) {
        if (StringUtil.isEmpty(data.getVod_pic_slide())) {
            Glide.with(context).load(StringUtil.fullUrl(data.getVod_pic())).override(800, 500).into(holder.image);
        } else {

            Glide.with(context).load(StringUtil.fullUrl(data.getVod_pic_slide())).override(800, 500).into(holder.image);
        }
        holder.title.setText(data.getVod_name());
        holder.subtitle.setText(data.getVod_sub());
        // Both listeners are replaced on each bind, so a recycled page reports the data and
        // position of its latest bind.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(null, data.getVod_id(), data.getVod_name(), position);
            }
        });
        holder.image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickListener.onItemLongClick(data.getVod_name(), data.getVod_id(), position);
                // Returning true consumes the long press, so no tap fires after it.
                return true;
            }
        });
    }

    public class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView subtitle;

        /**
         * The views are looked up by id directly here, so the banner_image_title layout must
         * contain image, bannerTitle and vod_sub.
         */
        public ImageTitleHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.bannerTitle);
            subtitle = view.findViewById(R.id.vod_sub);
        }
    }
}
