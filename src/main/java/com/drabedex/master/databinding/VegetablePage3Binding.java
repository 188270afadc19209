// View binding for layout/vegetable_page_3.xml, written as the Android Gradle plugin would generate it.
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.drabedex.master.R;

/**
 * Keeps the SmartRefreshLayout root of vegetable_page_3 together with its list and its refresh
 * layout.
 */
public final class VegetablePage3Binding {
    private final SmartRefreshLayout rootView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    private VegetablePage3Binding(SmartRefreshLayout rootView) {
        this.rootView = rootView;
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // findViewById checks the root itself before its children, so a root with this id is what
        // refreshLayout receives.
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
    }

    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    public static VegetablePage3Binding inflate(LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching, so the root's XML layout
        // parameters have no parent to build them.
        return inflate(inflater, null, false);
    }

    public static VegetablePage3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vegetable_page_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VegetablePage3Binding bind(View rootView) {
        // Throws ClassCastException unless the view is a SmartRefreshLayout.
        return new VegetablePage3Binding((SmartRefreshLayout) rootView);
    }
}
