// View binding for layout/vegetable_page_1.xml, written as the Android Gradle plugin would generate it.
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.drabedex.master.R;

/**
 * Keeps the SmartRefreshLayout root of vegetable_page_1 together with the refresh layout, list and
 * image pager found inside it.
 */
public final class VegetablePage1Binding {
    private final SmartRefreshLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ViewPager viewImagePager;

    private VegetablePage1Binding(SmartRefreshLayout rootView) {
        this.rootView = rootView;
        // View.findViewById also matches the view it is called on, so if the root carries this id
        // both fields hold the same SmartRefreshLayout.
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        viewImagePager = rootView.findViewById(R.id.viewImagePager);
    }

    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    public static VegetablePage1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VegetablePage1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout parameters; the view is
        // then added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.vegetable_page_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VegetablePage1Binding bind(View rootView) {
        // A root of any other type throws ClassCastException here.
        return new VegetablePage1Binding((SmartRefreshLayout) rootView);
    }
}
