package com.belbevik.component_users;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belbevik.component_users.redpacket.CashExchangeAty;
import com.belbevik.component_users.redpacket.CashOutRecordAty;
import com.belbevik.component_users.redpacket.InputAccountAty;
import com.belbevik.component_users.redpacket.MyAccountAty;
import com.belbevik.component_users.ui.NewUserTaskAty;
import com.belbevik.component_users.ui.SystemSettingAty;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.common.ArouterPath;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.NumberUtil;
import com.belbevik.core.vm.AppUserViewModel;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

/**
 * The "mine" tab: the user line (the sign-in entry when signed out), the server's "more
 * functions" menu, and a row for each user-centre page. Rows that need an account open the login
 * page when nobody is signed in.
 */
public class MeFragment extends BaseFragment {

    /**
     * Matched in onActivityResult to refresh the balance after a cash exchange.
     */
    private static final int REQUEST_CASH_EXCHANGE = 1;

    private TextView txtUser;
    private LinearLayout menu;
    private TextView txtRedPacket;
    private UsersViewModel usersViewModel;
    /** The page to open once the red packet answers (CashExchangeAty or MyAccountAty), or null. */
    private Class<? extends Activity> pending;

    @Override
    protected int getContentViewId() {
        return R.layout.users_fragment_me;
    }

    @Override
    protected void initView() {
        txtUser = requireView().findViewById(R.id.txt_me_user);
        menu = requireView().findViewById(R.id.me_menu);
        LinearLayout rows = requireView().findViewById(R.id.me_rows);
        // Rows passed true send a signed-out user to login instead.
        addRow(rows, "我的订阅", true, () -> AtyIntent.toAty(ArouterPath.MY_SUBSCRIBE));
        addRow(rows, "我的直播", true, () -> AtyIntent.toAty(ArouterPath.MY_LIVE));
        // The row is kept so the balance can be written into it.
        txtRedPacket = addRow(rows, "我的红包", true, () -> askRedPacket(CashExchangeAty.class));
        addRow(rows, "提现账号", true, () -> askRedPacket(MyAccountAty.class));
        addRow(rows, "提现记录", true, () -> open(CashOutRecordAty.class));
        addRow(rows, "新手任务", false, () -> open(NewUserTaskAty.class));
        addRow(rows, "注销账号", true, () -> AtyIntent.toAty(ArouterPath.FOREVER_LOGOUT));
        addRow(rows, "设置", false, () -> open(SystemSettingAty.class));
        // Built once here; the menu observer rebuilds it.
        showMenu();
    }

    @Override
    protected void initViewModel() {
        // Shows BaseApp's current user at once. The observer redraws on every change.
        showUser(BaseApp.getInstance().getUserEntity());
        getAppScopeVM(AppUserViewModel.class).userLiveData.observe(getViewLifecycleOwner(), this::showUser);
        usersViewModel = getFragmentScopeVM(UsersViewModel.class);
        usersViewModel.redPacketLiveData.observe(getViewLifecycleOwner(), this::showRedPacket);
        // the menu may arrive after the page was made (MainAty keeps it first, being the first observer)
        getAtyScopeVM(UsersViewModel.class).myMenuConfigData.observe(getViewLifecycleOwner(), config -> showMenu());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the balance after a successful exchange. pending is null then, so only the row
        // is updated and no page opens.
        if (requestCode == REQUEST_CASH_EXCHANGE && resultCode == Activity.RESULT_OK) usersViewModel.getRedPacket();
    }

    private void showUser(UserEntity user) {
        txtUser.setText(user == null ? "登录" : "已登录  ID：" + user.getId());
        // Signed in, the user line takes no taps.
        txtUser.setOnClickListener(user == null ? v -> AtyIntent.to("login") : null);
        // Signed out, the row drops any balance it showed.
        if (user == null) txtRedPacket.setText("我的红包");
    }

    /** One row per function of the server's menu (BaseApp's, else the one kept in MMKV). */
    private void showMenu() {
        JsonObject config = BaseApp.getInstance().getMyMenuConfigData();
        // BaseApp's config wins. The copy kept in MMKV under "my_menu_config" is the fallback.
        if (config == null) config = GsonUtils.fromJson(MMKV.defaultMMKV().decodeString("my_menu_config"), JsonObject.class);
        // Cleared first so that a rebuild does not add the rows twice.
        menu.removeAllViews();
        // No config, or one without "functions", leaves the menu empty.
        if (config == null || !config.has("functions")) return;
        for (JsonElement function : config.getAsJsonArray("functions")) {
            // Each function needs a "title". The whole function JSON is handed to jumpTo.
            addRow(menu, function.getAsJsonObject().get("title").getAsString(), false,
                    () -> AtyIntent.jumpTo(function.toString()));
        }
    }

    private TextView addRow(LinearLayout parent, String title, boolean needsAccount, Runnable open) {
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.users_item_me_row, parent, false);
        row.setText(title);
        row.setOnClickListener(v -> {
            // The account is checked at tap time, so rows made while signed out work after
            // sign-in.
            if (needsAccount && BaseApp.getInstance().getUserEntity() == null) {
                AtyIntent.to("login");
            } else {
                open.run();
            }
        });
        parent.addView(row);
        return row;
    }

    private void open(Class<? extends Activity> page) {
        startActivity(new Intent(requireContext(), page));
    }

    private void askRedPacket(Class<? extends Activity> page) {
        // Only the last tap's page is kept. Two taps before the answer open just the latter.
        pending = page;
        usersViewModel.getRedPacket();
    }

    /**
     * Shows the balance (in 分) and keeps the cash-out rules under "rule" for CashExchangeAty, then
     * opens the page the tap asked for: the exchange with the balance, or the bound account (the
     * input page when none is bound).
     */
    private void showRedPacket(JsonObject redPacket) {
        // The balance is read as a float and passed to CashExchangeAty unchanged.
        float balance = redPacket.get("balance").getAsFloat();
        txtRedPacket.setText("我的红包  " + NumberUtil.formatRedPacketMoney(balance) + "元");
        // The cash-out rules are kept as JSON text under "rule".
        MMKV.defaultMMKV().encode("rule", redPacket.get("rules").toString());
        Class<? extends Activity> page = pending;
        // Cleared before opening, so a later answer, such as the refresh after an exchange, opens
        // nothing.
        pending = null;
        if (page == CashExchangeAty.class) {
            startActivityForResult(new Intent(requireContext(), CashExchangeAty.class).putExtra("money", balance),
                    REQUEST_CASH_EXCHANGE);
        } else if (page == MyAccountAty.class) {
            // With no "account" in the answer, the input page opens instead.
            startActivity(redPacket.has("account")
                    ? new Intent(requireContext(), MyAccountAty.class).putExtra("account", redPacket.get("account").getAsString())
                    : new Intent(requireContext(), InputAccountAty.class));
        }
    }
}
