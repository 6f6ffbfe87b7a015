/*
 * Checks RankingListActivity as the home feed's more buttons open it: the header and its day or
 * night icon, one PHClassFragment tab per tag loaded from the API, and each tab's grid with its
 * paging and taps. The movie test runs in the default configuration and the tv test with the night
 * qualifier, which is what decides between lightIcons and darkIcons.
 */
package com.dalsator.video_yygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.video_yygs.Activity.MainActivity;
import com.dalsator.video_yygs.Activity.NewSearchDetailActivity;
import com.dalsator.video_yygs.Activity.PHClassFragment;
import com.dalsator.video_yygs.Activity.RankingListActivity;
import com.dalsator.video_yygs.Bean.HotBean;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RankingTest extends StubsTest {
    /**
     * Titles of the fragment's loaded subjects, in list order.
     */
    static List<String> titles(PHClassFragment tab) {
        return tab.subjects.stream().map(HotBean.SubjectsBean::getTitle).collect(Collectors.toList());
    }

    @Test
    public void movieRankingHasATabPerTagEachAGridPagedByOffset() {
        MainActivity main = startApp();
        click(row(main.recycler, 3).findViewById(R.id.more));
        RankingListActivity ranking = next(main, RankingListActivity.class);
        assertEquals("豆瓣电影", ((TextView) ranking.findViewById(R.id.title)).getText().toString());
        // Robolectric records which resource a drawable was created from; in day mode that id must
        // be one of the light icons.
        int icon = shadowOf(((ImageView) ranking.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
        assertTrue(Arrays.stream(ranking.lightIcons).anyMatch(i -> i == icon));
        // Tabs and their subjects arrive after network answers, so the test waits until both
        // fragments hold their first pages.
        await(() -> ranking.fragments.size() == 2 && ((PHClassFragment) ranking.fragments.get(0)).subjects.size() == 6
                && ((PHClassFragment) ranking.fragments.get(1)).subjects.size() == 4);
        assertEquals(2, ((SlidingTabLayout) ranking.findViewById(R.id.tab)).getTabCount());
        assertEquals(List.of("热门", "高分"), ranking.tabTitles);
        assertEquals(List.of("大江大河纪录", "星海远航", "星海远航2", "长安诗行"), titles((PHClassFragment) ranking.fragments.get(1)));

        PHClassFragment hot = (PHClassFragment) ranking.fragments.get(0);
        assertEquals(List.of("大江大河纪录", "大江东去", "星海远航", "星海远航2", "长安诗行", "江湖笑谈"), titles(hot));
        RecyclerView grid = hot.getView().findViewById(R.id.recycler);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View first = row(grid, 0), second = row(grid, 1), third = row(grid, 2);
        // The first three cells must sit side by side in one row of the three-column grid, none
        // overlapping the next.
        assertTrue(first.getRight() <= second.getLeft() && second.getRight() <= third.getLeft() && first.getTop() == third.getTop());

        // Loading more appends the next page, whose two titles land at positions 6 and 7;
        // refreshing then replaces the list with the first six again.
        hot.refreshLayout.autoLoadMore();
        await(() -> hot.subjects.size() == 8);
        assertEquals(List.of("孤注一掷", "消失的他"), titles(hot).subList(6, 8));
        hot.refreshLayout.autoRefresh();
        await(() -> hot.subjects.size() == 6);

        // The grid now shows the refreshed list, so its second cell is the second of those six
        // titles.
        click(row(grid, 1));
        assertEquals("大江东去", next(ranking, NewSearchDetailActivity.class).getIntent().getStringExtra("name"));
    }

    @Test
    @Config(qualifiers = "night")
    public void tvRankingInDarkModeTakesTheDarkIcons() {
        MainActivity main = startApp();
        click(row(main.recycler, 4).findViewById(R.id.more));
        RankingListActivity ranking = next(main, RankingListActivity.class);
        assertEquals("豆瓣剧集", ((TextView) ranking.findViewById(R.id.title)).getText().toString());
        int icon = shadowOf(((ImageView) ranking.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
        assertTrue(Arrays.stream(ranking.darkIcons).anyMatch(i -> i == icon));
        await(() -> ranking.tabTitles.size() == 2);
        assertEquals(List.of("热门", "国产剧"), ranking.tabTitles);
    }
}
