/*
 * Shows a simple page whose title comes from the router parameter "param", set only when that
 * value is non-empty.
 */
package com.belbevik.component_users.ui;

import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.component_users.R;
import com.belbevik.component_users.R2;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.view.TitleBar;

public class MyQuestionAty extends BaseAty {

    @BindView(R2.id.titleBar)
    TitleBar titleBar;

    @Autowired(name = "param")
    String title;

    @Override
    protected int getContentViewId() {
        return R.layout.aty_my_question;
    }

    @Override
    protected void init() {
        super.init();
        // inject must run before title is read; until then the Autowired field is still null, and
        // a null or empty value leaves the title bar unchanged.
        ARouter.getInstance().inject(this);
        if(!TextUtils.isEmpty(title))
            titleBar.setMiddleTitle(title);
    }
}
