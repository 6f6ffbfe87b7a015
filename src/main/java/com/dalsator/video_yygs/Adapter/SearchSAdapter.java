/*
 * Shows search results in a RecyclerView, mixing ordinary result rows with ad rows chosen by each
 * item's type code. getItemViewType maps each item to 5 or 1, onCreateViewHolder inflates a result
 * row for 1 and an ad row otherwise, and onBindViewHolder fills whichever holder it receives. Taps
 * on result rows go to the listener passed to setClickListener, which has to be set before the
 * first tap.
 */
package com.dalsator.video_yygs.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalsator.video_yygs.Bean.SearchBean;
import com.dalsator.video_yygs.Interface.OnClickDetailsItemListener;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.StringUtil;
import com.dalsator.video_yygs.View.AdBannerView;
import com.dalsator.video_yygs.View.AdListItemView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SearchSAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The list is held by reference, so changes the caller makes show up after a notify call.
     */
    public List<SearchBean.ListBean> items;
    public OnClickDetailsItemListener clickListener;


    public SearchSAdapter(Context context, List<SearchBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setClickListener(OnClickDetailsItemListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 5 marks an ad entry. Every other type, including unknown ones, is shown as a normal
        // result row.
        if (items.get(position).getType() == 5) {
            return 5;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Result rows get the item's text and image. Ad rows carry no item data: their container
        // is emptied before a fresh ad is loaded, so a recycled row does not stack ads, and the
        // context has to be an Activity for the cast.
        if (holder instanceof ViewHolder) {
            // The poster URL is completed before loading. The year field shows the year and
            // language joined by a comma, for example "2020,English".
            Glide.with(context).load(StringUtil.fullUrl(items.get(position).getVod_pic())).into(((ViewHolder) holder).icon);
            ((ViewHolder) holder).name.setText(items.get(position).getVod_name());
            ((ViewHolder) holder).vodActor.setText(items.get(position).getVod_actor());
            ((ViewHolder) holder).vodRemarks.setText(items.get(position).getVod_remarks());
            ((ViewHolder) holder).vodYear.setText(items.get(position).getVod_year() + "," + items.get(position).getVod_lang());
            ((ViewHolder) holder).vodType.setText(items.get(position).getType_name());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At tap time the item is read again from the list at the bound position, and
                    // it is passed on together with that position.
                    clickListener.onItemClick(position, items.get(position));
                }
            });
        } else if (holder instanceof AdHolder) {
            ((AdHolder) holder).ad.removeAllViews();
            ((AdHolder) holder).ad.loadAd((Activity) context);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view type 1 gets a result row; 5 or any other value gets the ad layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_l_search, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ad, parent, false);
            return new AdHolder(view);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        RoundedImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.vod_actor)
        TextView vodActor;
        @BindView(R.id.vod_year)
        TextView vodYear;
        @BindView(R.id.vod_remarks)
        TextView vodRemarks;
        @BindView(R.id.vod_type)
        TextView vodType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public class AdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad)
        AdListItemView ad;
        @BindView(R.id.ad2)
        AdBannerView ad2;

        public AdHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
