/*
 * Fills a search result holder's six view fields by id from its item layout, casting each view to
 * the declared type. unbind first drops its own reference to the target and then nulls every
 * field.
 */
package com.dalsator.video_yygs.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SearchSAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchSAdapter.ViewHolder target;

  @UiThread
  public SearchSAdapter$ViewHolder_ViewBinding(SearchSAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another class, and the message
    // names the field. The holder therefore never ends up keeping a null or mistyped view.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.vodActor = Utils.findRequiredViewAsType(source, R.id.vod_actor, "field 'vodActor'", TextView.class);
    target.vodYear = Utils.findRequiredViewAsType(source, R.id.vod_year, "field 'vodYear'", TextView.class);
    target.vodRemarks = Utils.findRequiredViewAsType(source, R.id.vod_remarks, "field 'vodRemarks'", TextView.class);
    target.vodType = Utils.findRequiredViewAsType(source, R.id.vod_type, "field 'vodType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.vodActor = null;
    target.vodYear = null;
    target.vodRemarks = null;
    target.vodType = null;
  }
}
