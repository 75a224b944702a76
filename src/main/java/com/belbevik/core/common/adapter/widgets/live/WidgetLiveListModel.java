package com.belbevik.core.common.adapter.widgets.live;

import com.belbevik.core.base.BaseViewModel;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.belbevik.core.vm.TopRepository;
import com.blankj.utilcode.util.ThreadUtils;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

/**
 * The live now on a day-live widget, as the server gives it.
 */
public class WidgetLiveListModel extends BaseViewModel {

    /**
     * One stream shared by every day-live widget; each picks its own live by widgetid.
     */
    public final UnPeekLiveData<WidgetLiveBean> loadMutableLiveData = new UnPeekLiveData<>();

    /**
     * One request per widget, told apart only by widgetid.
     */
    public void requestDaylive(int widgetid) {
        TopRepository.instance().requestDaylive(widgetid, new BaseCallBack<ApiResponse<WidgetLiveBean>>() {
            @Override
            public void onSdSuccess(ApiResponse<WidgetLiveBean> response) {
                // A status other than 1 or an empty answer posts nothing, so each widget keeps
                // what it shows.
                if (response.getStatus() == 1 && response.getData() != null) {
                    // Marked with the widget that asked, so each widget takes only its own live. Set
                    // one by one on the main thread: a value posted before the last one went out
                    // would be dropped, and with it another widget's live.
                    response.getData().setWidgetid(widgetid);
                    ThreadUtils.runOnUiThread(() -> loadMutableLiveData.setValue(response.getData()));
                }
            }
        });
    }
}
