/*
 * Shows the online members of a circle as round 32dp heads in a row, each with a right margin of a
 * sixth of its size. A tap opens the profile screen by class name, passing the member id as a
 * string and the other-user flag.
 */
package com.pelrivia.secondmoveliveproject.adapter.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleOnlineUserBean;

import java.util.ArrayList;

/** Round heads of a circle's online members, in a row; a tap opens that member's profile. */
public class CircleOnlineUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity act;
    public ArrayList<CircleOnlineUserBean> list = new ArrayList<>();

    public CircleOnlineUserAdapter(Activity act) {
        this.act = act;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // At density 3 the head is 96px and the margin is 96 / 6 = 16px.
        int size = (int) (32 * act.getResources().getDisplayMetrics().density);
        ImageView iv = new ImageView(act);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.rightMargin = size / 6;
        iv.setLayoutParams(lp);
        return new RecyclerView.ViewHolder(iv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CircleOnlineUserBean bean = list.get(position);
        // circleCropTransform makes the loaded picture round.
        Glide.with(act).load(bean.pic).apply(RequestOptions.circleCropTransform()).into((ImageView) holder.itemView);
        // The id goes as a string extra under userid, with isSelfOrOther set to "other".
        holder.itemView.setOnClickListener(v -> act.startActivity(new Intent().setClassName(act, "com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity")
                .putExtra("userid", String.valueOf(bean.id)).putExtra("isSelfOrOther", "other")));
    }

    @Override
    public int getItemCount() {
        // A null list, which is possible because the field is public, counts as empty.
        return list == null ? 0 : list.size();
    }
}
