/*
 * Holds a detail answer as parsed from JSON. code and list come from the answer, while each
 * ListBean's cjUrl and play are set afterwards by the caller.
 */
package com.dalsator.video_yygs.Bean;

import java.util.List;

/**
 * Detail answer: the titles asked for by ids, each with its play-url list
 * ("episode$address#episode$address...").
 */
public class DetailBean {
    public int code;
    public List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public int vod_id;
        public String vod_name, vod_play_url;
        /** The source the detail came from, and the episode to play. */
        public String cjUrl;
        /**
         * Index into the '#'-separated entries of vod_play_url that NewPlayerActivity plays. Left
         * at 0, it picks the first entry.
         */
        public int play;

        public int getVod_id() {
            return vod_id;
        }

        public String getVod_name() {
            return vod_name;
        }

        public String getVod_play_url() {
            return vod_play_url;
        }

        public int getPlay() {
            return play;
        }

        public void setCjUrl(String cjUrl) {
            this.cjUrl = cjUrl;
        }

        public void setPlay(int play) {
            this.play = play;
        }
    }
}
