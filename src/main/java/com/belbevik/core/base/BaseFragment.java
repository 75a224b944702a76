/*
 * Base class that runs a fragment's setup in a fixed order. onCreateView inflates the subclass's
 * layout, and onViewCreated binds its views before it calls initView, initViewModel and
 * loadInitData. onDestroyView undoes the binding. Every fragment can get view models scoped to
 * itself, its activity or the whole app.
 */
package com.belbevik.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The fragments' base: inflates getContentViewId(), binds its views, then calls initView(),
 * initViewModel() and loadInitData() in that order.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * getClass() gives the runtime subclass, so each fragment logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();

    /** The page's scroll state, for the players: 0 scrolled to the top, 1 scrolled away. */
    protected final MutableLiveData<Integer> stateChangeData = new MutableLiveData<>();

    /**
     * Set on each onViewCreated and cleared in onDestroyView, so it only lives as long as the
     * view.
     */
    private Unbinder unbinder;

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initViewModel();

    protected void loadInitData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself; attaching it here too would fail.
        return inflater.inflate(getContentViewId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs first so that initView can already use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // initView runs before initViewModel, so observers can act on views that are ready, and
        // data loads last.
        initView();
        initViewModel();
        loadInitData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second onDestroyView skip unbinding, since unbinding
        // twice would throw.
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
    }

    /**
     * Shared by every fragment of the same activity, which lets sibling pages share state.
     */
    protected <T extends ViewModel> T getAtyScopeVM(Class<T> modelClass) {
        return new ViewModelProvider(requireActivity()).get(modelClass);
    }

    protected <T extends ViewModel> T getFragmentScopeVM(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    /**
     * Shared by the whole app through BaseApp's ViewModelStore, so it outlives any activity.
     */
    protected <T extends ViewModel> T getAppScopeVM(Class<T> modelClass) {
        return BaseVMProvider.getAppVM(modelClass);
    }
}
