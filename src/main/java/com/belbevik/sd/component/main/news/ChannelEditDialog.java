/*
 * Builds two four-column grids from the channel table, and load() rebuilds both after every
 * change. Adding or removing a channel only flips its like flag, writes it back with
 * channelDao.insertAll and reloads, so the table is the one state both grids show. The flags
 * editing and picked, together with opened (a copy of mine taken at the end of onCreate), decide
 * how ChannelAdapter colours items and which index the dismiss listener gets. posit is read
 * against opened, so it refers to the page order as it was on opening.
 */
package com.belbevik.sd.component.main.news;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.core.channeldao.AppDatabase;
import com.belbevik.core.channeldao.ChannelDao;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.sd.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the home page's channels: "mine" (locked and liked, as the home page shows them) and the
 * others. Tapping another channel adds it to mine; in edit mode tapping one of mine that is not
 * locked takes it out; otherwise tapping one of mine picks it and closes. On closing, the listener
 * gets the new list and the page to show: the picked one, else the page open before (posit) where
 * it now is.
 */
public class ChannelEditDialog extends Dialog {

    public interface OnDissmissInterface {
        void OnDissmiss(List<ChannelData> mDataListNew, int positionNew);
    }

    /** The index of the page shown when the dialog opened. */
    int posit;

    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_CURRENT = Color.parseColor("#D81E06");
    private static final int COLOR_LOCKED = Color.parseColor("#999999");

    private final ChannelDao channelDao = AppDatabase.getInstance().ChannelDao();
    private final ChannelAdapter mineAdapter = new ChannelAdapter(true);
    private final ChannelAdapter otherAdapter = new ChannelAdapter(false);
    /**
     * Stays fixed while mine changes, so posit keeps naming the same channel after adds and
     * removals.
     */
    private List<ChannelData> opened;
    private boolean editing;
    /**
     * -1 means nothing was picked. It is set only by a tap on mine outside edit mode.
     */
    private int picked = -1;
    private TextView editButton;
    private TextView mineHint;
    private OnDissmissInterface onDissmissInterface;

    public ChannelEditDialog(Context context) {
        super(context, R.style.ChannelEditDialog);
    }

    public void setOnDissmissInterface(OnDissmissInterface onDissmissInterface) {
        this.onDissmissInterface = onDissmissInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_channel_edit);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView mine = findViewById(R.id.channel_edit_mine);
        mine.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mine.setAdapter(mineAdapter);
        RecyclerView other = findViewById(R.id.channel_edit_other);
        other.setLayoutManager(new GridLayoutManager(getContext(), 4));
        other.setAdapter(otherAdapter);
        editButton = findViewById(R.id.channel_edit_toggle);
        mineHint = findViewById(R.id.channel_edit_mine_hint);

        findViewById(R.id.channel_edit_close).setOnClickListener(v -> dismiss());
        editButton.setOnClickListener(v -> setEditing(!editing));
        mineAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChannelData channel = mineAdapter.getItem(position);
            if (!editing) {
                // position indexes the mine list as it now stands, which is the same list passed
                // to the listener, so it matches a page there.
                picked = position;
                dismiss();
            } else if (channel.getLock() != 1) {
                // A locked channel is never removed. An unliked one drops to the others grid on
                // the reload.
                channel.setLike(false);
                channelDao.insertAll(channel);
                load();
            }
        });
        otherAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChannelData channel = otherAdapter.getItem(position);
            channel.setLike(true);
            channelDao.insertAll(channel);
            load();
        });
        setOnDismissListener(dialog -> {
            if (onDissmissInterface != null) {
                // Runs on every dismissal, whether by the close button or by a pick. The list is
                // copied, so what the listener gets does not follow later adapter changes.
                onDissmissInterface.OnDissmiss(new ArrayList<>(mineAdapter.getData()), positionNew());
            }
        });
        load();
        // Taken after the first load so it matches mine as first shown. Until then current()
        // returns null.
        opened = new ArrayList<>(mineAdapter.getData());
    }

    /** Mine: the locked channels, then the liked ones not yet in, in stored order; others: the rest. */
    private void load() {
        // contains uses ChannelData.equals. Example: locked [A] and liked [A, B] give mine [A, B],
        // and others holds every stored channel except A and B, in getAll order.
        List<ChannelData> mine = channelDao.loadAllIsLock(true);
        for (ChannelData channel : channelDao.loadAllIsLike(true)) {
            if (!mine.contains(channel)) mine.add(channel);
        }
        List<ChannelData> others = new ArrayList<>();
        for (ChannelData channel : channelDao.getAll()) {
            if (!mine.contains(channel)) others.add(channel);
        }
        mineAdapter.setList(mine);
        otherAdapter.setList(others);
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        editButton.setText(editing ? R.string.home_channel_done : R.string.home_channel_edit);
        mineHint.setText(editing ? R.string.home_channel_mine_remove : R.string.home_channel_mine_pick);
        mineAdapter.notifyDataSetChanged();
    }

    private ChannelData current() {
        // An out-of-range posit, such as 5 with three opened channels, gives null, so no item is
        // shown in red.
        return opened != null && posit >= 0 && posit < opened.size() ? opened.get(posit) : null;
    }

    private int positionNew() {
        if (picked >= 0) return picked;
        int index = mineAdapter.getData().indexOf(current());
        // Example: opened is [A, B, C] and posit is 1. Removing A gives [B, C] and index 0, which
        // is B's new place. Removing B gives -1, so min(1, 1) picks C. An empty mine gives max(0,
        // -1) = 0.
        return index >= 0 ? index : Math.max(0, Math.min(posit, mineAdapter.getData().size() - 1));
    }

    private class ChannelAdapter extends BaseQuickAdapter<ChannelData, BaseViewHolder> {

        private final boolean mine;

        ChannelAdapter(boolean mine) {
            super(R.layout.item_channel_edit);
            this.mine = mine;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ChannelData item) {
            holder.setText(R.id.channel_name, mine ? item.getCatename() : "+ " + item.getCatename());
            int color = COLOR_NORMAL;
            // Grey wins over red: a locked channel that was the open page still shows grey.
            if (mine && item.getLock() == 1) color = COLOR_LOCKED;
            else if (mine && item.equals(current())) color = COLOR_CURRENT;
            holder.setTextColor(R.id.channel_name, color);
            // The delete mark shows only on unlocked mine items while editing; setEditing repaints
            // the grid to update it.
            holder.setGone(R.id.channel_delete, !(mine && editing && item.getLock() != 1));
        }
    }
}
