// Stand-in for LoadSir's Callback (the library is not served by Maven): one state page (loading, empty, error...) given by a layout id.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    /** Called with the shown state view when it is clicked. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout id of this state's view. */
    protected abstract int onCreateView();

    /** Return true to handle a click on the state view here instead of the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }
}
