// View binding for layout/vegetable_page_2.xml, written as the Android Gradle plugin would generate it.
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.drabedex.master.R;

/**
 * Holds the SmartRefreshLayout root of vegetable_page_2 with its three buttons, its list and its
 * refresh layout.
 */
public final class VegetablePage2Binding {
    private final SmartRefreshLayout rootView;
    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    private VegetablePage2Binding(SmartRefreshLayout rootView) {
        this.rootView = rootView;
        // The buttons are matched only by id, so their order here says nothing about where they
        // sit in the layout.
        button1 = rootView.findViewById(R.id.button1);
        button2 = rootView.findViewById(R.id.button2);
        button3 = rootView.findViewById(R.id.button3);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // If the root itself has the refreshLayout id, this lookup returns the root, making
        // refreshLayout and getRoot the same object.
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
    }

    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    public static VegetablePage2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VegetablePage2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, since the view is added to it
        // after inflation.
        View root = inflater.inflate(R.layout.vegetable_page_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VegetablePage2Binding bind(View rootView) {
        // Any root that is not a SmartRefreshLayout throws ClassCastException.
        return new VegetablePage2Binding((SmartRefreshLayout) rootView);
    }
}
