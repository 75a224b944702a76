/*
 * Binds a list-widget row that plays one live stream, which starts as the parent's first item and
 * can later be replaced. getLayoutId must run first: it builds the volume button's animation and
 * fetches the app-scoped view model. initWidget then does several steps in order. It stores the
 * first item on the player under tag_live and configures it through initData. It registers an
 * observer on the model's LiveData and asks the model for this widget id's day live. State travels
 * through view tags on the player: tag_live holds the current bean, tag_auto the parent's autoplay
 * flag, and tag_live_observer the registered observer. The play button and the state callback read
 * tag_live when they fire, so they follow any bean the observer swapped in.
 */
package com.belbevik.core.common.adapter.widgets.live;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbevik.core.R;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.player.SDTVPlayer;
import com.belbevik.core.player.SuperPlayerDef;
import com.belbevik.core.player.SuperPlayerModel;
import com.belbevik.core.player.SuperPlayerView;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.NoDoubleClickListener;
import com.belbevik.core.util.NoDoubleClickUtils;

import java.util.List;

/**
 * Live list widget: shows the first item of its parent and swaps in a newer live item when the
 * shared view model publishes one for its widget id.
 */
public class WidgetLiveListProvider extends BaseWidgetProvider<WidgetLiveListBeanParent> {
    /**
     * Shared by every row's volume button; rebuilt each time getLayoutId runs.
     */
    ScaleAnimation scaleAnimation;
    @Override
    public int getLayoutId() {
        // Scales from 1.0 to 1.1 on both axes, pivoting on the view's own centre (0.5 relative to
        // self).
        scaleAnimation = new ScaleAnimation(1.0f,1.1f, 1.0f,
                1.1f,
                Animation.RELATIVE_TO_SELF
                , 0.5f,
                Animation.RELATIVE_TO_SELF
                , 0.5f);
        scaleAnimation.setDuration(150);
        // Fetched from app scope, so every bound list widget shares the same LiveData and request;
        // each takes only the lives of its own widget id.
        widgetLiveListModel = BaseVMProvider.getAppVM(WidgetLiveListModel.class);
        return R.layout.core_layout_widget_live_list;
    }
    /**
     * Needs the player's tag_live item (this widget's own) to be set first; reads it for title,
     * click target and stream URL.
     */
    private void initData(BaseViewHolder holder, WidgetLiveListBeanParent item, SDTVPlayer player){
        WidgetLiveBean widgetLiveListBean = (WidgetLiveBean) player.getTag(R.id.tag_live);
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the full
        // title.
        holder.setText(R.id.txt_title,TextUtils.isEmpty(widgetLiveListBean.getShort_title())?widgetLiveListBean.getTitle():widgetLiveListBean.getShort_title());
        // Each initData call replaces the listener, so a click always opens the bean that was
        // current at the last swap.
        player.setOnPlayerClickListener(new SuperPlayerView.OnPlayerClickListener() {
            @Override
            public void click() {
                if (!NoDoubleClickUtils.isDoubleClick()){
                    AtyIntent.to(widgetLiveListBean.getOpentype(),widgetLiveListBean.getParam());
                }
            }
        });
        player.setMute(true);
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = widgetLiveListBean.getVideo();
        // The model is only prepared here; playback starts from the play button's playWithModel
        // call.
        model.isAutoPlay = false;
        player.setTvLiveUrl(widgetLiveListBean.getVideo());
        player.initPlayModel(model);
        // Stores the parent's autoplay flag on the player as a Boolean tag.
        if (item.isAutoplay()) {
            player.setTag(R.id.tag_auto, true);
        }else{
            player.setTag(R.id.tag_auto, false);
        }
    }
    /**
     * Assigned in getLayoutId; initWidget dereferences it, so a bind before getLayoutId would
     * throw.
     */
    private WidgetLiveListModel widgetLiveListModel;
    @Override
    protected void initWidget(BaseViewHolder baseViewHolder, WidgetLiveListBeanParent item) {
        Log.e("qwh", "WidgetLiveListProvider===" + GsonUtils.toJson(item));
        SDTVPlayer player = baseViewHolder.getView(R.id.sd_player);
        player.mWindowPlayer.isHomeLive=true;
        ImageView video_volume = baseViewHolder.getView(R.id.video_volume);
        List<WidgetLiveBean> parentItems = item.getItems(WidgetLiveBean.class);
        // With a null or empty list, tag_live keeps whatever an earlier bind left (or stays
        // unset), and initData is skipped; the observer can still fill it later.
        if (parentItems!=null&&parentItems.size()>0){
            player.setTag(R.id.tag_live, parentItems.get(0));
            initData(baseViewHolder,item,player);
        }
        // Context must be a LifecycleOwner or this cast throws. Each bind replaces the observer that
        // the bind before it left on this player.
        Observer<WidgetLiveBean> liveObserver = (Observer<WidgetLiveBean>) player.getTag(R.id.tag_live_observer);
        if (liveObserver != null) widgetLiveListModel.loadMutableLiveData.removeObserver(liveObserver);
        widgetLiveListModel.loadMutableLiveData.observe((LifecycleOwner) context, liveObserver = new Observer<WidgetLiveBean>() {
            @Override
            public void onChanged(WidgetLiveBean liveBean) {
                // One LiveData serves all list widgets, so lives for other widgets are dropped.
                // For example, widget 7 ignores a bean whose widgetid is 9.
                if (liveBean!=null&&liveBean.getWidgetid()==item.getWidgetid()){
                    // Because equals ignores short_title and inherited fields, a republished bean
                    // that differs only there does not re-run initData or reset the player model.
                    if (!(liveBean.equals(player.getTag(R.id.tag_live)))){
                        player.setTag(R.id.tag_live, liveBean);
                        initData(baseViewHolder,item,player);
                    }
                }
            }
        });
        // Saved so the next bind on this recycled player can find and remove it.
        player.setTag(R.id.tag_live_observer, liveObserver);
        // This is requested after the observer is attached, so the result reaches the observer
        // when the model posts it.
        widgetLiveListModel.requestDaylive(item.getWidgetid());
        // Matches the setMute(true) in initData, so the icon and player start in the same muted
        // state.
        video_volume.setBackgroundResource(R.drawable.live_video_mute);
        video_volume.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                v.startAnimation(scaleAnimation);
                // The icon is switched together with the mute state, so the two stay in step on
                // each tap.
                if (player.getMute()){
                    video_volume.setBackgroundResource(R.drawable.live_video_mute_un);
                    player.setMute(false);
                }else{
                    video_volume.setBackgroundResource(R.drawable.live_video_mute);
                    player.setMute(true);
                }
            }
        });
        baseViewHolder.getView(R.id.sd_player_play).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Read at click time, so the button plays the latest bean the observer stored. It
                // does nothing while no bean is set.
                WidgetLiveBean widgetLiveListBean = (WidgetLiveBean) player.getTag(R.id.tag_live);
                if (widgetLiveListBean!=null){
                    baseViewHolder.getView(R.id.sd_player_play).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.sd_player_progress).setVisibility(View.VISIBLE);
                    video_volume.setBackgroundResource(R.drawable.live_video_mute);
                    player.setMute(true);
                    SuperPlayerModel model = new SuperPlayerModel();
                    model.url = widgetLiveListBean.getVideo();
                    player.setTvLiveUrl(widgetLiveListBean.getVideo());
                    player.playWithModel(model);
                }
            }
        });
        // The spinner stays until the callback sees PLAYING; the play button stays hidden until
        // END.
        baseViewHolder.getView(R.id.sd_player_progress).setVisibility(View.VISIBLE);
        baseViewHolder.getView(R.id.sd_player_play).setVisibility(View.GONE);
        player.setOnCustomPlayStateCallBack(new SuperPlayerView.OnCustomPlayStateCallBack() {
            @Override
            public void onCallBack(SuperPlayerDef.PlayerState playerState) {
                WidgetLiveBean widgetLiveListBean = (WidgetLiveBean) player.getTag(R.id.tag_live);
                Log.i("-----------", "onCallBack: "+playerState);
                if (playerState==SuperPlayerDef.PlayerState.PLAYING){
                    baseViewHolder.getView(R.id.sd_player_bg).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.sd_player_progress).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.sd_player_play).setVisibility(View.GONE);
                }else if(playerState==SuperPlayerDef.PlayerState.END){
                    baseViewHolder.getView(R.id.sd_player_bg).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.sd_player_play).setVisibility(View.VISIBLE);
                }else if (playerState==SuperPlayerDef.PlayerState.LOADING){
                    baseViewHolder.getView(R.id.sd_player_play).setVisibility(View.GONE);
                }
                // live streams (not mp4 files) keep a heartbeat running while playing
                if (!widgetLiveListBean.getVideo().toLowerCase().endsWith(".mp4")) {
                    if (playerState == SuperPlayerDef.PlayerState.PLAYING){
                        player.stopHeartRequest();
                        player.startHeartRequest();
                    } else {
                        player.stopHeartRequest();
                    }
                }
            }
        });

    }

    @Override
    public int getItemViewType() {
        // Must stay distinct from the other providers' types; WidgetLiveProvider uses 15.
        return 16;
    }
}
