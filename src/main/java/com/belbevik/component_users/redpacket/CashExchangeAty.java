/*
 * Screen where the user enters an amount of red-packet balance to cash out. init reads the balance
 * from the launching intent and loads optional payout rules stored as JSON in mmkv under "rule".
 * It also attaches a text watcher that normalizes the typed amount and enables submit only when
 * the amount passes the time-window, maximum, minimum and balance checks. Submitting sends the
 * amount times 100 to the view model. When cashOutMoneyLiveData emits, the screen returns that
 * value as the "money" result and finishes.
 */
package com.belbevik.component_users.redpacket;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belbevik.component_users.R;
import com.belbevik.component_users.R2;
import com.belbevik.component_users.UsersViewModel;
import com.belbevik.component_users.entity.PayRulesEntity;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.util.AppUtils;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.NoDoubleClickUtils;
import com.belbevik.core.util.NumberUtil;
import com.belbevik.core.view.TitleBar;

public class CashExchangeAty extends BaseAty {
    @BindView(R2.id.txt_min_cash_tip)
    TextView txtMinCashTip;
    @BindView(R2.id.txt_total_money)
    EditText txtTotalMoney;
    @BindView(R2.id.bt_transfer_out)
    Button btTransferOut;

    private UsersViewModel usersViewModel;

    /**
     * Balance as received in the "money" extra, before formatRedPacketMoney is applied; txtTotal
     * formats it again on click.
     */
    private float totalMoney;
    /**
     * Formatted balance, used for the hint and for the over-balance check.
     */
    private float formatTotalMoney;

    /**
     * Minimum cash-out amount, 10 unless stored rules replace it with their formatted least value.
     */
    private float minPayCount = 10;//最低提取现金
    @BindView(R2.id.titleBar)
    TitleBar titleBar;

    /**
     * Stays null when no rule JSON is stored, and every rule check is then skipped.
     */
    private PayRulesEntity payRules;

    @Override
    protected int getContentViewId() {
        return R.layout.aty_cash_exchange;
    }

