/*
 * Manages a fixed list of greeting slots, one row per GreetingBean, and renders each slot by
 * whether its content is empty. An empty slot shows the "点击添加" prompt. A filled slot shows its
 * text, image or audio view according to sayType. Taps go through showModelDialog: empty slots
 * first open GreetingModelDialog to pick a kind, and filled slots go straight to their own kind.
 * Text editing opens GreetingModelTextDialog with the slot index and bean, while image and audio
 * post a GreetingBean with index and sayType on the default EventBus. Deleting swaps in a fresh
 * bean, so the slot count never shrinks.
 */
package com.pelrivia.secondmoveliveproject.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.bean.GreetingBean;
import com.pelrivia.secondmoveliveproject.dialog.GreetingModelDialog;
import com.pelrivia.secondmoveliveproject.dialog.GreetingModelTextDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 打招呼
 */

public class GreetingAdapter extends RecyclerView.Adapter<GreetingAdapter.ViewHolder> {

    public ArrayList<GreetingBean> list = new ArrayList<>();

    private Activity activity;


    /**
     * The list passed in is kept by reference, not copied, so later list.set calls also change the
     * caller's list; a null argument becomes a new empty list.
     */
    public GreetingAdapter(Activity activity, ArrayList list) {
        this.activity = activity;
        this.list = (list == null ? new ArrayList<>() : list);
    }

    @NonNull
    @Override
    public GreetingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_greeting, parent, false));
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull GreetingAdapter.ViewHolder holder, final int position) {

        // Only filled slots get a delete icon.
        if (!TextUtils.isEmpty(list.get(position).content)) {
            holder.view.findViewById(R.id.iv_del).setVisibility(View.VISIBLE);
        } else {
            holder.view.findViewById(R.id.iv_del).setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(list.get(position).content)) {
            holder.view.findViewById(R.id.tv_add).setVisibility(View.VISIBLE);
            holder.view.findViewById(R.id.iv_image).setVisibility(View.GONE);
            holder.view.findViewById(R.id.iv_audio).setVisibility(View.GONE);
            ((TextView) holder.view.findViewById(R.id.tv_add)).setText("点击添加");
        } else {
            // All three views are made visible first because row views are recycled; each case
            // then hides the ones it does not use, and any sayType other than 1, 2 or 3 leaves all
            // three visible.
            holder.view.findViewById(R.id.tv_add).setVisibility(View.VISIBLE);
            holder.view.findViewById(R.id.iv_image).setVisibility(View.VISIBLE);
            holder.view.findViewById(R.id.iv_audio).setVisibility(View.VISIBLE);
            switch (list.get(position).sayType) {
                case 1:

                    holder.view.findViewById(R.id.iv_image).setVisibility(View.GONE);
                    holder.view.findViewById(R.id.iv_audio).setVisibility(View.GONE);
                    ((TextView) holder.view.findViewById(R.id.tv_add)).setText(list.get(position).content);
                    break;
                case 2:

                    // For sayType 2 the content string is the image source given to Glide.
                    Glide.with(activity).load(list.get(position).content).into((ImageView) holder.view.findViewById(R.id.iv_image));
                    holder.view.findViewById(R.id.tv_add).setVisibility(View.GONE);
                    holder.view.findViewById(R.id.iv_audio).setVisibility(View.GONE);


                    break;
                case 3:

                    // For sayType 3 only iv_audio stays visible.
                    holder.view.findViewById(R.id.tv_add).setVisibility(View.GONE);
                    holder.view.findViewById(R.id.iv_image).setVisibility(View.GONE);

                    break;
            }

        }


        // The position is the one captured at bind time; an empty slot asks for a kind first, and
        // a filled slot reopens the editor for its current sayType.
        holder.itemView.setOnClickListener(view -> {
            if (TextUtils.isEmpty(list.get(position).content)) {
                GreetingModelDialog dialog = new GreetingModelDialog(activity);
                // Maps the chooser callbacks to type codes: text → 1, image → 2, audio → 3. The
                // type argument the dialog passes in is ignored.
                dialog.listener = new GreetingModelDialog.OnGreetingModelDialogListener() {
                    @Override
                    public void onText(int type) {
                        showModelDialog(position, 1);
                    }

                    @Override
                    public void onAudio(int type) {
                        showModelDialog(position, 3);
                    }

                    @Override
                    public void onImage(int type) {
                        showModelDialog(position, 2);
                    }
                };
                dialog.show();

            } else {

                showModelDialog(position, list.get(position).sayType);
            }

        });
        // The slot is replaced with a new default GreetingBean rather than removed, so
        // getItemCount is unchanged; notifyDataSetChanged redraws every row.
        holder.view.findViewById(R.id.iv_del).setOnClickListener(view -> {
            GreetingBean bean = new GreetingBean();
            list.set(position, bean);
            notifyDataSetChanged();
        });
    }

    /**
     * Type 1 edits in place through a dialog that receives the slot index and its current bean.
     * Types 2 and 3 post the same kind of event, differing only in sayType. Any other type does
     * nothing.
     */
    final void showModelDialog(int position, int type) {
        if (type == 1) {
            GreetingModelTextDialog dialog = new GreetingModelTextDialog(activity);
            dialog.setIndex(position);
            dialog.setData(list.get(position));
            dialog.show();
        } else if (type == 3) {

            // The event is a new bean, not the slot's bean, carrying isOpenPic, the slot index and
            // the requested sayType.
            GreetingBean bean = new GreetingBean();
            bean.isOpenPic = true;
            bean.index = position;
            bean.sayType = type;
            EventBus.getDefault().post(bean);


        } else if (type == 2) {

            GreetingBean bean = new GreetingBean();
            bean.isOpenPic = true;
            bean.index = position;
            bean.sayType = type;

            EventBus.getDefault().post(bean);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


}
