/*
 * Every call builds a URL from its arguments and passes it to request. request runs the connection
 * on a new thread and posts the answer back through the main-thread handler. The view gets
 * showLoading before the thread starts, and hideLoading before each onSuccess or onError. Calls
 * with report false, such as recordClick, never touch the view. Ranking, feedback and tag calls
 * always report type 0, so a view sharing them with other types cannot tell those answers apart.
 */
package com.dalsator.video_yygs.MVP;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalsator.video_yygs.Net.ApiConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends the app's API requests off the main thread and hands each answer to the view on the main
 * thread, with the type the caller gave.
 */
public class PublicPersenter {
    /** How many ranking subjects one request asks for. */
    public static final int RANK_PAGE_LIMIT = 6;
    public PublicView view;
    public Context context;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread posts
     * them.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public PublicPersenter(PublicView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void search(String url, int type, String wd, int page) {
        // Query values are URL-encoded: wd "a b" with page 2 gives "?wd=a+b&pg=2".
        request(url + "?wd=" + encode(wd) + "&pg=" + page, null, type, true);
    }

    public void getDetail(String ids, int type) {
        request(ApiConstants.CJ_URL + "?ids=" + encode(ids), null, type, true);
    }

    public void getRankTags(String type) {
        request(ApiConstants.RANK_TAGS_URL + "?type=" + encode(type), null, 0, true);
    }

    public void getRankList(int offset, String type, String tag) {
        // offset goes to page_start and the fixed limit to page_limit: offset 12 gives
        // "&page_start=12&page_limit=6".
        request(ApiConstants.RANK_LIST_URL + "?type=" + encode(type) + "&tag=" + encode(tag)
                + "&page_start=" + offset + "&page_limit=" + RANK_PAGE_LIMIT, null, 0, true);
    }

    public void submitFeedback(String text) {
        request(ApiConstants.FEEDBACK_URL, text, 0, true);
    }

    /** Counts a click on the server. Its answer reaches no view: the callers parse every onSuccess as their list. */
    public void recordClick(int vodId) {
        // An empty body, unlike null, still makes this a POST.
        request(ApiConstants.CLICK_URL + "?vod_id=" + vodId, "", 0, false);
    }

    public void getConfig(int type) {
        request(ApiConstants.CONFIG_URL, null, type, true);
    }

    public void getHomeFeed(int type) {
        request(ApiConstants.HOME_URL, null, type, true);
    }

    /** GET, or POST when body is not null. */
    public void request(String url, String body, int type, boolean report) {
        if (report) {
            view.showLoading();
        }
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (body != null) {
                    // Turning on output makes HttpURLConnection send a POST.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                    connection.getOutputStream().write(body.getBytes("UTF-8"));
                }
                String data = read(connection.getInputStream());
                if (report) {
                    handler.post(() -> {
                        view.hideLoading();
                        view.onSuccess(data, type);
                    });
                }
            } catch (IOException e) {
                if (report) {
                    handler.post(() -> {
                        view.hideLoading();
                        view.onError(e);
                    });
                }
            }
        }).start();
    }

    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies until read returns -1 at the end of the stream, then closes it. All bytes are
        // decoded as UTF-8 at once, so multibyte characters split across reads stay whole.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch is not reached in practice.
            throw new IllegalStateException(e);
        }
    }
}
