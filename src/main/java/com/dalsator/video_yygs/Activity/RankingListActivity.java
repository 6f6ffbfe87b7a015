/*
 * Hosts one PHClassFragment per ranking tag inside a ViewPager with sliding tabs. initData reads
 * the "type" extra, sets the title by whether it equals "movie", and requests the tag list.
 * onSuccess builds a fragment and a title for each tag through addTab, then binds both lists to
 * the tab layout and the pager at once. Each fragment reads the same "type" extra from this
 * activity's intent.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DarkModeUtil;
import com.dalsator.video_yygs.Util.ThemeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RankingListActivity extends BaseActivity implements  PublicView{


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView titleTxt;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.icon)
    ImageView iconImg;

    public String type;
    public PublicPersenter presenter;
    /**
     * fragments and tabTitles are filled together by addTab, so index i of one matches index i of
     * the other, as setViewPager needs.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public String[] tabTitleArray;
    public List<String> tabTitles = new ArrayList<>();
    /**
     * The light set has 4 icons and the dark set has 5; each random index is bounded by its own
     * array's length, so the sizes may differ.
     */
    public int[] lightIcons = {R.mipmap.b_1,R.mipmap.b_2,R.mipmap.b_3,R.mipmap.b_4};
    public int[] darkIcons = {R.mipmap.h_1,R.mipmap.h_2,R.mipmap.h_3,R.mipmap.h_4,R.mipmap.h_5};

    @Override
    public int intiLayout() {
        return R.layout.activity_ranking_list;
    }

    @Override
    public void initData() {
        // The activity must be started with a "type" extra; without it toString throws a
        // NullPointerException.
        type = getIntent().getStringExtra("type").toString();
        presenter = new PublicPersenter(this,this);
        presenter.getRankTags(type);

        if (type.equals("movie")){
            titleTxt.setText("豆瓣电影");
        }else {
            titleTxt.setText("豆瓣剧集");
        }
    }

    @Override
    public void initView() {

        if (DarkModeUtil.getInstance(mContext).getMode() == 0){
            iconImg.setImageResource(lightIcons[new Random().nextInt(lightIcons.length)]);
        }else {
            iconImg.setImageResource(darkIcons[new Random().nextInt(darkIcons.length)]);
        }
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(DarkModeUtil.getInstance(mContext).getMode() == 0)
                .navigationBarColorInt(ThemeUtil.getAttrColor(mContext, R.attr.app_background))
                .init();
        // Adds the status bar height as top margin on the back button, so it sits below the status
        // bar.
        ImmersionBar.setTitleBarMarginTop(this,back);
    }

    public final void addTab(String tag) {
        fragments.add(PHClassFragment.newInstance(tag));
        tabTitles.add(tag);
    }

    @OnClick({R.id.back, R.id.title})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title:
                break;
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        // The reply must be an object with a "tags" array of strings. Example: tags ["A","B"] give
        // two fragments and a title array of length 2. Each call appends to the lists, so a second
        // reply would add further tabs.
        JSONObject object = JSON.parseObject(data);
        JSONArray tags = object.getJSONArray("tags");
        tags.toJavaList(String.class).forEach(tag -> addTab(tag));
        tabTitleArray = tabTitles.toArray(new String[tabTitles.size()]);
        tab.setViewPager(viewpager, tabTitleArray, this, fragments);
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void showLoading() {
        show("加载中...");
    }

    @Override
    public void hideLoading() {
        dismiss();
    }
}
