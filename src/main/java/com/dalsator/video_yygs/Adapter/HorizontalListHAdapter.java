/*
 * Only renames VerticalHAdapter for this list. Its constructor takes the list first and the
 * context second, the reverse of the portrait adapters.
 */
package com.dalsator.video_yygs.Adapter;

import android.content.Context;

import com.dalsator.video_yygs.Bean.HomeTowNavVideoBean;
import com.dalsator.video_yygs.Interface.OnClickIdListener;

import java.util.List;

/**
 * The home feed's landscape list: the same landscape cards as VerticalHAdapter.
 */
public class HorizontalListHAdapter extends VerticalHAdapter {
    public HorizontalListHAdapter(List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos, Context context, OnClickIdListener clickListener) {
        super(videos, context, clickListener);
    }
}
