/*
 * Every address is fixed when the class loads, read once from the system properties, so setting
 * them later has no effect. IMAGE_HOST falls back to the base, and each endpoint is the base plus
 * a fixed path: base "B" gives SEARCH_URL "B/api/search".
 */
package com.dalsator.video_yygs.Net;

/**
 * The API's addresses. The base is the setting api.base (a system property), by default the
 * stand-in server on this machine; relative picture paths get the image host image.host.
 */
public class ApiConstants {
    public static final String BASE_URL = System.getProperty("api.base", "http://localhost:8765");
    public static final String IMAGE_HOST = System.getProperty("image.host", BASE_URL);
    public static final String SEARCH_URL = BASE_URL + "/api/search";
    /** The second source; it also answers detail requests by ids. */
    public static final String CJ_URL = BASE_URL + "/api/cj";
    public static final String RANK_TAGS_URL = BASE_URL + "/api/rank/tags";
    public static final String RANK_LIST_URL = BASE_URL + "/api/rank/list";
    public static final String FEEDBACK_URL = BASE_URL + "/api/feedback";
    public static final String CLICK_URL = BASE_URL + "/api/click";
    public static final String CONFIG_URL = BASE_URL + "/api/config";
    public static final String HOME_URL = BASE_URL + "/api/home";
}
