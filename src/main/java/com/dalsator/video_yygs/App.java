/*
 * Static state lives as long as the process and is read by NewPlayerActivity when it starts.
 */
package com.dalsator.video_yygs;

import android.app.Application;

import com.dalsator.video_yygs.Bean.DetailBean;

/**
 * The application. bean holds the title the player opens, set by the search screen.
 */
public class App extends Application {
    public static DetailBean.ListBean bean;
}
