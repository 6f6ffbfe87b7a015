/*
 * Reuses the search screen's views and presenter but replaces its start-up: the passed name is
 * shown and searched at once, with page 1 and type 1.
 */
package com.dalsator.video_yygs.Activity;

import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.Net.ApiConstants;

/**
 * "Search all": the search screen, searching the whole "name" it is opened with.
 */
public class SearchDetailActivity extends NewSearchDetailActivity {
    @Override
    public void initData() {
        presenter = new PublicPersenter(this, mContext);
        text.setText(getIntent().getStringExtra("name"));
        presenter.search(ApiConstants.SEARCH_URL, 1, text.getText().toString(), 1);
    }

    /** s without the part from start to end, both included: "山河第二季" gives "山河". */
    public static String removeBetween(String s, String start, String end) {
        int from = s.indexOf(start);
        // The end is searched only after the start, so "aXbYc" with start "X" and end "Y" gives
        // "ac". A missing start, or a missing end after it, leaves s unchanged.
        int to = from < 0 ? -1 : s.indexOf(end, from + start.length());
        return to < 0 ? s : s.substring(0, from) + s.substring(to + end.length());
    }
}
