package com.belbevik.component_users;

import android.os.Bundle;

import com.belbevik.core.base.PlainFragment;

/**
 * The "message" tab for the message kind given, a page this app does not hold.
 */
public class MessageFragment extends PlainFragment {

    /**
     * The system needs the no-argument constructor to recreate the fragment. The kind then comes
     * back from the arguments.
     */
    public MessageFragment() {
    }

    /**
     * The kind is kept in the arguments so it survives recreation.
     */
    public MessageFragment(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }
}
