/*
 * Adapter for cash-out record rows: each RedPacketCashOutEntity fills the amount, the time and the
 * paid or pending label of one item_cash_out_record row.
 */
package com.belbevik.component_users.redpacket;

import com.belbevik.component_users.R;
import com.belbevik.core.util.NumberUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One cash-out record row: the amount in 元, the time, and paid or pending.
 */
public class CashOutRecordAdapter extends BaseQuickAdapter<RedPacketCashOutEntity, BaseViewHolder> {

    public CashOutRecordAdapter() {
        super(R.layout.item_cash_out_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, RedPacketCashOutEntity item) {
        // money is in 分; NumberUtil.formatRedPacketMoney turns it into the text placed into
        // users_cash_out_money.
        holder.setText(R.id.txt_money, getContext().getString(R.string.users_cash_out_money,
                NumberUtil.formatRedPacketMoney(item.getMoney())));
        holder.setText(R.id.txt_time, item.getCreate_time());
        // Only status 1 (STATUS_PAID) shows paid; 0, and any other value, shows pending.
        holder.setText(R.id.txt_status, item.getStatus() == RedPacketCashOutEntity.STATUS_PAID
                ? R.string.users_cash_out_paid : R.string.users_cash_out_pending);
    }
}
