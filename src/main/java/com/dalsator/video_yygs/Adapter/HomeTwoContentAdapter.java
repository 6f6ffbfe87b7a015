/*
 * Builds a vertically stacked home page with one row per category, where each category's
 * categoriesType picks both the row layout and the bind method. onCreateViewHolder inflates a
 * holder for the type, and onBindViewHolder passes the holder and category to a bind method. Most
 * bind methods set a title and fill a nested RecyclerView or banner with that category's videos,
 * building a new child adapter on every bind. Nested list setup such as layout managers and
 * spacing decorations runs only when a holder has none yet. The shared clickListener goes into the
 * child adapters at bind time, while the "more" links read it when clicked.
 */
package com.dalsator.video_yygs.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.video_yygs.Bean.HomeTowNavVideoBean;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.Interface.OnItemViewClickListener;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.AdBannerView;
import com.dalsator.video_yygs.View.GridSpacingDecoration;
import com.dalsator.video_yygs.View.ItemSpacingDecoration;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.List;

public class HomeTwoContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes that are matched directly against each category's categoriesType, so the
     * data must carry these exact values; a category of type 200, for example, becomes an ad row.
     */
    public static final int TYPE_CAROUSEL = 1;
    public static final int TYPE_TIME_AXIS = 2;
    public static final int TYPE_SCHEDULE = 3;
    public static final int TYPE_HORIZONTAL_H = 4;
    public static final int TYPE_HORIZONTAL_V = 5;
    public static final int TYPE_GRID_TWO = 6;
    public static final int TYPE_GRID_THREE = 7;
    public static final int TYPE_AD = 200;
    /**
     * Stored as given, not copied, and read by position in getItemCount, getItemViewType and
     * onBindViewHolder, so it must not be null.
     */
    public List<HomeTowNavVideoBean.DataBean.CategoriesBean> categories;

    /**
     * Used for inflating child adapters and casts: carousel rows cast it to LifecycleOwner and ad
     * rows cast it to Activity, so it must be both if those rows appear.
     */
    public Context context;

    public HomeTwoContentAdapter(List<HomeTowNavVideoBean.DataBean.CategoriesBean> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    /**
     * Sizes the banner to its width, then gives it a new image adapter for this category's videos.
     * The page transformer, indicator and page listener are set again on every bind.
     */
    public final void bindCarousel(CarouselViewHolder holder, HomeTowNavVideoBean.DataBean.CategoriesBean data) {
        List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos = data.getVideos();
        Banner banner = holder.banner;
        //使用post监听，等控件加载完成后再度量
        banner.post(new Runnable() {
            @Override
            public void run() {
                //计算当前宽度，自适应高度
                int width = banner.getWidth();
                // Keeps a 1280:820 aspect ratio; for example, a width of 1080 px gives 1080 / 1280
                // × 820 = 691.875, which the int cast truncates to 691.
                int height = (int) (width / 1280f * 820f);
                //重新布局后
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                // The cast requires the banner's parent in item_carousel to be a RelativeLayout;
                // any other parent type throws ClassCastException inside the posted runnable.
                layoutParams.height = height;
                banner.setLayoutParams(layoutParams);
            }
        });

        // The clickListener value is captured here, so a listener set after this bind reaches the
        // banner only when the row is bound again.
        ImageTitleBannerAdapter bannerAdapter = new ImageTitleBannerAdapter(videos, context, clickListener);
        banner.setPageTransformer(new AlphaPageTransformer());

        // The context given to the constructor must be a LifecycleOwner, or this cast throws; the
        // banner's lifecycle observer is attached to that owner on the holder's first bind only.
        boolean firstBind = banner.getAdapter() == null;
        banner.setAdapter(bannerAdapter);
        if (firstBind) {
            banner.addBannerLifecycleObserver((LifecycleOwner) context);//监听此轮播图依赖的生命周期
        }
        banner.setIndicator(new CircleIndicator(context));
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the category's own type code unchanged; getItemViewType is also called from
        // onBindViewHolder, which switches on it a second time.
        HomeTowNavVideoBean.DataBean.CategoriesBean item = categories.get(position);
        return item.getCategoriesType();
    }

    /**
     * Must be set before any "more" link is tapped: those click handlers call it without a null
     * check, so a tap with no listener set throws NullPointerException.
     */
    public OnClickIdListener clickListener;

    public void setOnClickIdListener(OnClickIdListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Also serves as the fallback holder that onCreateViewHolder returns for type codes it does
     * not recognise.
     */
    public static class CarouselViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner)
        Banner banner;

        public CarouselViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class TimeAxisViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vod_title)
        public TextView vodTitle;
        @BindView(R.id.more)
        public TextView more;
        @BindView(R.id.recycler)
        public RecyclerView recycler;

        public TimeAxisViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used only for TYPE_HORIZONTAL_H rows, which are bound by bindHorizontalList.
     */
    public static class HorizontalHListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vod_title)
        public TextView vodTitle;
        @BindView(R.id.more)
        public TextView more;
        @BindView(R.id.recycler)
        public RecyclerView recycler;
        public HorizontalHListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared by the TYPE_HORIZONTAL_V, TYPE_GRID_TWO and TYPE_GRID_THREE rows. RecyclerView pools
     * holders by view type, so a holder built for one of those types is reused only for that type,
     * and its one-time layout manager stays correct.
     */
    public static class HorizontalVListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vod_title)
        public TextView vodTitle;
        @BindView(R.id.more)
        public TextView more;
        @BindView(R.id.recycler)
        public RecyclerView recycler;
        public HorizontalVListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vod_title)
        public TextView vodTitle;
        @BindView(R.id.week)
        public RecyclerView week;
        @BindView(R.id.recycler)
        public RecyclerView recycler;

        public ScheduleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A non-static inner class, unlike the other holders, so every instance keeps a reference to
     * this adapter.
     */
    public class AdHOlder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad2)
        AdBannerView ad;

        public AdHOlder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills a 7-column week strip from getVideosDate() and a horizontal video list for one date.
     * The list starts on index 0, and a tap on a day swaps in that day's videos.
     */
    public final void bindSchedule(ScheduleViewHolder viewHolder, HomeTowNavVideoBean.DataBean.CategoriesBean data) {
        viewHolder.vodTitle.setText(data.getName());
        if (viewHolder.week.getLayoutManager() == null) {
            viewHolder.week.setLayoutManager(new GridLayoutManager(context, 7));
            viewHolder.week.setNestedScrollingEnabled(false);
        }
        // A new week adapter on each bind means its click listener, set at the end of this method,
        // always refers to this bind's data and holder.
        ScheduleWeekAdapter scheduleWeekAdapter = new ScheduleWeekAdapter(data.getVideosDate(), context);
        viewHolder.week.setAdapter(scheduleWeekAdapter);

        if (viewHolder.recycler.getLayoutManager() == null) {
            viewHolder.recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // 禁用滚动事件冲突（如果父容器是 NestedScrollView）
            viewHolder.recycler.setNestedScrollingEnabled(false);
            // 设置固定大小以优化性能
            viewHolder.recycler.setHasFixedSize(true);
        }
        // Adds the spacing decoration only once per RecyclerView; without the count check, every
        // rebind would stack another decoration and widen the gaps.
        if (viewHolder.recycler.getItemDecorationCount() == 0) {
            viewHolder.recycler.addItemDecoration(new ItemSpacingDecoration(context, 30, false));
        }
        // Requires getVideosDate() to have at least one entry; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        HorizontaListlmgVerticalAdapter horizontalAdapter = new HorizontaListlmgVerticalAdapter(context, data.getVideosDate().get(0).getVideos(), clickListener);
        viewHolder.recycler.setAdapter(horizontalAdapter);
        //星期点击事件
        scheduleWeekAdapter.onItemViewClickListener = new OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // The tapped position indexes getVideosDate() directly, so the week adapter's
                // positions must line up with that list. Each tap replaces the whole adapter
                // instead of updating the existing one.
                viewHolder.recycler.setAdapter(new HorizontaListlmgVerticalAdapter(context, data.getVideosDate().get(position).getVideos(), clickListener));
            }
        };
    }

    /**
     * Shows a horizontal time-axis list of this category's videos. The "more" link is always
     * hidden here and gets no click handler.
     */
    public final void bindTimeAxis(TimeAxisViewHolder viewHolder, HomeTowNavVideoBean.DataBean.CategoriesBean data) {
        viewHolder.vodTitle.setText(data.getName());
        // TimeAxisViewHolder holders are created only for TYPE_TIME_AXIS, so hiding the link here
        // never affects other row types.
        viewHolder.more.setVisibility(View.GONE);
        if (viewHolder.recycler.getLayoutManager() == null) {
            viewHolder.recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // 禁用滚动事件冲突（如果父容器是 NestedScrollView）
            viewHolder.recycler.setNestedScrollingEnabled(false);
            // 设置固定大小以优化性能
            viewHolder.recycler.setHasFixedSize(true);

        }
        TimeAxisAdapter timeAxisAdapter = new TimeAxisAdapter(data.getVideos(), context, clickListener);
        viewHolder.recycler.setAdapter(timeAxisAdapter);

    }

    /**
     * Binds a horizontal list of landscape-style items. This row has no spacing decoration, unlike
     * the vertical-card row.
     */
    public final void bindHorizontalList(HorizontalHListViewHolder viewHolder, HomeTowNavVideoBean.DataBean.CategoriesBean data) {
        viewHolder.vodTitle.setText(data.getName());
        if (viewHolder.recycler.getLayoutManager() == null) {
            viewHolder.recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // 禁用滚动事件冲突（如果父容器是 NestedScrollView）
            viewHolder.recycler.setNestedScrollingEnabled(false);
            // 设置固定大小以优化性能
            viewHolder.recycler.setHasFixedSize(true);
        }
        HorizontalListHAdapter horizontalListHAdapter = new HorizontalListHAdapter(data.getVideos(), context, clickListener);

        viewHolder.recycler.setAdapter(horizontalListHAdapter);
        viewHolder.more.setOnClickListener(view -> {
            // Sends id 0, an empty string and this row's current adapter position, which
            // RecyclerView reports as -1 (NO_POSITION) while the holder is unbound. The field is
            // read at tap time, not captured at bind time.
            clickListener.onClickId(view, 0, "", viewHolder.getBindingAdapterPosition());
        });
        // A category whose name contains "人气" hides the "more" link; any other shows it, since the
        // holder may have been bound to a "人气" category before.
        if (data.getCategoriesName() != null && data.getCategoriesName().contains("人气")) {
            viewHolder.more.setVisibility(View.GONE);
        } else {
            viewHolder.more.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as bindHorizontalList, except that it adds item spacing and uses an adapter for
     * vertical cards.
     */
    public final void bindHorizontalVerticalList(HorizontalVListViewHolder viewHolder, HomeTowNavVideoBean.DataBean.CategoriesBean data) {
        viewHolder.vodTitle.setText(data.getName());
        if (viewHolder.recycler.getLayoutManager() == null) {
            viewHolder.recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // 禁用滚动事件冲突（如果父容器是 NestedScrollView）
            viewHolder.recycler.setNestedScrollingEnabled(false);
            // 设置固定大小以优化性能
            viewHolder.recycler.setHasFixedSize(true);
        }
        if (viewHolder.recycler.getItemDecorationCount() == 0) {
            viewHolder.recycler.addItemDecoration(new ItemSpacingDecoration(context, 30, false));
        }

        HorizontaVerticalAdapter horizontaVerticalAdapter = new HorizontaVerticalAdapter(context, data.getVideos(), clickListener);
        viewHolder.recycler.setAdapter(horizontaVerticalAdapter);
        viewHolder.more.setOnClickListener(view -> {
            clickListener.onClickId(view, 0, "", viewHolder.getBindingAdapterPosition());
        });
        // The same "人气" rule as bindHorizontalList: the visibility is set both ways because a
        // reused holder may still carry the state from its previous category.
        if (data.getCategoriesName() != null && data.getCategoriesName().contains("人气")) {
            viewHolder.more.setVisibility(View.GONE);
        } else {
            viewHolder.more.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lays the videos out in a 2-column grid with no spacing decoration, using the same "more"
     * handling as the list rows.
     */
    public final void bindGridTwo(HorizontalVListViewHolder viewHolder, HomeTowNavVideoBean.DataBean.CategoriesBean data) {
        viewHolder.vodTitle.setText(data.getName());
        if (viewHolder.recycler.getLayoutManager() == null) {
            viewHolder.recycler.setLayoutManager(new GridLayoutManager(context, 2));
            // 禁用滚动事件冲突（如果父容器是 NestedScrollView）
            viewHolder.recycler.setNestedScrollingEnabled(false);
            // 设置固定大小以优化性能
            viewHolder.recycler.setHasFixedSize(true);
        }

        VerticalHAdapter verticalHAdapter = new VerticalHAdapter(data.getVideos(), context, clickListener);
        viewHolder.recycler.setAdapter(verticalHAdapter);
        viewHolder.more.setOnClickListener(view -> {
            clickListener.onClickId(view, 0, "", viewHolder.getBindingAdapterPosition());
        });
        if (data.getCategoriesName() != null && data.getCategoriesName().contains("人气")) {
            viewHolder.more.setVisibility(View.GONE);
        } else {
            viewHolder.more.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Lays the vertical-card adapter out in a 3-column grid. The click handler is attached before
     * the layout setup here, but setup runs only on first bind either way.
     */
    public final void bindGridThree(HorizontalVListViewHolder viewHolder, HomeTowNavVideoBean.DataBean.CategoriesBean data) {
        viewHolder.vodTitle.setText(data.getName());
        viewHolder.more.setOnClickListener(view -> {
            clickListener.onClickId(view, 0, "", viewHolder.getBindingAdapterPosition());
        });
        if (viewHolder.recycler.getLayoutManager() == null) {
            viewHolder.recycler.setLayoutManager(new GridLayoutManager(context, 3));
            // 禁用滚动事件冲突（如果父容器是 NestedScrollView）
            viewHolder.recycler.setNestedScrollingEnabled(false);
            // 设置固定大小以优化性能
            viewHolder.recycler.setHasFixedSize(true);
        }
        if (viewHolder.recycler.getItemDecorationCount() == 0) {
            // Added once per RecyclerView, guarded by the decoration count like the other spacing
            // decorations.
            viewHolder.recycler.addItemDecoration(new GridSpacingDecoration(2));
        }
        HorizontaVerticalAdapter horizontaVerticalAdapter = new HorizontaVerticalAdapter(context, data.getVideos(), clickListener);
        viewHolder.recycler.setAdapter(horizontaVerticalAdapter);
        if(data.getCategoriesName() != null&&data.getCategoriesName().contains("人气")){
            viewHolder.more.setVisibility(View.GONE);
        }else {
            viewHolder.more.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The category is fetched once and handed to whichever bind method matches its type.
        final HomeTowNavVideoBean.DataBean.CategoriesBean data = categories.get(position);
        // A type code with no case here binds nothing, so a fallback carousel holder from
        // onCreateViewHolder stays empty.
        switch (getItemViewType(position)) {
            case TYPE_CAROUSEL:
                bindCarousel((CarouselViewHolder) holder, data);
                break;
            case TYPE_TIME_AXIS:
                bindTimeAxis((TimeAxisViewHolder) holder, data);
                break;
            case TYPE_HORIZONTAL_H://横版
                bindHorizontalList((HorizontalHListViewHolder) holder, data);
                break;
            case TYPE_HORIZONTAL_V://竖版
                bindHorizontalVerticalList((HorizontalVListViewHolder) holder, data);
                break;
            case TYPE_GRID_TWO:
                bindGridTwo((HorizontalVListViewHolder) holder, data);
                break;
            case TYPE_GRID_THREE:
                bindGridThree((HorizontalVListViewHolder) holder, data);
                break;
            case TYPE_SCHEDULE:
                bindSchedule((ScheduleViewHolder) holder, data);
                break;
            // Loads the ad again on every bind of this row. The cast requires the adapter's
            // context to be an Activity.
            case TYPE_AD:
                ((AdHOlder) holder).ad.loadAd((Activity) context);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context, not the adapter's context field, so the views take
        // the parent's theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_CAROUSEL:
                View carouselView = inflater.inflate(R.layout.item_carousel, parent, false);
                return new CarouselViewHolder(carouselView);
            case TYPE_TIME_AXIS:
                View timeAxisView = inflater.inflate(R.layout.item_time_axis_list, parent, false);
                return new TimeAxisViewHolder(timeAxisView);
            case TYPE_HORIZONTAL_H:
                // Five row types share the item_time_axis_list layout and differ only in how their
                // bind method sets up the nested RecyclerView.
                View hListView = inflater.inflate(R.layout.item_time_axis_list, parent, false);
                return new HorizontalHListViewHolder(hListView);
            case TYPE_HORIZONTAL_V:
                View vListView = inflater.inflate(R.layout.item_time_axis_list, parent, false);
                return new HorizontalVListViewHolder(vListView);
            case TYPE_GRID_TWO:
                View gridTwoView = inflater.inflate(R.layout.item_time_axis_list, parent, false);
                return new HorizontalVListViewHolder(gridTwoView);
            case TYPE_GRID_THREE:
                View gridThreeView = inflater.inflate(R.layout.item_time_axis_list, parent, false);
                return new HorizontalVListViewHolder(gridThreeView);
            case TYPE_SCHEDULE:
                View scheduleView = inflater.inflate(R.layout.item_schedule, parent, false);
                return new ScheduleViewHolder(scheduleView);
            case TYPE_AD:
                View adView = inflater.inflate(R.layout.item_ad, parent, false);
                return new AdHOlder(adView);
            // An unrecognised type code gets an inflated carousel view so that a holder is still
            // returned, but onBindViewHolder never binds it.
            default:
                View defaultView = inflater.inflate(R.layout.item_carousel, parent, false);
                return new CarouselViewHolder(defaultView);
        }
    }
}
