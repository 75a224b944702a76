package com.belbevik.core.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.mmkv.MMKV;

import butterknife.ButterKnife;

/**
 * The activities' base: sets the layout of getContentViewId() (if any), binds its views, then
 * calls init(). An activity with no layout id sets its own content.
 */
public class BaseAty extends AppCompatActivity {

    protected MMKV mmkv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mmkv = MMKV.defaultMMKV();
        int layoutId = getContentViewId();
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
            init();
        }
    }

    protected int getContentViewId() {
        return 0;
    }

    protected void init() {
    }

    protected <T extends ViewModel> T getAtyScopeVM(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    protected <T extends ViewModel> T getAppScopeVM(Class<T> modelClass) {
        return BaseVMProvider.getAppVM(modelClass);
    }
}
