/*
 * Checks the search screens: how text typed on the home screen or in the search field becomes a
 * request, how results and the ad slot are listed, refresh and load more, and the reward dialog
 * that stands before the player. open() goes through the home screen's search box, names() reads
 * what the adapter shows, and sentSince() reads the API's request log, which every test in the run
 * shares, so each test notes its length first.
 */
package com.dalsator.video_yygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.dalsator.video_yygs.Activity.MainActivity;
import com.dalsator.video_yygs.Activity.NewPlayerActivity;
import com.dalsator.video_yygs.Activity.NewSearchDetailActivity;
import com.dalsator.video_yygs.Activity.SearchDetailActivity;
import com.dalsator.video_yygs.Bean.SearchBean;
import com.dalsator.video_yygs.Net.ApiConstants;
import com.dalsator.video_yygs.Util.AdUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import adnetwork.AdNetwork;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends StubsTest {
    /**
     * Names of the first answer for the four-character query, in order; index 2 is the ad slot,
     * which has no name.
     */
    static final List<String> DAJIANG = Arrays.asList("大江大河", "大江大河2", null, "大江大河之岁月如歌", "大江大河纪录");

    /** The search screen as the home screen's search box opens it, with its first answer in. */
    static NewSearchDetailActivity open(String name) {
        MainActivity main = startApp();
        main.text.setText(name);
        click(main.findViewById(R.id.search));
        NewSearchDetailActivity search = next(main, NewSearchDetailActivity.class);
        // Either outcome ends the wait: some results, or the empty view shown when there are none.
        await(() -> !search.results.isEmpty() || search.nullSearch.getVisibility() == View.VISIBLE);
        return search;
    }

    /** The listed names, null for the ad slot. */
    static List<String> names(NewSearchDetailActivity search) {
        assertEquals(search.results.size(), search.adapter.getItemCount());
        return search.results.stream().map(SearchBean.ListBean::getVod_name).collect(Collectors.toList());
    }

    /**
     * Entries logged after the first count; the server leaves reads of its own log out of it, so
     * calling this adds no entries.
     */
    static List<Object> sentSince(int count) {
        JSONArray requests = (JSONArray) api("/api/requests");
        return requests.subList(count, requests.size());
    }

    @Test
    public void aNameIsSearchedByItsFirstFourCharactersWithoutEthicsTitles() {
        int sent = sentSince(0).size();
        // The field keeps the name without its trailing part, while the request carries only its
        // first four characters and page 1; the ad slot at index 2 has type 5.
        NewSearchDetailActivity search = open("大江大河之岁月如歌第三季");
        assertEquals("大江大河之岁月如歌", search.text.getText().toString());
        assertEquals(DAJIANG, names(search));
        assertEquals(5, search.results.get(2).getType());
        assertTrue(sentSince(sent).contains("/api/search?wd=大江大河&pg=1"));
    }

    @Test
    public void fewResultsPutTheAdSlotLastAndNoneShowTheEmptyView() {
        // With only two results the ad slot goes last; with none the empty view shows and nothing
        // is listed.
        assertEquals(Arrays.asList("星海远航", "星海远航2", null), names(open("星海远航")));
        NewSearchDetailActivity none = open("无此影片");
        assertEquals(View.VISIBLE, none.nullSearch.getVisibility());
        assertEquals(0, none.adapter.getItemCount());
    }

    @Test
    public void refreshReplacesAndLoadMoreAppendsTheFieldsWholeText() {
        NewSearchDetailActivity search = open("星海远航");
        search.text.setText("江");
        // Refresh takes the field's current text and replaces the list; load more then appends a
        // second page after the first five entries, again ending in an ad slot.
        search.refreshLayout.autoRefresh();
        await(() -> names(search).equals(DAJIANG));
        search.refreshLayout.autoLoadMore();
        await(() -> search.results.size() > 5);
        assertEquals(Arrays.asList("大江东去", "江湖笑谈", null), names(search).subList(5, 8));
    }

    @Test
    public void searchButtonSendsFourCharactersToTheSecondSourceButNeverEmptyText() throws Exception {
        NewSearchDetailActivity search = open("星海远航");
        int sent = sentSince(0).size();
        search.text.setText("");
        click(search.search);
        assertEquals("输入不能为空！", ShadowToast.getTextOfLatestToast());
        // An empty field sends nothing, and as there is no answer to wait for, the test waits a
        // fixed 300 ms before checking that no request was logged.
        Thread.sleep(300);
        assertEquals(List.of(), sentSince(sent));
        search.text.setText("大江大河之岁月如歌");
        // The button's search goes to the cj path, again with four characters, and is the only
        // request sent.
        click(search.search);
        await(() -> names(search).equals(DAJIANG));
        assertEquals(List.of("/api/cj?wd=大江大河&pg=1"), sentSince(sent));
    }

    @Test
    public void searchAllListsTheWholeText() {
        NewSearchDetailActivity search = open("星海远航");
        search.text.setText("大江大河之岁月如歌");
        // Search all closes this screen and opens SearchDetailActivity, whose list is the whole
        // text's single match plus the ad slot.
        click(search.searchAll);
        assertTrue(search.isFinishing());
        SearchDetailActivity all = next(search, SearchDetailActivity.class);
        await(() -> !all.results.isEmpty());
        assertEquals(Arrays.asList("大江大河之岁月如歌", null), names(all));
    }

    @Test
    public void aResultOpensThePlayerOnlyOnceARewardFreedTheDay() {
        NewSearchDetailActivity search = open("大江大河");
        int before = clicks(1);
        // The first tap shows a dialog; pressing gx with no reward granted leaves ads allowed and
        // starts no activity.
        click(row(search.recyclers, 0));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        click(tip.findViewById(R.id.gx));
        assertTrue(AdUtil.canShowAd(search));
        // AdNetwork pays out a rewarded ad only after grantNextReward, so this second try records
        // the reward and AdUtil stops allowing ads, still without starting anything.
        AdNetwork.grantNextReward();
        click(row(search.recyclers, 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.gx));
        assertFalse(AdUtil.canShowAd(search));
        assertEquals(null, shadowOf(search).peekNextStartedActivity());

        // With the day freed, a tap opens the player on the first episode, counts a click for
        // title 1 and leaves the result list as it was.
        click(row(search.recyclers, 0));
        await(() -> shadowOf(search).peekNextStartedActivity() != null);
        NewPlayerActivity player = next(search, NewPlayerActivity.class);
        assertEquals(ApiConstants.CJ_URL, App.bean.cjUrl);
        assertEquals("大江大河 第1集", player.title.getText().toString());
        assertEquals("https://media.example/1/1.m3u8", shadowOf(player.video).getVideoPath());
        await(() -> clicks(1) > before);
        assertEquals(DAJIANG, names(search));
    }
}
