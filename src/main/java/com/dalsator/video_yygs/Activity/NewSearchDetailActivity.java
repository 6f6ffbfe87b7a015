/*
 * Shows search results for a title passed in the intent's "name" extra, pages them with a
 * pull-to-refresh layout, and opens the player for a tapped result. initData fills the field and
 * sends the first query. The refresh listener and the search button send further queries through
 * the presenter, whose responses come back in onSuccess. There a type 5 response is a detail that
 * sets App.bean and starts NewPlayerActivity, and any other type is a result page that replaces or
 * extends the shared results list the adapter shows. The page field links the requests to
 * onSuccess, which clears the list only when page is 1.
 */
package com.dalsator.video_yygs.Activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.dalsator.video_yygs.Adapter.SearchSAdapter;
import com.dalsator.video_yygs.App;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Bean.SearchBean;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.Net.ApiConstants;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.AdUtil;
import com.dalsator.video_yygs.Util.DarkModeUtil;
import com.dalsator.video_yygs.Util.DialogUtil;
import com.dalsator.video_yygs.Util.KeyboardUtil;
import com.dalsator.video_yygs.Util.StringUtil;
import com.dalsator.video_yygs.Util.ThemeUtil;
import com.dalsator.video_yygs.View.AdDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewSearchDetailActivity extends BaseActivity implements PublicView {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.text)
    public EditText text;
    @BindView(R.id.search)
    public TextView search;
    @BindView(R.id.recyclers)
    public RecyclerView recyclers;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.f)
    public View statusBarView;
    @BindView(R.id.titleber)
    public RelativeLayout titleber;
    @BindView(R.id.explain)
    public AppCompatTextView explain;
    /**
     * The adapter holds this same list, so every change here must be followed by
     * notifyDataSetChanged. onSuccess clears it for page 1 and appends for later pages.
     */
    public List<SearchBean.ListBean> results = new ArrayList<>();
    /**
     * Pages count from 1. Refresh and the search button reset it to 1, load-more raises it before
     * sending, and onSuccess reads it when the reply arrives, so it must be set before each
     * request.
     */
    public int page =1;
    public SearchSAdapter adapter;
    public PublicPersenter presenter;
    @BindView(R.id.search_Null)
    public LinearLayout nullSearch;
    @BindView(R.id.searchAll)
    public AppCompatTextView searchAll;

    @Override
    public int intiLayout() {
        return R.layout.activity_new_search_detail;
    }

    /**
     * translationX swings back and forth around 0, up to 8 pixels either way, six times within 300
     * ms, which gives a short shake.
     */
    public void bounceView(View view) {
        ObjectAnimator bounceAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 8);
        bounceAnimator.setDuration(300);
        bounceAnimator.setInterpolator(new CycleInterpolator(6));
        bounceAnimator.start();
    }

    @Override
    public void initData() {
        presenter = new PublicPersenter(this, mContext);
        String keyword = SearchDetailActivity.removeBetween(getIntent().getStringExtra("name"), "第", "季");
        // Refresh and load-more later read this field, so they query the full shown text rather
        // than the truncated one used by the first request.
        text.setText(keyword);

        // The first query sends only what StringUtil.truncate(keyword, 4) returns, not the full
        // text now shown in the field.
        presenter.search(ApiConstants.SEARCH_URL, 1, StringUtil.truncate(keyword, 4), 1);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .reset()
                .titleBarMarginTop(statusBarView)
                .statusBarDarkFont(DarkModeUtil.getInstance(mContext).getMode() == 0)
                .navigationBarColorInt(ThemeUtil.getAttrColor(mContext, R.attr.app_background))
                .init();

        recyclers.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SearchSAdapter(mContext, results);
        recyclers.setAdapter(adapter);
        adapter.setClickListener((position, listBean) -> onResultClick(position, listBean));
        // Only the refresh header animation is started, without firing onRefresh, so the query
        // from initData is not sent twice. The header closes when onSuccess calls finishRefresh.
        refreshLayout.autoRefreshAnimationOnly();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after the first page, one load-more sets page to 2, so onSuccess
                // appends the reply instead of clearing the list.
                page++;
                presenter.search(ApiConstants.SEARCH_URL, 1, text.getText().toString(), page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.search(ApiConstants.SEARCH_URL, 1, text.getText().toString(), page);
            }
        });

    }

    @OnClick({R.id.back, R.id.search, R.id.searchAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                KeyboardUtil.hideKeyboard(search);
                // Only an exactly empty string is rejected; text made of spaces is sent.
                if (text.getText().toString().equals("")){
                    showToast("输入不能为空！");
                    bounceView(text);
                }else {
                    refreshLayout.autoRefreshAnimationOnly();
                    page =1;
                    // This query goes to ApiConstants.CJ_URL with the text cut by
                    // StringUtil.truncate to 4, while refresh and load-more use SEARCH_URL with
                    // the full field text.
                    presenter.search(ApiConstants.CJ_URL, 1, StringUtil.truncate(text.getText().toString(),4), 1);
                }

                break;
            case R.id.searchAll:
                // With empty text nothing happens; otherwise the full text is handed on under the
                // same "name" key this screen reads.
                if (text.getText().toString().equals("")) return;
                Bundle bundle = new Bundle();
                bundle.putString("name", text.getText().toString());
                startActivity(SearchDetailActivity.class, bundle, true);
                break;
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        try {
            // Type 5 is the tag onResultClick passes to getDetail.
            if (type == 5) {
                dismiss();
                DetailBean bean = JSON.parseObject(data, DetailBean.class);
                // The player opens only for code 1 with a non-empty list. The first entry is
                // taken, given CJ_URL and play index 0, and stored in the static App.bean before
                // the activity starts.
                if (bean.getCode() == 1) {
                    if (bean.getList().size() != 0) {
                        DetailBean.ListBean listBean = bean.getList().get(0);
                        listBean.setCjUrl(ApiConstants.CJ_URL);
                        listBean.setPlay(0);
                        App.bean = listBean;
                        presenter.recordClick(listBean.getVod_id());
                        startActivity(NewPlayerActivity.class, false);
                    }
                }
            } else {
                // Both indicators are closed because the same handler answers refresh and
                // load-more requests.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                SearchBean bean = JSON.parseObject(data, SearchBean.class);
                // Only an empty first page returns early and shows the empty view. An empty later
                // page falls through, so insertFeedAd can still append an ad item.
                if (StringUtil.isEmpty(bean.getList()) && page == 1) {
                    results.clear();
                    adapter.notifyDataSetChanged();
                    nullSearch.setVisibility(View.VISIBLE);
                    return;
                } else {
                    nullSearch.setVisibility(View.GONE);

                }
                // iterator.remove drops entries while looping without a
                // ConcurrentModificationException. The filter runs before insertFeedAd, so the ad
                // position counts only the entries kept.
                Iterator<SearchBean.ListBean> iterator = bean.getList().iterator();
                while (iterator.hasNext()) {
                    SearchBean.ListBean next = iterator.next();
                    if (next.getType_name().contains("伦理")) {
                        iterator.remove();
                    }
                }

                if (page == 1) {
                    results.clear();
                }
                results.addAll(insertFeedAd(bean.getList()));
                adapter.notifyDataSetChanged();
                if (type == 1) {
                    dismiss();
                }
            }
        } catch (Exception e) {
            // Any exception while handling a response is logged and shown.
            Log.e("error", e.getMessage());
            showToast("加载失败");
        }
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    // Inserts a feed ad placeholder item (type 5) into the result list
    public List<SearchBean.ListBean> insertFeedAd(List<SearchBean.ListBean> dataSet) {
        if (InitModel.getInstance().getInfoBean().getData().isEnableSearchResultFeed()) {
            // The list is changed in place and returned. Example: with 5 entries the placeholder
            // becomes the third item at index 2; with 3 entries it is added at index 3, the end.
            if (dataSet.size() > 3) {
                dataSet.add(2, new SearchBean.ListBean(5));
            } else {
                dataSet.add(new SearchBean.ListBean(5));
            }
        }
        return dataSet;
    }

    public final void onRewardDialogClick(Dialog dialog, View v) {
        // Only the view with id gx starts an AdDialog; other clicks in the tip dialog do nothing
        // here.
        if (v.getId() == R.id.gx) {
            new AdDialog(NewSearchDetailActivity.this).showAd();
        }
    }

    public final void onResultClick(int position, SearchBean.ListBean listBean) {
        // The null check comes first, so the later getInfoData call runs only on a non-null value.
        // When all three conditions hold, only the reward tip is shown and no detail is requested.
        if (InitModel.getInstance().getInfoData() != null && AdUtil.canShowAd(mContext) && InitModel.getInstance().getInfoData().isEnablePlayerRewarded()) {
            DialogUtil.showTipDialog(mContext, "完整观看广告,获取全天免费观看剧集奖励！", (dialog, v) -> onRewardDialogClick(dialog, v));
        } else {
            show("加载中..");
            // Type 5 makes onSuccess record the click and open the player with the first detail
            // entry.
            presenter.getDetail(listBean.getVod_id() + "", 5);
        }

    }
}
