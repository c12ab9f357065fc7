/*
 * Pager adapter over a replaceable list of fragments. updateData swaps the list and notifies the
 * pager, and getItemPosition then reports unlisted fragments as gone. instantiateItem and
 * destroyItem use the FragmentManager directly so that the list's own instances are shown and
 * dropped ones are removed.
 */
package com.landatec.aidu.viewHolder;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds its own copy, so later changes to the caller's list have no effect until updateData.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentManager mFragmentManager;

    public DynamicFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragmentManager = fm;
        if (fragments == null) return;
        mFragments.addAll(fragments);
    }

    public void updateData(List<Fragment> fragments) {
        if (fragments == null) return;
        mFragments.clear();
        mFragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and re-create that page after
        // notifyDataSetChanged; listed fragments keep or move to their index.
        if (((Fragment) object).isAdded() && mFragments.contains(object)) return mFragments.indexOf(object);
        return POSITION_NONE;
    }

    /**
     * 默认绑定的Fragment与当前列表中的不同时，插入当前Item
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        /* 获得默认绑定返回,判断是否相同,相同直接返回 */
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        final Fragment realFragment = mFragments.get(position);
        // The default path may return a fragment the FragmentManager holds for this position,
        // which can differ from the list entry after updateData.
        if (fragment == realFragment) return fragment;
        /* 不相同则把当前列表中的Fragment添加到容器 */
        mFragmentManager.beginTransaction().add(container.getId(), realFragment).commitNowAllowingStateLoss();
        return realFragment;
    }


    /**
     * 仍在列表中的Item按默认方式销毁，已不在列表中的直接移除
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        final Fragment fragment = (Fragment) object;
        // Still-listed fragments go through the default path so they can come back; others are
        // removed at once.
        if (mFragments.contains(fragment)) {
            super.destroyItem(container, position, fragment);
            return;
        }
        /* 不存在,销毁副本 */
        mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no page states are kept for restoring.
        return null;
    }

}
