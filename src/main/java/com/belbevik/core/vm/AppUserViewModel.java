package com.belbevik.core.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.entity.UserEntity;

/**
 * The signed-in user for the whole app; null when signed out.
 */
public class AppUserViewModel extends ViewModel {

    /**
     * This starts with no value, so observers are first called only once a user or null is set.
     */
    public final MutableLiveData<UserEntity> userLiveData = new MutableLiveData<>();

    /** Posted when the account is gone, for the pages of the signed-in user to close. */
    public final MutableLiveData<Void> finishLiveData = new MutableLiveData<>();
}
