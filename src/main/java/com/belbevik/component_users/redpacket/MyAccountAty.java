/*
 * Shows the payout account passed in the "account" intent extra and offers two actions. Changing
 * it opens InputAccountAty and closes this screen. Deleting it asks for confirmation in a
 * CommonDialog, then calls unbindAccount. The message from unbindAccountLiveData is shown as a
 * toast, and the screen stays open.
 */
package com.belbevik.component_users.redpacket;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.belbevik.component_users.R;
import com.belbevik.component_users.R2;
import com.belbevik.component_users.UsersViewModel;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.view.CommonDialog;
import com.belbevik.core.view.TitleBar;

public class MyAccountAty extends BaseAty {
    @BindView(R2.id.txt_account)
    TextView txtAccount;
    private String account;
    private UsersViewModel usersViewModel;
    @BindView(R2.id.titleBar)
    TitleBar titleBar;

    @Override
    protected int getContentViewId() {
        return R.layout.aty_my_account;
    }

    @Override
    protected void init() {
        super.init();
        titleBar.setMiddleTitle("提现账号");
        usersViewModel = getAtyScopeVM(UsersViewModel.class);
        // The extra is shown as given and is null when absent.
        account = getIntent().getStringExtra("account");
        txtAccount.setText(account);

        usersViewModel.unbindAccountLiveData.observe(this, s -> ToastUtils.showShort(s));
    }

    @OnClick(R2.id.bt_change_account)
    void btChangeAccount() {
        // Finishing right after the start removes this screen from the back stack, so backing out
        // of the input screen does not return here.
        startActivity(new Intent(this, InputAccountAty.class));
        finish();
    }

    @OnClick(R2.id.bt_del_account)
    void btDelAccount() {
        // Only the positive button acts. The dialog is dismissed as soon as the request is made,
        // not when the result arrives, and the dismiss and negative callbacks do nothing.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("确认删除提现账号吗？")
                .setNegtive("取消")
                .setPositive("确定")
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        usersViewModel.unbindAccount();
                        dialog.dismiss();
                    }

                    @Override
                    public void onDialogDismiss() {

                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
    }
}
