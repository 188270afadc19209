// View binding for layout/vegetable_page_1_pop_up.xml, written as the Android Gradle plugin would generate it.
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.master.R;

/**
 * Gives typed access to vegetable_page_1_pop_up: its LinearLayout root, the desc and title texts
 * and its image.
 */
public final class VegetablePage1PopUpBinding {
    private final LinearLayout rootView;
    public final TextView desc;
    public final ImageView image;
    public final TextView title;

    private VegetablePage1PopUpBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole tree under the root, so a matching id nested at any depth
        // is found, and the first match wins.
        desc = rootView.findViewById(R.id.desc);
        image = rootView.findViewById(R.id.image);
        title = rootView.findViewById(R.id.title);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static VegetablePage1PopUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VegetablePage1PopUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only to give the root its layout parameters; attachToParent decides
        // whether addView then adds it.
        View root = inflater.inflate(R.layout.vegetable_page_1_pop_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VegetablePage1PopUpBinding bind(View rootView) {
        // Casts the view to LinearLayout, throwing ClassCastException for any other root.
        return new VegetablePage1PopUpBinding((LinearLayout) rootView);
    }
}
