/*
 * Runs the subclass hooks once per view creation, after the subclass has inflated its own view. It
 * also adds the status bar height to a view's top padding and shows or hides a loading dialog.
 */
package com.pelrivia.secondmoveliveproject.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelrivia.secondmoveliveproject.dialog.LoadingUtils;

/**
 * Base of the view-binding fragments: they inflate their own view; then initView(), initListener(),
 * initData().
 */
public abstract class BaseNewFragment extends Fragment {
    private LoadingUtils loadingUtils;

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * The hooks run here rather than in onCreateView, so the view already exists when they run.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    /**
     * Each call adds the height again, so calling it twice on one view doubles the padding.
     * Example: top padding 8px with a 24px status bar gives 32px.
     */
    public void setTopPadding(View v) {
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop() + BaseActivityNew.statusBarHeight(v.getContext()), v.getPaddingRight(), v.getPaddingBottom());
    }

    /**
     * No title is set, unlike BaseActivityNew.showLoading(String).
     */
    public void showLoading() {
        if (getActivity() == null) return;
        if (loadingUtils == null) loadingUtils = new LoadingUtils(getActivity());
        loadingUtils.showLoadingDialog();
    }

    public void hideLoading() {
        if (loadingUtils != null) loadingUtils.dismissLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
    }
}
