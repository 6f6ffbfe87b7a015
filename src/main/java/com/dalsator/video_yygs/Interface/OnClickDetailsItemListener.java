/*
 * Reports a tapped search result by its position together with its item.
 */
package com.dalsator.video_yygs.Interface;

import com.dalsator.video_yygs.Bean.SearchBean;

public interface OnClickDetailsItemListener {
    void onItemClick(int position, SearchBean.ListBean listBean);
}
