/*
 * Binds a single live item to a widget row. It sets the title, loads the poster as a rounded
 * background over the player, and mutes playback. Whether it starts at once depends on the item's
 * default_live flag; otherwise it shows a play button. The state callback hides the poster and
 * play button while playing and shows them again at END. Tapping the player mutes it and opens the
 * item's target. Unlike the list widget, the bound item is fixed for the row, with no view model
 * or observer.
 */
package com.belbevik.core.common.adapter.widgets.live;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbevik.core.R;
import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.player.SuperPlayerDef;
import com.belbevik.core.player.SuperPlayerModel;
import com.belbevik.core.player.SuperPlayerView;
import com.belbevik.core.player.ui.homevideoplayer.HomeVideoListPlayerView;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.GlideRoundTransform;
import com.belbevik.core.util.NoDoubleClickListener;
import com.belbevik.core.util.NoDoubleClickUtils;

public class WidgetLiveProvider extends BaseWidgetProvider<WidgetLiveBean> {
    /**
     * Rebuilt on each getLayoutId call and shared by every row's volume button.
     */
    ScaleAnimation scaleAnimation;
    @Override
    public int getLayoutId() {
        scaleAnimation = new ScaleAnimation(1.0f,1.1f, 1.0f,
                1.1f,
                Animation.RELATIVE_TO_SELF
                , 0.5f,
                Animation.RELATIVE_TO_SELF
                , 0.5f);
        scaleAnimation.setDuration(150);
        return R.layout.core_layout_widget_live;
    }

    @Override
    protected void initWidget(BaseViewHolder baseViewHolder, WidgetLiveBean item) {
        Log.e("qwh", "WidgetLiveProvider===" + GsonUtils.toJson(item));
        // Falls back to the full title when short_title is null or "".
        baseViewHolder.setText(R.id.txt_title,TextUtils.isEmpty(item.getShort_title())?item.getTitle():item.getShort_title());
        HomeVideoListPlayerView player = baseViewHolder.getView(R.id.sd_player);
        player.setTag(R.id.tag_auto, true);
        ImageView video_volume = baseViewHolder.getView(R.id.video_volume);
        ImageView sd_player_bg = baseViewHolder.getView(R.id.sd_player_bg);
        // Forced visible on each bind, since a recycled row may still have it hidden from an
        // earlier PLAYING state.
        sd_player_bg.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(item.getPoster())
                .transform(new GlideRoundTransform(3))
                .into(sd_player_bg);
        player.setOnPlayerClickListener(new SuperPlayerView.OnPlayerClickListener() {
            @Override
            public void click() {
                if (!NoDoubleClickUtils.isDoubleClick()){
                    // Resets mute and icon before leaving, so the row is silent when the user
                    // returns.
                    video_volume.setBackgroundResource(R.drawable.live_video_mute);
                    player.setMute(true);
                    AtyIntent.to(item.getOpentype(),item.getParam());
                }
            }
        });
        player.setMute(true);
        // Only a default live starts at once through playWithModel, and it is passed isAutoPlay
        // false. Any other item shows the play button and waits for a tap.
        if (item.isDefault_live()) {
            player.setTag(R.id.tag_auto, true);
            SuperPlayerModel model = new SuperPlayerModel();
            model.url = item.getVideo();
            model.isAutoPlay = false;
            player.playWithModel(model);
        } else {
            player.setTag(R.id.tag_auto, false);
            baseViewHolder.getView(R.id.sd_player_play).setVisibility(View.VISIBLE);
        }
        // Matches the setMute(true) above, so the icon and player start muted together.
        video_volume.setBackgroundResource(R.drawable.live_video_mute);
        video_volume.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                v.startAnimation(scaleAnimation);
                // Toggles mute and swaps the icon in step, so the icon always shows the current
                // state.
                if (player.getMute()){
                    video_volume.setBackgroundResource(R.drawable.live_video_mute_un);
                    player.setMute(false);
                }else{
                    video_volume.setBackgroundResource(R.drawable.live_video_mute);
                    player.setMute(true);
                }
            }
        });
        player.setOnCustomPlayStateCallBack(new SuperPlayerView.OnCustomPlayStateCallBack() {
            @Override
            public void onCallBack(SuperPlayerDef.PlayerState playerState) {
                Log.i("-----------", "onCallBack: "+playerState);
                // This layout has no spinner, so only the poster and the play button are toggled.
                if (playerState==SuperPlayerDef.PlayerState.PLAYING){
                    baseViewHolder.getView(R.id.sd_player_bg).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.sd_player_play).setVisibility(View.GONE);
                 }else if(playerState==SuperPlayerDef.PlayerState.END){
                    baseViewHolder.getView(R.id.sd_player_bg).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.sd_player_play).setVisibility(View.VISIBLE);
                }else if (playerState==SuperPlayerDef.PlayerState.LOADING){
                    baseViewHolder.getView(R.id.sd_player_play).setVisibility(View.GONE);
                }

            }
        });
        baseViewHolder.getView(R.id.sd_player_play).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // item is captured from the bind, so this always plays the row's own video, not a
                // later one.
                if (item!=null){
                    baseViewHolder.getView(R.id.sd_player_play).setVisibility(View.GONE);
                    video_volume.setBackgroundResource(R.drawable.live_video_mute);
                    player.setMute(true);
                    // Unlike the list widget, no setTvLiveUrl call is made here; only the model
                    // carries the URL.
                    SuperPlayerModel model = new SuperPlayerModel();
                    model.url = item.getVideo();
                    player.playWithModel(model);
                }
            }
        });


    }

    @Override
    public int getItemViewType() {
        // Must differ from the list widget's 16 so the adapter picks the right provider.
        return 15;
    }
}
