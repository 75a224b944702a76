package com.belbevik.core.callback;

import com.belbevik.core.R;
import com.kingja.loadsir.callback.Callback;

/**
 * The load page shown when a request failed; a tap retries.
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        // The layout LoadSir inflates for this state.
        return R.layout.core_layout_error;
    }
}
