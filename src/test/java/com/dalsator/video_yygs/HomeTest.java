/*
 * Checks the home feed of MainActivity against the data the local API serves: which rows appear in
 * which order, what each row lists, and where its taps and long presses lead. Each test starts the
 * app through StubsTest.startApp, lays rows out with row() and reads started activities with
 * next(). Click counts live in the server for the whole run, so counts are compared before and
 * after an action rather than against fixed numbers.
 */
package com.dalsator.video_yygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.video_yygs.Activity.MainActivity;
import com.dalsator.video_yygs.Activity.NewSearchDetailActivity;
import com.dalsator.video_yygs.Activity.OpinionActivity;
import com.dalsator.video_yygs.Activity.RankingListActivity;
import com.dalsator.video_yygs.Activity.SearchDetailActivity;
import com.dalsator.video_yygs.Adapter.HomeTwoContentAdapter;
import com.dalsator.video_yygs.Bean.InitModel;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends StubsTest {
    /**
     * Reads the vod_name text of every row in adapter order; row() lays the list out so each
     * position has a view, and a row without that TextView makes the lookup fail.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.vod_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void startShowsEveryCategoryWithItsOwnRow() {
        MainActivity main = startApp();
        assertTrue(InitModel.getInstance().getInfoData().isEnablePlayerRewarded());
        RecyclerView feed = main.recycler;
        assertEquals(8, feed.getAdapter().getItemCount());
        Banner banner = row(feed, 0).findViewById(R.id.banner);
        assertEquals(3, banner.getRealCount());
        assertEquals(List.of("大江大河之岁月如歌", "风暴之城", "繁花似锦"), names(row(feed, 1).findViewById(R.id.recycler)));
        View schedule = row(feed, 2);
        assertEquals(7, ((RecyclerView) schedule.findViewById(R.id.week)).getAdapter().getItemCount());
        assertEquals(List.of("大江大河", "人间烟火"), names(schedule.findViewById(R.id.recycler)));
        assertEquals(List.of("星海远航", "星海远航2", "长安诗行", "江湖笑谈"), names(row(feed, 3).findViewById(R.id.recycler)));
        assertEquals(List.of("风暴之城", "繁花似锦", "漫长的秋天", "三体星空"), names(row(feed, 4).findViewById(R.id.recycler)));
        assertEquals(View.GONE, row(feed, 5).findViewById(R.id.more).getVisibility());
        assertEquals(List.of("漫长的秋天", "三体星空", "人间烟火"), names(row(feed, 6).findViewById(R.id.recycler)));
        assertTrue(feed.findViewHolderForAdapterPosition(7) instanceof HomeTwoContentAdapter.AdHOlder);

        // The more button of a row follows its category name at bind time: renaming category 5 and
        // binding the same holder again turns the hidden button visible.
        RecyclerView.ViewHolder popular = feed.findViewHolderForAdapterPosition(5);
        HomeTwoContentAdapter adapter = (HomeTwoContentAdapter) feed.getAdapter();
        adapter.categories.get(5).categoriesName = "高分";
        adapter.onBindViewHolder(popular, 5);
        assertEquals(View.VISIBLE, popular.itemView.findViewById(R.id.more).getVisibility());
    }

    @Test
    public void cardsWeekCellsAndMoreReachTheirScreens() {
        MainActivity main = startApp();
        RecyclerView feed = main.recycler;
        // Read before tapping, since other tests in the run may already have counted clicks for
        // title 3; the count arrives after the tap returns, hence the await.
        int before = clicks(3);
        click(row(row(feed, 1).findViewById(R.id.recycler), 0));
        assertEquals("大江大河之岁月如歌", next(main, NewSearchDetailActivity.class).getIntent().getStringExtra("name"));
        await(() -> clicks(3) == before + 1);

        View schedule = row(feed, 2);
        // Tapping the fourth day cell replaces the schedule's card list with that day's titles
        // only.
        click(row(schedule.findViewById(R.id.week), 3));
        assertEquals(List.of("风暴之城"), names(schedule.findViewById(R.id.recycler)));
        click(row(feed, 3).findViewById(R.id.more));
        assertEquals("movie", next(main, RankingListActivity.class).getIntent().getStringExtra("type"));
        click(row(feed, 4).findViewById(R.id.more));
        assertEquals("tv", next(main, RankingListActivity.class).getIntent().getStringExtra("type"));

        // A long press, unlike a tap, opens SearchDetailActivity and passes the title's id as an
        // int extra.
        row(row(feed, 3).findViewById(R.id.recycler), 1).performLongClick();
        assertEquals(8, next(main, SearchDetailActivity.class).getIntent().getIntExtra("id", 0));

        Banner banner = row(feed, 0).findViewById(R.id.banner);
        // ViewPager2 keeps its pages in a RecyclerView as its first child; the page is looked up
        // by the current item and the expected name read from that page's own title, so the check
        // holds whichever page the banner shows.
        View page = row((RecyclerView) banner.getViewPager2().getChildAt(0), banner.getCurrentItem());
        click(page.findViewById(R.id.image));
        assertEquals(((TextView) page.findViewById(R.id.bannerTitle)).getText().toString(),
                next(main, NewSearchDetailActivity.class).getIntent().getStringExtra("name"));
    }

    @Test
    public void backButtonsCloseTheirScreens() {
        MainActivity main = startApp();
        click(main.findViewById(R.id.opinion));
        OpinionActivity opinion = next(main, OpinionActivity.class);
        click(opinion.back);
        assertTrue(opinion.isFinishing());
        main.text.setText("繁花");
        click(main.findViewById(R.id.search));
        NewSearchDetailActivity search = next(main, NewSearchDetailActivity.class);
        click(search.back);
        assertTrue(search.isFinishing());
        click(row(main.recycler, 3).findViewById(R.id.more));
        RankingListActivity ranking = next(main, RankingListActivity.class);
        click(ranking.findViewById(R.id.back));
        assertTrue(ranking.isFinishing());
    }
}
