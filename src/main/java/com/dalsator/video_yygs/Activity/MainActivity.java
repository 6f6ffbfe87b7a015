/*
 * Drives the launcher screen in a fixed chain: initView wires the list to the adapter, initData
 * asks for the config, and the config answer triggers the home feed request. Both answers arrive
 * through onSuccess, told apart only by the type each request was sent with. The home feed is
 * requested only after the config is stored in InitModel, so the config is in place before any row
 * is bound. Card taps open a search screen by name and report the click to the server.
 */
package com.dalsator.video_yygs.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dalsator.video_yygs.Adapter.HomeTwoContentAdapter;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.Bean.HomeTowNavVideoBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: loads the app config into InitModel, then the home feed, one row a category.
 */
public class MainActivity extends BaseActivity implements PublicView, OnClickIdListener {
    public static final int TYPE_CONFIG = 0;
    public static final int TYPE_HOME = 1;
    @BindView(R.id.text)
    public EditText text;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * Shared by reference with the adapter. It is only ever cleared and refilled in place;
     * reassigning it would leave the adapter showing the old list.
     */
    public List<HomeTowNavVideoBean.DataBean.CategoriesBean> categories = new ArrayList<>();
    public HomeTwoContentAdapter adapter;
    public PublicPersenter presenter;

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HomeTwoContentAdapter(categories, this);
        adapter.setOnClickIdListener(this);
        recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter = new PublicPersenter(this, mContext);
        presenter.getConfig(TYPE_CONFIG);
    }

    @OnClick({R.id.search, R.id.opinion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                // An empty box does nothing, but text made only of spaces still opens the search.
                if (text.getText().toString().equals("")) return;
                Bundle bundle = new Bundle();
                bundle.putString("name", text.getText().toString());
                startActivity(NewSearchDetailActivity.class, bundle, false);
                break;
            case R.id.opinion:
                startActivity(OpinionActivity.class, false);
                break;
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        if (type == TYPE_CONFIG) {
            InitModel.getInstance().setInfoBean(JSON.parseObject(data, InitModel.InfoBean.class));
            presenter.getHomeFeed(TYPE_HOME);
        } else {
            categories.clear();
            categories.addAll(JSON.parseObject(data, HomeTowNavVideoBean.class).getData().getCategories());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int vodId, String vodName, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("name", vodName);
        startActivity(NewSearchDetailActivity.class, bundle, false);
        presenter.recordClick(vodId);
    }

    @Override
    public void onIdClick(String vodName, int vodId, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("name", vodName);
        bundle.putInt("id", vodId);
        startActivity(SearchDetailActivity.class, bundle, false);
        presenter.recordClick(vodId);
    }

    @Override
    public void onItemLongClick(String vodName, int vodId, int position) {
        onIdClick(vodName, vodId, position);
    }

    /** A row's "more": the film or TV ranking. */
    @Override
    public void onClickId(View view, int id, String name, int position) {
        Bundle bundle = new Bundle();
        // position indexes categories, so it must be the row's position. A name containing 电影
        // opens the "movie" ranking, and any other name opens "tv".
        bundle.putString("type", categories.get(position).getName().contains("电影") ? "movie" : "tv");
        startActivity(RankingListActivity.class, bundle, false);
    }
}
