/*
 * Binds each coupon entity to one list row. Amount, tag, title and end date come from the nested
 * coupon object, and the usage state switches between a text label and an image badge. The row
 * shows either a loaded thumbnail or a text layout group, and an expiry badge reflects how close
 * the end date is to now. convert runs once per row as the list binds it.
 */
package com.belbevik.component_users.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbevik.component_users.R;
import com.belbevik.component_users.entity.CardTicketEntity;
import com.belbevik.component_users.entity.CouponState;

public class CardTicketAdapter extends BaseQuickAdapter<CardTicketEntity, BaseViewHolder> {
    public CardTicketAdapter() {
        super(R.layout.item_card_ticket);
    }

    @Override
    protected void convert(BaseViewHolder holder, CardTicketEntity item) {
        // getCoupon must not return null, since every following line dereferences bean.
        CardTicketEntity.CouponBean bean = item.getCoupon();
        holder.setText(R.id.txt_ticket_num, bean.getAmount());
        holder.setText(R.id.txt_ticket_type, bean.getTag());
        holder.setText(R.id.txt_title, bean.getTitle());
        holder.setText(R.id.txt_deadline, "有效期至：" + bean.getEnddate());

        // A used coupon (state 2) shows the image badge and hides the text label; any other state
        // shows the label instead.
        holder.setGone(R.id.txt_use, item.getState() == CouponState.USED);
        holder.setGone(R.id.img_use, item.getState() != CouponState.USED);
        // A null or empty thumbnail hides the image view and shows the text group. Otherwise the
        // group is hidden and Glide loads the thumbnail into the image view.
        if (TextUtils.isEmpty(bean.getThumb())){
            holder.setGone(R.id.group_ticket, false);
            holder.setGone(R.id.img_coupon, true);
        }else{
            holder.setGone(R.id.group_ticket, true);
            holder.setGone(R.id.img_coupon, false);
            Glide.with(getContext()).load(bean.getThumb()).into((ImageView) holder.getView(R.id.img_coupon));
        }

        // The end date is parsed with the "yyyy-MM-dd HH:mm:ss" pattern and compared to the
        // current time in milliseconds. A date already passed gets the expired badge.
        if (System.currentTimeMillis() > TimeUtils.string2Millis(bean.getEnddate(), "yyyy-MM-dd HH:mm:ss") ) {
            holder.setGone(R.id.img_expire, false);
            holder.setImageResource(R.id.img_expire, R.drawable.ic_expired_2);
        } else if (TimeUtils.string2Millis(bean.getEnddate(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis() < 24*60*60*1000){
            holder.setGone(R.id.img_expire, false);
            holder.setImageResource(R.id.img_expire, R.drawable.ic_will_expire);
        } else{
            holder.setGone(R.id.img_expire, true);
        }
    }
}
