/*
 * Feeds a ViewPager from a replaceable fragment list. After updateData swaps the list,
 * getItemPosition reports POSITION_NONE for fragments no longer in it, so the pager destroys them
 * and asks for new pages. saveState returns null, so no page state survives a save and restore.
 */
package com.landatec.aidu.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragmentAdapter extends FragmentStatePagerAdapter {
    private FragmentManager mFragmentManager;
    private List<Fragment> mFragments = new ArrayList<>();

    public DynamicFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragmentManager = fm;
        // A null list leaves the adapter empty with a count of zero; updateData likewise ignores
        // null and keeps its current fragments.
        if (fragments == null) {
            return;
        }
        mFragments.addAll(fragments);
    }

    public void updateData(List<Fragment> fragments) {
        if (fragments == null) {
            return;
        }
        mFragments.clear();
        mFragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    // 获取当前位置的Fragment
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    // 防止getItem返回值重复而导致Fragment不刷新
    @Override
    public int getItemPosition(Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment.isAdded() && mFragments.contains(object)) {
            return mFragments.indexOf(object);
        } else {
            return POSITION_NONE;

        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        Fragment item = mFragments.get(position);

        // If the base class handed back a different fragment than the list now holds at this
        // position, the list's fragment is added at once and returned instead.
        if (fragment == item) return fragment;
        else {
            mFragmentManager.beginTransaction().add(container.getId(), item).commitNowAllowingStateLoss();
            return item;
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Fragments still in the list go through the base class, while dropped ones are removed at
        // once. For example, after three fragments are replaced by three new ones, every old one
        // lands in the else branch.
        if (mFragments.contains(fragment)) {
            super.destroyItem(container, position, fragment);
        } else {
            mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }

    }
}
