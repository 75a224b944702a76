package com.belbevik.sd.component.main.top;

import android.os.Bundle;

import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.fgm.ArticleTabFragment;

/**
 * A channel's news list: the article list of the channel's type and param.
 */
public class TopFragment extends ArticleTabFragment {

    /**
     * The system needs this to re-create the fragment. The arguments bundle then brings type and
     * param back.
     */
    public TopFragment() {
    }

    public TopFragment(ChannelData channel) {
        Bundle args = new Bundle();
        args.putString("type", channel.getType());
        args.putString("param", channel.getParam());
        setArguments(args);
    }
}
