package com.belbevik.core.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * App-scope view models: one instance of each for the whole application.
 */
public class BaseVMProvider {

    /**
     * Every call goes through the application's store, so each class has one instance.
     */
    public static <T extends ViewModel> T getAppVM(Class<T> modelClass) {
        return new ViewModelProvider(BaseApp.getInstance()).get(modelClass);
    }
}
