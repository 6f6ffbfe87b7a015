/*
 * Models the home answer as data, then categories, then each row's videos; MainActivity parses it
 * with fastjson and keeps only the categories list. Fields are public with getters, so JSON keys
 * map to them by name, and a key missing from the answer leaves its field null or 0. Schedule rows
 * carry their videos under videosDate, each day with its own list, instead of under videos.
 */
package com.dalsator.video_yygs.Bean;

import java.util.List;

/**
 * The home feed: one category a row.
 */
public class HomeTowNavVideoBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<CategoriesBean> categories;

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public static class CategoriesBean {
            /**
             * MainActivity checks name to choose the movie or TV ranking for the row's "more".
             */
            public String name, categoriesName;
            /** The row's view type, one of HomeTwoContentAdapter's TYPE_ values. */
            public int categoriesType;
            public List<VideosBean> videos;
            /** Schedule rows: one entry a weekday, in week order. */
            public List<VideosDateBean> videosDate;

            public String getName() {
                return name;
            }

            public String getCategoriesName() {
                return categoriesName;
            }

            public int getCategoriesType() {
                return categoriesType;
            }

            public List<VideosBean> getVideos() {
                return videos;
            }

            public List<VideosDateBean> getVideosDate() {
                return videosDate;
            }

            /** A card: the API's title item with its slide picture, subtitle and dates. */
            public static class VideosBean extends SearchBean.ListBean {
                public String vod_pic_slide, vod_sub, vod_pubdate, vod_time;

                public String getVod_pic_slide() {
                    return vod_pic_slide;
                }

                public String getVod_sub() {
                    return vod_sub;
                }

                public String getVod_pubdate() {
                    return vod_pubdate;
                }

                public String getVod_time() {
                    return vod_time;
                }
            }

            public static class VideosDateBean {
                public String week;
                /**
                 * This day's own videos, kept apart from the row's videos list.
                 */
                public List<VideosBean> videos;

                public String getWeek() {
                    return week;
                }

                public List<VideosBean> getVideos() {
                    return videos;
                }
            }
        }
    }
}
