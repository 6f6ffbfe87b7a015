/*
 * Keeps the config in one shared instance created when the class loads. MainActivity stores the
 * parsed config through setInfoBean, and other code reads it back. Until that answer arrives,
 * infoBean is null, which getInfoData guards against.
 */
package com.dalsator.video_yygs.Bean;

/**
 * The app config, loaded once at start by the launcher screen.
 */
public class InitModel {
    private static final InitModel INSTANCE = new InitModel();
    public InfoBean infoBean;

    public static InitModel getInstance() {
        return INSTANCE;
    }

    public InfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(InfoBean infoBean) {
        this.infoBean = infoBean;
    }

    /** The config's data, or null before it is loaded. */
    public InfoBean.DataBean getInfoData() {
        return infoBean == null ? null : infoBean.getData();
    }

    public static class InfoBean {
        public DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * A flag missing from the parsed JSON stays false, Java's default, so the matching
             * feature stays off.
             */
            public boolean enableSearchResultFeed, enableRankFeed, enablePlayerRewarded;

            public boolean isEnableSearchResultFeed() {
                return enableSearchResultFeed;
            }

            public boolean isEnableRankFeed() {
                return enableRankFeed;
            }

            public boolean isEnablePlayerRewarded() {
                return enablePlayerRewarded;
            }
        }
    }
}
