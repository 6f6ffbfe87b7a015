/*
 * Shows one ranking category in a three-column grid, paged by an offset. newInstance stores the
 * category in the arguments, and initData reads it along with the host activity's "type" extra to
 * request the first page. Load-more asks from the current item count and refresh goes back to 0.
 * onSuccess parses each reply, clears the list when offset is 0, appends the subjects and closes
 * both indicators.
 */
package com.dalsator.video_yygs.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dalsator.video_yygs.Adapter.SearchAdapter;
import com.dalsator.video_yygs.Base.BaseFragment;
import com.dalsator.video_yygs.Bean.HotBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PHClassFragment extends BaseFragment implements PublicView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public SearchAdapter adapter;
    public List<HotBean.SubjectsBean> subjects = new ArrayList<>();
    public PublicPersenter presenter;
    public static final String PARAM1_KEY = "param1";
    public static final String PARAM2_KEY = "param2";
    /**
     * Holds the number of items already loaded, and 0 means the first page. Example: with 20 items
     * held, load-more requests offset 20, and onSuccess appends because offset is not 0.
     */
    public int offset = 0;
    public String category,subtitle;


    public static PHClassFragment newInstance(String category) {
        PHClassFragment fragment = new PHClassFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1_KEY, category);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int intiLayout() {
        return R.layout.fragment_p_h_class;
    }

    @Override
    public void initData() {
        presenter = new PublicPersenter(this,mContext);
        if (getArguments() != null) {
            category=getArguments().getString(PARAM1_KEY);
        }
        // The "type" value comes from the host activity's intent, so the host must be started with
        // that extra, as RankingListActivity is.
        presenter.getRankList(offset, getActivity().getIntent().getStringExtra("type"),category);
    }

    @Override
    public void initView() {
        adapter=new SearchAdapter(mContext,subjects);
        recycler.addItemDecoration(new SpaceItemDecoration(800, false));
        recycler.setLayoutManager(new GridLayoutManager(mContext,3));
        recycler.setAdapter(adapter);
        adapter.setOnClickIdListener(new OnClickIdListener() {
            @Override
            public void onItemClick(View view, int vodId, String vodName, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("name",vodName);
                startActivity(NewSearchDetailActivity.class,bundle,false);
                presenter.recordClick(vodId);

            }

            @Override
            public void onIdClick(String vodName, int vodId, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("name",vodName);
                bundle.putInt("id", vodId);
                startActivity(SearchDetailActivity.class,bundle,false);
                presenter.recordClick(vodId);
            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                offset=subjects.size();
                presenter.getRankList(offset, getActivity().getIntent().getStringExtra("type"),category);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                offset=0;
                presenter.getRankList(offset, getActivity().getIntent().getStringExtra("type"),category);
            }
        });
    }

    @Override
    public void onSuccess(String data, int type) {
        HotBean hotBean = JSON.parseObject(data, HotBean.class);
        // A reply is treated as a refresh only when offset is 0, so offset must already be set by
        // the listener before the response arrives.
        if (offset==0){
            subjects.clear();
        }
        subjects.addAll(hotBean.getSubjects());
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    // Appends a feed ad placeholder item (type 5) to the list
    public List<HotBean.SubjectsBean> appendRankFeed(List<HotBean.SubjectsBean> dataSet){
        // The list is changed in place and the same list is returned. When isEnableRankFeed is
        // false it comes back unchanged.
        if(InitModel.getInstance().getInfoBean().getData().isEnableRankFeed()){
            dataSet.add(new HotBean.SubjectsBean(5));
        }
        return dataSet;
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


}
