/*
 * Parsed from a ranking list answer. SearchAdapter shows each subject's cover, title and rate.
 */
package com.dalsator.video_yygs.Bean;

import java.util.List;

/**
 * One page of a ranking tag's subjects.
 */
public class HotBean {
    public List<SubjectsBean> subjects;

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public static class SubjectsBean {
        /** 5 marks a feed-ad slot; subjects leave it 0. */
        public int type;
        public int id;
        /**
         * rate is kept as text and shown as given, with no number parsing.
         */
        public String title, cover, rate;

        public SubjectsBean() {
        }

        /**
         * Builds an entry with only type set and every other field empty.
         */
        public SubjectsBean(int type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getRate() {
            return rate;
        }
    }
}
