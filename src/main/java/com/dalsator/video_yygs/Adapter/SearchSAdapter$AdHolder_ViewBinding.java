/*
 * Connects an AdHolder's two ad views to the views with matching ids in its item layout, and
 * clears them again on unbind.
 */
package com.dalsator.video_yygs.Adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.AdBannerView;
import com.dalsator.video_yygs.View.AdListItemView;

public class SearchSAdapter$AdHolder_ViewBinding implements Unbinder {
  private SearchSAdapter.AdHolder target;

  @UiThread
  public SearchSAdapter$AdHolder_ViewBinding(SearchSAdapter.AdHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // lacking either ad view fails when the holder is created.
    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", AdListItemView.class);
    target.ad2 = Utils.findRequiredViewAsType(source, R.id.ad2, "field 'ad2'", AdBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSAdapter.AdHolder target = this.target;
    // A second unbind is rejected because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad = null;
    target.ad2 = null;
  }
}
