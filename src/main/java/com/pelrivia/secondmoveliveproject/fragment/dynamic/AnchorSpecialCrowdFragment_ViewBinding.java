/*
 * Looks up the fragment's three views by id in the source view and assigns them to the fragment's
 * fields. Clicks on iv_dog go through a debouncing listener to the fragment's click method. unbind
 * clears those fields and the listener, and it can run only once.
 */
package com.pelrivia.secondmoveliveproject.fragment.dynamic;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrivia.secondmoveliveproject.R;

public class AnchorSpecialCrowdFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; once it is null, the bindings count as cleared.
     */
    private AnchorSpecialCrowdFragment target;

    /**
     * Kept so that unbind can detach the click listener after the fragment's field has been
     * nulled.
     */
    private View ivDogView;

    @UiThread
    public AnchorSpecialCrowdFragment_ViewBinding(final AnchorSpecialCrowdFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the source view, and the description
        // string appears in that error.
        view = Utils.findRequiredView(source, R.id.iv_dog, "field 'ivDog' and method 'click'");
        target.ivDog = Utils.castView(view, R.id.iv_dog, "field 'ivDog'", ImageView.class);
        ivDogView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding one to click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
        target.vpDynamic = Utils.findRequiredViewAsType(source, R.id.vp_dynamic, "field 'vpDynamic'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AnchorSpecialCrowdFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDog = null;
        target.rvClass = null;
        target.vpDynamic = null;

        // Detaching the listener means the view no longer holds a reference to the fragment.
        ivDogView.setOnClickListener(null);
        ivDogView = null;
    }
}
