/*
 * Form for entering a payout account and a name. btFinish checks that the name, then the account,
 * are non-empty, and shows a toast for the first one missing. Otherwise it passes both to
 * bindAccount. When accountLiveData emits, its message is shown and the screen closes.
 */
package com.belbevik.component_users.redpacket;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.belbevik.component_users.R;
import com.belbevik.component_users.R2;
import com.belbevik.component_users.UsersViewModel;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.view.TitleBar;

public class InputAccountAty extends BaseAty {
    @BindView(R2.id.txt_zfb_account)
    EditText txtZfbAccount;
    @BindView(R2.id.txt_name)
    EditText txtName;
    private UsersViewModel usersViewModel;
    @BindView(R2.id.titleBar)
    TitleBar titleBar;

    @Override
    protected int getContentViewId() {
        return R.layout.aty_input_account;
    }

    @Override
    protected void init() {
        super.init();
        titleBar.setMiddleTitle("填写提现账号");

        usersViewModel = getAtyScopeVM(UsersViewModel.class);

        // Every emission closes the screen, whatever the message says.
        usersViewModel.accountLiveData.observe(this, message -> {
            ToastUtils.showShort(message);
            finish();
        });
    }



    @OnClick(R2.id.bt_finish)
    void btFinish() {
        // The name is checked before the account, so with both empty only the name prompt appears.
        if (TextUtils.isEmpty(txtName.getText())) {
            ToastUtils.showShort("请输入姓名");
        } else if (TextUtils.isEmpty(txtZfbAccount.getText())) {
            ToastUtils.showShort("请输入账号");
        } else {
            // The arguments go account first, then name.
            usersViewModel.bindAccount(txtZfbAccount.getText().toString(), txtName.getText().toString());
        }
    }
}