    @Override
    protected void init() {
        super.init();
        initStatusBar();
        titleBar.setMiddleTitle("兑换现金");
        usersViewModel = getAtyScopeVM(UsersViewModel.class);
        titleBar.setRightIcon(R.drawable.ic_red_packet_rule);

        // A missing extra gives a balance of 0.
        totalMoney = getIntent().getFloatExtra("money", 0);
        formatTotalMoney = NumberUtil.formatRedPacketMoney(totalMoney);
        txtTotalMoney.setHint("当前余额：" + formatTotalMoney + "元");

        // Observing before any request lets this callback catch the result of btTransferOut. The
        // result value is re-parsed from the field, e.g. "12.5" returns 1250.0.
        usersViewModel.cashOutMoneyLiveData.observe(this, message -> {
            ToastUtils.showShort(message);

            Intent intent = new Intent();
            intent.putExtra("money", Float.parseFloat(txtTotalMoney.getText().toString()) * 100);//后台传的是分
            setResult(RESULT_OK, intent);
            finish();
        });

        AppUtils.setHintTextSize(txtTotalMoney, txtTotalMoney.getHint().toString(), 14);
        Log.i("rule-----------", "init: " + mmkv.decodeString("rule"));
        // Rules are parsed only when the stored string is non-empty; the minimum tip then shows
        // the rule's minimum.
        if (!TextUtils.isEmpty(mmkv.decodeString("rule"))) {
            payRules = GsonUtils.fromJson(mmkv.decodeString("rule"), PayRulesEntity.class);
            minPayCount = NumberUtil.formatRedPacketMoney(payRules.getLeast());
            txtMinCashTip.setText(getString(R.string.min_pay_count, minPayCount));
        }

        txtTotalMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                if (TextUtils.isEmpty(s)) {
                    setMoneyTips(View.GONE, false);
                } else {
                    // Input starting with "." gets a leading zero, e.g. ".5" becomes "0.5".
                    if (temp.startsWith(".")) {
                        temp = "0" + temp;
                    }
                    // A leading zero not followed by a point is dropped once, e.g. "05" becomes
                    // "5", while "0.5" is kept.
                    if (temp.startsWith("0")
                            && temp.length() > 1
                            && !temp.substring(1, 2).equals(".")) {
                        temp = temp.substring(1);
                    }
                    // keep at most two decimal places
                    if (temp.contains(".")) {
                        int location = temp.indexOf(".");
                        int lenght = temp.length() - 1 - location;
                        if (lenght > 2) {
                            // For example, with "3.456" the point is at index 1 and three digits
                            // follow, so substring(0, 4) leaves "3.45".
                            temp = temp.substring(0, location + 3);
                        }
                    }
                    // Removing the listener while rewriting the text stops setText from
                    // re-entering onTextChanged. The cursor is then moved to the end.
                    txtTotalMoney.removeTextChangedListener(this);
                    txtTotalMoney.setText(temp);
                    txtTotalMoney.setSelection(temp.length());
                    txtTotalMoney.addTextChangedListener(this);

                    // A trailing point is cut only for parsing, e.g. "12." is parsed as "12" while
                    // the field still shows "12.".
                    if (temp.endsWith(".")) {
                        temp = temp.substring(0, temp.indexOf("."));
                    }
                    // Rule times are compared in seconds. Outside start_time to end_time, the time
                    // message is shown and the button is disabled before any amount check runs.
                    if (payRules != null && (System.currentTimeMillis() / 1000 < payRules.getStart_time() || System.currentTimeMillis() / 1000 > payRules.getEnd_time())){
                        setMoneyTips(View.VISIBLE, false);
                        txtMinCashTip.setText(R.string.not_exchange_time);
                        return;
                    }
                    float conversionPoint = Float.parseFloat(temp);//兑换点
                    // The checks run in order: maximum, minimum, then balance, and only the first
                    // failing one sets the tip. With minimum 10 and balance 50, "5" shows the
                    // minimum tip, "60" the balance tip, and "20" hides the tip and enables the
                    // button.
                    if (payRules != null && conversionPoint > NumberUtil.formatRedPacketMoney(payRules.getMax())) {
                        setMoneyTips(View.VISIBLE, false);
                        txtMinCashTip.setText(R.string.max_pay_count);
                    } else if (conversionPoint < minPayCount) {
                        txtMinCashTip.setVisibility(View.VISIBLE);
                        txtMinCashTip.setText(getString(R.string.min_pay_count, minPayCount));
                        btTransferOut.setEnabled(false);
                    } else if (conversionPoint > formatTotalMoney) {
                        setMoneyTips(View.VISIBLE, false);
                        txtMinCashTip.setText("输入金额超过可用余额");
                    } else {
                        setMoneyTips(View.GONE, true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R2.id.img_right)
    void imgRight(){
        if (!NoDoubleClickUtils.isDoubleClick()){
            // Opens the rules page through the "web" route with the org id appended; fast repeated
            // clicks are ignored.
            AtyIntent.to("web", ApiConstance.API_CORE + "v1/app/about/rules?_orgid_=" + AppUtils.getOrgId());
        }
    }

    /**
     * Sets the tip visibility and the submit button's enabled state together.
     */
    private void setMoneyTips(int show, boolean enable) {
        txtMinCashTip.setVisibility(show);
        btTransferOut.setEnabled(enable);
    }

    @OnClick(R2.id.txt_total)
    void txtTotal() {//全部
        // Fills in the whole formatted balance. The setText also fires the watcher, so the same
        // checks apply.
        txtTotalMoney.setText("" + NumberUtil.formatRedPacketMoney(totalMoney));
    }

    @OnClick(R2.id.bt_transfer_out)
    void btTransferOut() {
        // The time window and maximum are checked again at submit, while the minimum and balance
        // rely on the button's enabled state. The field value is sent times 100, e.g. "12.5" sends
        // 1250.0; without rules it is sent with no checks.
        if (payRules != null) {
            if (System.currentTimeMillis() / 1000 < payRules.getStart_time() || System.currentTimeMillis() / 1000 > payRules.getEnd_time()){
                ToastUtils.showShort("当前时间段不能提现");
            }else if (Float.parseFloat(txtTotalMoney.getText().toString()) > NumberUtil.formatRedPacketMoney(payRules.getMax())){
                ToastUtils.showShort("输入金额超过最大提现余额");
            }else {
                usersViewModel.cashOutMoney(Float.parseFloat(txtTotalMoney.getText().toString()) * 100);
            }
        } else {
            usersViewModel.cashOutMoney(Float.parseFloat(txtTotalMoney.getText().toString()) * 100);
        }
    }
}
