/*
 * Gives every screen the same start-up order, a lazily created loading dialog and a shortcut for
 * opening screens with extras.
 */
package com.dalsator.video_yygs.Base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Screen base: sets the layout from intiLayout(), binds the views, then runs initView() and
 * initData().
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context mContext;
    public ProgressDialog loading;

    public abstract int intiLayout();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(intiLayout());
        // Binding must follow setContentView, or the views to bind do not exist yet.
        ButterKnife.bind(this);
        // initView runs first so that adapters exist before initData starts the requests whose
        // answers fill them.
        initView();
        initData();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void show(String msg) {
        // One dialog is made on first use and then reused, with its message replaced on each call.
        if (loading == null) {
            loading = new ProgressDialog(this);
        }
        loading.setMessage(msg);
        loading.show();
    }

    public void dismiss() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void startActivity(Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // When finish is true the new screen starts and this one closes, so going back does not
        // return to it.
        if (finish) {
            finish();
        }
    }

    public void startActivity(Class<?> cls, boolean finish) {
        startActivity(cls, null, finish);
    }
}
