/*
 * Mirrors BaseActivity for fragments: the layout is inflated without attaching, views are bound to
 * it, then initView and initData run before the view is returned.
 */
package com.dalsator.video_yygs.Base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment base: inflates intiLayout(), binds the views, then runs initView() and initData().
 */
public abstract class BaseFragment extends Fragment {
    public Context mContext;

    public abstract int intiLayout();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext is the hosting activity, taken when the view is created.
        mContext = getActivity();
        View view = inflater.inflate(intiLayout(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    public void startActivity(Class<?> cls, Bundle bundle, boolean finish) {
        startActivity(new Intent(mContext, cls).putExtras(bundle));
        if (finish) {
            // finish closes the hosting activity, not just this fragment.
            getActivity().finish();
        }
    }
}
