// View binding for layout/vegetable_page_1_image_layout.xml, written as the Android Gradle plugin would generate it.
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabedex.master.R;

/**
 * Wraps the FrameLayout root of vegetable_page_1_image_layout together with its image and its
 * title text.
 */
public final class VegetablePage1ImageLayoutBinding {
    private final FrameLayout rootView;
    public final ImageView imageViewPaper;
    public final TextView title;

    private VegetablePage1ImageLayoutBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Each lookup runs once; a missing id leaves the field null instead of throwing.
        imageViewPaper = rootView.findViewById(R.id.imageViewPaper);
        title = rootView.findViewById(R.id.title);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static VegetablePage1ImageLayoutBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    public static VegetablePage1ImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vegetable_page_1_image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind is the shared last step of both inflate paths and also wraps a view inflated elsewhere.
     */
    public static VegetablePage1ImageLayoutBinding bind(View rootView) {
        return new VegetablePage1ImageLayoutBinding((FrameLayout) rootView);
    }
}
