/*
 * Parsed from a search answer. Its ListBean is also the base of the home feed's card, so fields
 * added here reach both. list is null when the answer has no list key.
 */
package com.dalsator.video_yygs.Bean;

import java.util.List;

/**
 * One page of search results.
 */
public class SearchBean {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /** 5 marks a feed-ad slot; results leave it 0. */
        public int type;
        public int vod_id;
        public String vod_name, vod_pic, vod_actor, vod_remarks, vod_year, vod_lang, type_name;

        /**
         * The no-argument constructor is the one JSON parsing uses.
         */
        public ListBean() {
        }

        /**
         * Builds an entry with only type set, every text field null and vod_id 0.
         */
        public ListBean(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public int getVod_id() {
            return vod_id;
        }

        public String getVod_name() {
            return vod_name;
        }

        public String getVod_pic() {
            return vod_pic;
        }

        public String getVod_actor() {
            return vod_actor;
        }

        public String getVod_remarks() {
            return vod_remarks;
        }

        public String getVod_year() {
            return vod_year;
        }

        public String getVod_lang() {
            return vod_lang;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
