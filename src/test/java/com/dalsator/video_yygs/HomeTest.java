package com.dalsator.video_yygs;

import static org.junit.Assert.assertEquals;

import com.dalsator.video_yygs.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends StubsTest {
    @Test
    public void startShowsTheHomeFeed() {
        MainActivity main = startApp();
        assertEquals(8, main.recycler.getAdapter().getItemCount());
    }
}
