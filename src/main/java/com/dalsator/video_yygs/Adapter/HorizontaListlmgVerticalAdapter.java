/*
 * Adds nothing to its parent: it binds the same layout and reports taps and long presses to the
 * same listener, so changes to the parent's cards show here too.
 */
package com.dalsator.video_yygs.Adapter;

import android.content.Context;

import com.dalsator.video_yygs.Bean.HomeTowNavVideoBean;
import com.dalsator.video_yygs.Interface.OnClickIdListener;

import java.util.List;

/**
 * The schedule row's day list: the same portrait cards as HorizontaVerticalAdapter.
 */
public class HorizontaListlmgVerticalAdapter extends HorizontaVerticalAdapter {
    public HorizontaListlmgVerticalAdapter(Context context, List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos, OnClickIdListener clickListener) {
        super(context, videos, clickListener);
    }
}
