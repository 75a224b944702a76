package com.belbevik.component_tv.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.component_tv.adapter.TVChannelAdapter;
import com.belbevik.component_tv.entity.TVChannelEntity;
import com.belbevik.component_tv.vm.TVChannelViewModel;
import com.belbevik.component_tv.vm.TVRadioViewModel;
import com.belbevik.core.R;
import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.common.TVColumnType;
import com.belbevik.core.player.SDTVPlayer;
import com.belbevik.core.player.SuperPlayerDef;
import com.belbevik.core.player.SuperPlayerModel;
import com.belbevik.core.service.RadioService;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.view.FloatWindowView;
import com.blankj.utilcode.util.ServiceUtils;

/**
 * The channels of one kind (the routed "type", TV or radio), fetched again each time the page
 * resumes. A tapped live TV channel plays in the page's player, marked in the list; a live radio
 * channel plays in RadioService under the float window; any other channel opens by its opentype
 * and param. The player pauses with the page and goes on when it resumes as the page the user sees
 * (its tab shown and its kind chosen), and what the page plays pauses when the other kind is
 * chosen (TVRadioViewModel).
 */
@Route(path = "/tv_radio/list")
public class TVAndRadioFragment extends BaseFragment {

    @BindView(R.id.tv_channel_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_player)
    SDTVPlayer player;

    @Autowired(name = "type")
    TVColumnType type;

    private final TVChannelAdapter adapter = new TVChannelAdapter();
    private TVChannelViewModel viewModel;

    @Override
    protected int getContentViewId() {
        return R.layout.tv_fragment_list;
    }

    @Override
    protected void initView() {
        // Fills type before anything reads it. onResume and the chosen-kind observer both compare
        // against it.
        ARouter.getInstance().inject(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> open(adapter.getItem(position)));
        // The heart request runs only while playing; every other state stops it.
        player.setOnCustomPlayStateCallBack(state -> {
            if (state == SuperPlayerDef.PlayerState.PLAYING) {
                player.startHeartRequest();
            } else {
                player.stopHeartRequest();
            }
        });
    }

    private void open(TVChannelEntity channel) {
        // String.valueOf turns a null opentype into "null". It then falls to default instead of
        // throwing in the switch.
        switch (String.valueOf(channel.getOpentype())) {
            case "tvlive":
            case "tv":
                SuperPlayerModel model = new SuperPlayerModel();
                model.url = channel.getStream();
                player.setVisibility(View.VISIBLE);
                // The stream is given both as the live url and in the model that is played.
                player.setTvLiveUrl(channel.getStream());
                player.playWithModel(model);
                // Marked by stream, so the mark survives the list being fetched again on resume.
                adapter.setPlaying(channel.getStream());
                break;
            case "radiolive":
            case "radio":
                // Radio plays in RadioService, not in this page's player, and is shown in the
                // float window with the channel's title.
                requireContext().startService(new Intent(getContext(), RadioService.class)
                        .putExtra(RadioService.URL, channel.getStream()));
                FloatWindowView.newInstance(getActivity()).show(channel.getTitle());
                break;
            default:
                // Any other opentype, unknown ones included, opens by opentype and param.
                AtyIntent.to(channel.getOpentype(), channel.getParam());
        }
    }

    @Override
    protected void initViewModel() {
        viewModel = getFragmentScopeVM(TVChannelViewModel.class);
        // Each answer replaces the whole list.
        viewModel.channelsData.observe(getViewLifecycleOwner(), adapter::setList);
        getAppScopeVM(TVRadioViewModel.class).typeLiveData.observe(getViewLifecycleOwner(), chosen -> {
            // Only a page whose kind is not chosen reacts. Its player pauses, and the radio page
            // also pauses RadioService if it is running.
            if (chosen == type) return;
            player.onPause();
            // Checked first, so that choosing TV does not start a stopped RadioService just to
            // pause it.
            if (type == TVColumnType.RADIO && ServiceUtils.isServiceRunning(RadioService.class)) {
                requireContext().startService(new Intent(getContext(), RadioService.class)
                        .setAction(RadioService.ACTION_PAUSE));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Channels are fetched on every resume, so the list follows the server.
        viewModel.requestChannels(type);
        // The player goes on only on the page the user sees: its view is shown and its kind is
        // chosen. With no kind chosen yet (null), it stays paused.
        if (getView().isShown() && getAppScopeVM(TVRadioViewModel.class).typeLiveData.getValue() == type) {
            player.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses unconditionally; onResume decides whether to go on.
        player.onPause();
    }
}
