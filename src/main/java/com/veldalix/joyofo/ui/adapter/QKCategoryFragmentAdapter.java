/*
 * Serves a fixed list of fragments and their tab titles to a view pager, indexing both lists by
 * page position. The page count comes from the fragment list alone.
 */
package com.veldalix.joyofo.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class QKCategoryFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference, so changing either list needs a notifyDataSetChanged on this adapter for
     * the pager to see it.
     */
    public List<Fragment> fragments;
    /**
     * Must have at least as many entries as fragments, or getPageTitle throws for the last pages.
     */
    public List<String> titles;

    public QKCategoryFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm);
        fragments = list;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
