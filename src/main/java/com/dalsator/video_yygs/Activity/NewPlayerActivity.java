/*
 * Starts playback at once from the shared App.bean, so a title must be stored there before this
 * screen opens.
 */
package com.dalsator.video_yygs.Activity;

import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.dalsator.video_yygs.App;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.R;

/**
 * Plays episode App.bean.getPlay() of App.bean's play-url list ("episode$address#...").
 */
public class NewPlayerActivity extends BaseActivity {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.video)
    public VideoView video;

    @Override
    public int intiLayout() {
        return R.layout.activity_new_player;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        DetailBean.ListBean bean = App.bean;
        // The '#' split picks the entry at index play, which must exist. The escaped '$' split (a
        // regex) then separates the entry's label from its address: play-url "E1$u1#E2$u2" with
        // play 1 gives {"E2", "u2"}, titled "name E2".
        String[] episode = bean.getVod_play_url().split("#")[bean.getPlay()].split("\\$");
        title.setText(bean.getVod_name() + " " + episode[0]);
        video.setVideoPath(episode[1]);
        video.start();
    }
}
