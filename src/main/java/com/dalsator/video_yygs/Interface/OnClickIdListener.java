/*
 * Implementers must handle taps and id clicks; long presses and "more" do nothing unless
 * overridden.
 */
package com.dalsator.video_yygs.Interface;

import android.view.View;

/**
 * Taps on the home feed's and the ranking grid's cards, and on a row's "more".
 */
public interface OnClickIdListener {
    void onItemClick(View view, int vodId, String vodName, int position);

    void onIdClick(String vodName, int vodId, int position);

    /**
     * MainActivity overrides this to act exactly as onIdClick.
     */
    default void onItemLongClick(String vodName, int vodId, int position) {
    }

    /** A row's "more"; position is the row's. */
    default void onClickId(View view, int id, String name, int position) {
    }
}
