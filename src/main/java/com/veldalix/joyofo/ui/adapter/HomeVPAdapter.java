/*
 * Serves a supplied list of fragments to a pager by position, one page per list entry.
 */
package com.veldalix.joyofo.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeVPAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();

    public HomeVPAdapter(@NonNull FragmentManager fm, List<Fragment> data) {
        super(fm);
        // The caller's list itself is kept, replacing the initial empty list, so getCount and
        // getItem read whatever that list holds.
        fragments = data;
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
}
