/*
 * Holds one UnPeekLiveData of string maps, jsLiveData, that observers of this view model share.
 */
package com.belbevik.core.js;

import com.belbevik.core.base.BaseViewModel;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.Map;

public class JsViewModel extends BaseViewModel {
    public final UnPeekLiveData<Map<String,String>> jsLiveData=new UnPeekLiveData<>();
}
