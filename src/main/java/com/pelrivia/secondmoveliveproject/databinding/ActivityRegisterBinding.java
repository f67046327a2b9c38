/*
 * Wraps the activity_register layout: it inflates the layout and resolves its fourteen child views
 * by ID into final public fields, alongside the LinearLayout root. Either inflate overload ends in
 * bind, which is also the entry point for a tree that is already inflated. Bind checks the views
 * one by one in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find. A constructed binding therefore always has every field set.
 */
package com.pelrivia.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrivia.secondmoveliveproject.R;

public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Same object bind received, cast to LinearLayout after all fourteen lookups succeed. A
     * different root type fails with ClassCastException at that cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox chckBox;

    @NonNull
    public final EditText edPassword;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etImageCode;

    @NonNull
    public final EditText etInviteCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivImageCode;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final TextView tvForGetPass;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvGoLogin;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvYinsi;

    @NonNull
    public final TextView tvYonghu;

    /**
     * Private, so instances come only from bind, which has rejected any null view beforehand. The
     * references are final and fixed at bind time, and they do not follow views that are added or
     * replaced later.
     */
    private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chckBox,
            @NonNull EditText edPassword, @NonNull EditText etCode, @NonNull EditText etImageCode,
            @NonNull EditText etInviteCode, @NonNull EditText etPhone, @NonNull ImageView ivImageCode,
            @NonNull RelativeLayout rlBack, @NonNull TextView tvForGetPass, @NonNull TextView tvGetCode,
            @NonNull TextView tvGoLogin, @NonNull TextView tvRegister, @NonNull TextView tvYinsi,
            @NonNull TextView tvYonghu) {
        this.rootView = rootView;
        this.chckBox = chckBox;
        this.edPassword = edPassword;
        this.etCode = etCode;
        this.etImageCode = etImageCode;
        this.etInviteCode = etInviteCode;
        this.etPhone = etPhone;
        this.ivImageCode = ivImageCode;
        this.rlBack = rlBack;
        this.tvForGetPass = tvForGetPass;
        this.tvGetCode = tvGetCode;
        this.tvGoLogin = tvGoLogin;
        this.tvRegister = tvRegister;
        this.tvYinsi = tvYinsi;
        this.tvYonghu = tvYonghu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root is detached and its
        // layout params come only from the layout file.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachment off so LayoutInflater returns the layout root itself instead of
        // the parent. The optional addView then attaches it, and bind still starts from the right
        // view.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one leaves the block and is reported below.
        int id;
        // Lookups run in this fixed order, so when several views are missing only the first in the
        // sequence is reported. For example, with both ed_password and tv_yonghu absent, the
        // message names ed_password, and tv_yonghu goes unchecked.
        missingId: {
            id = R.id.chckBox;
            CheckBox chckBox = (CheckBox) rootView.findViewById(id);
            if (chckBox == null) {
                break missingId;
            }

            id = R.id.ed_password;
            EditText edPassword = (EditText) rootView.findViewById(id);
            if (edPassword == null) {
                break missingId;
            }

            // IDs are matched exactly as declared, mixed case included, so the layout must use
            // et_Code, etInviteCode and iv_imageCode verbatim for these lookups to succeed.
            id = R.id.et_Code;
            EditText etCode = (EditText) rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_image_code;
            EditText etImageCode = (EditText) rootView.findViewById(id);
            if (etImageCode == null) {
                break missingId;
            }

            id = R.id.etInviteCode;
            EditText etInviteCode = (EditText) rootView.findViewById(id);
            if (etInviteCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = (EditText) rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv_imageCode;
            ImageView ivImageCode = (ImageView) rootView.findViewById(id);
            if (ivImageCode == null) {
                break missingId;
            }

            // The rl_back ID comes from a second R class rather than this module's R, so the back
            // container must carry that class's ID to be found.
            id = com.wuyuxx.xxul.R.id.rl_back;
            RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.tv_forGetPass;
            TextView tvForGetPass = (TextView) rootView.findViewById(id);
            if (tvForGetPass == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = (TextView) rootView.findViewById(id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_goLogin;
            TextView tvGoLogin = (TextView) rootView.findViewById(id);
            if (tvGoLogin == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView tvRegister = (TextView) rootView.findViewById(id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tv_yinsi;
            TextView tvYinsi = (TextView) rootView.findViewById(id);
            if (tvYinsi == null) {
                break missingId;
            }

            id = R.id.tv_yonghu;
            TextView tvYonghu = (TextView) rootView.findViewById(id);
            if (tvYonghu == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The root cast here happens last,
            // after all child views are confirmed.
            return new ActivityRegisterBinding((LinearLayout) rootView, chckBox, edPassword, etCode, etImageCode,
                    etInviteCode, etPhone, ivImageCode, rlBack, tvForGetPass, tvGetCode, tvGoLogin, tvRegister, tvYinsi,
                    tvYonghu);
        }
        // Builds the full package:type/entry resource name of the failing ID for the exception
        // message. Resources throws NotFoundException instead if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
