package com.belbevik.core.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a ViewPager2, one fragment each, in the order given; set them before the pager
 * gets the adapter.
 */
public class BaseViewPager2Adapter extends FragmentStateAdapter {

    /**
     * Positions index this list directly, so page order is the order of adds.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public BaseViewPager2Adapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void setFragments(List<Fragment> fragments) {
        // Keeps the given list itself, not a copy: changing it later changes the pages without
        // notifying the pager.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance held here. position must be below getItemCount().
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
