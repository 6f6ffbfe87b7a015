/*
 * Checks the feedback screen opened from the home screen: a filled form reaches both the API's
 * feedback list and the mail receiver, and an empty one is stopped with a toast and sends nothing.
 */
package com.dalsator.video_yygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalsator.video_yygs.Activity.MainActivity;
import com.dalsator.video_yygs.Activity.OpinionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpinionTest extends StubsTest {
    /**
     * Starts the app and taps the opinion button, returning the screen that tap asked to start.
     */
    static OpinionActivity open() {
        MainActivity main = startApp();
        click(main.findViewById(R.id.opinion));
        return next(main, OpinionActivity.class);
    }

    @Test
    public void feedbackReachesTheServerAndTheMailReceiver() {
        OpinionActivity opinion = open();
        opinion.edit.setText("播放卡顿");
        opinion.email.setText("fan@example.com");
        click(opinion.commit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(opinion.isFinishing());
        // The requests finish after the tap returns, so both server lists are polled; the feedback
        // entry joins the text and the address, and the mail body also carries the app_name
        // string.
        await(() -> ((JSONArray) api("/api/feedback")).contains("播放卡顿   邮箱：fan@example.com"));
        String body = "播放卡顿  -追剧仓" + opinion.getString(R.string.app_name) + "  -84 email: fan@example.com";
        await(() -> ((JSONArray) api("/api/mail")).stream().anyMatch(m -> ((JSONObject) m).getString("body").equals(body)
                && ((JSONObject) m).getString("to").equals("feedback@app.example")));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        OpinionActivity opinion = open();
        // The feedback list is shared by every test in the run, so its size is taken first and
        // must not grow.
        int sent = ((JSONArray) api("/api/feedback")).size();
        click(opinion.commit);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(opinion.isFinishing());
        assertEquals(sent, ((JSONArray) api("/api/feedback")).size());
    }
}
