package com.pelrivia.secondmoveliveproject.adapter.circle;

import com.pelrivia.secondmoveliveproject.adapter.DynamicReleaseImageAdapter;

import java.util.ArrayList;

/**
 * Picked pictures of a circle post / travel / sign-in: the caller's own list of local paths (a blank
 * entry is the add slot). Works as DynamicReleaseImageAdapter; after del() the grid is redrawn.
 */
public class CircleImageAdapter extends DynamicReleaseImageAdapter {
    public interface IClickListener {
        void del(int index);

        void add();
    }

    public CircleImageAdapter(ArrayList<String> photoLists) {
        list = photoLists;
    }

    public void setIClickListener(IClickListener l) {
        setIClickListener(new DynamicReleaseImageAdapter.IClickListener() {
            @Override
            public void clickDel(int position) {
                l.del(position);
                notifyDataSetChanged();
            }

            @Override
            public void clickAdd() {
                l.add();
            }
        });
    }
}
