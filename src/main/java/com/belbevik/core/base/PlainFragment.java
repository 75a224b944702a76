package com.belbevik.core.base;

import android.os.Bundle;
import android.widget.TextView;

import com.belbevik.core.R;

/**
 * A page whose content this app does not hold: it shows what it was opened with.
 */
public class PlainFragment extends BaseFragment {

    @Override
    protected int getContentViewId() {
        return R.layout.core_fragment_plain;
    }

    @Override
    protected void initView() {
        // One "key: value" line per argument, e.g. "id: 7\ntitle: News"; trim drops the last
        // newline. No arguments gives empty text.
        StringBuilder given = new StringBuilder();
        Bundle arguments = getArguments();
        if (arguments != null) {
            for (String key : arguments.keySet()) {
                given.append(key).append(": ").append(arguments.get(key)).append('\n');
            }
        }
        ((TextView) requireView().findViewById(R.id.txt_plain)).setText(given.toString().trim());
    }

    @Override
    protected void initViewModel() {
    }
}
