/*
 * Collects feedback text and an optional contact email and, on submit, sends them two ways:
 * through PublicPersenter.submitFeedback and as a mail built by sendFeedbackMail on a new thread.
 * The presenter callbacks are empty, so the screen closes without waiting for either result.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DarkModeUtil;
import com.dalsator.video_yygs.Util.LogUtil;
import com.dalsator.video_yygs.Util.MailUtil;
import com.dalsator.video_yygs.Util.ThemeUtil;

public class OpinionActivity extends BaseActivity implements PublicView {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.edit)
    public EditText edit;
    @BindView(R.id.commit)
    public AppCompatButton commit;
    @BindView(R.id.f)
    public View statusBarView;
    @BindView(R.id.email)
    public EditText email;

    @Override
    public int intiLayout() {
        return R.layout.activity_opinion;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .reset()
                .titleBarMarginTop(statusBarView)
                .statusBarDarkFont(DarkModeUtil.getInstance(mContext).getMode() == 0)
                .navigationBarColorInt(ThemeUtil.getAttrColor(mContext, R.attr.app_background))
                .init();
        title.setText("意见反馈");
    }

    /**
     * The mail body joins the feedback text, a fixed tag, the app_name string and the email field.
     * onClick calls this from a new Thread rather than from the UI thread.
     */
    public final void sendFeedbackMail() {
        MailUtil mailUtil = new MailUtil();
        mailUtil.sendMail("feedback@app.example", "意见反馈", edit.getText().toString() + "  -追剧仓" + getString(R.string.app_name)+"  -84 email: "+email.getText().toString());
    }

    @OnClick({R.id.back, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // Only non-empty feedback goes to the presenter and the mail thread. The screen
                // closes at once without waiting for a reply, since onSuccess does nothing.
                if (!edit.getText().toString().equals("")) {
                    PublicPersenter presenter = new PublicPersenter(this,this);
                    // Here the email is added after its own label, while the mail body labels it
                    // separately.
                    presenter.submitFeedback(edit.getText().toString()+"   邮箱："+email.getText().toString());
                    showToast("提交成功");
                    finish();
                    // The try covers only creating and starting the thread. Exceptions thrown
                    // inside sendFeedbackMail happen on the new thread and are not caught here.
                    try {
                        new Thread(() -> sendFeedbackMail()).start();
                    } catch (Exception e) {
                        LogUtil.e(e.getMessage());
                    }
                } else {
                    // Text made only of spaces passes the check above and is submitted.
                    showToast("输入不能为空");
                }
                break;
        }
    }

    @Override
    public void onSuccess(String data, int type) {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
