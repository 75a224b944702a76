/*
 * The short-video page inflates its layout and shows the "param" argument it was opened with in a
 * text view.
 */
package com.belbevik.core.fgm;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbevik.core.R;
import com.belbevik.core.base.BaseFragment;

/**
 * The short-video page ("/short/video"): shows the param it was opened with.
 */
@Route(path = "/short/video")
public class ShortVideoFragment extends BaseFragment {

    @Override
    protected int getContentViewId() {
        return R.layout.core_fragment_short_video;
    }

    @Override
    protected void initView() {
        TextView param = requireView().findViewById(R.id.txt_param);
        // With no arguments the text is set to null, which a TextView shows as empty.
        param.setText(getArguments() == null ? null : getArguments().getString("param"));
    }

    /**
     * This page uses no view model.
     */
    @Override
    protected void initViewModel() {
    }
}
