/*
 * Subclass fragments get a view built from a layout id, ButterKnife-bound fields, a snapshot of
 * the current user and a loading dialog made on first use. Teardown runs in onDestroyView, which
 * dismisses the dialog and unbinds the fields before the view goes, so subclasses need no cleanup
 * of their own.
 */
package com.pelrivia.secondmoveliveproject.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.pelrivia.secondmoveliveproject.dialog.LoadingUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the ButterKnife fragments: inflates getLayoutId(), binds, loads the current user, then
 * initData() and initView().
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Read again each time onCreateView runs, so it is set before initData and initView can use
     * it.
     */
    protected UserDataBean userDataBean;
    /**
     * Unbound in onDestroyView; it stays null if inflation or binding never ran, which is why that
     * call is null-checked.
     */
    private Unbinder unbinder;
    /**
     * Null until the first showLoading, then kept and reused; hideLoading relies on the null
     * check.
     */
    private LoadingUtils loadingUtils;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before the hooks so the annotated view fields are already set when
        // they run.
        unbinder = ButterKnife.bind(this, view);
        userDataBean = BaseActivity.loadUser(requireContext());
        // initData runs before initView here, the reverse of BaseNewFragment.
        initData();
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    public void showLoading() {
        // Returns without showing anything while detached, since the dialog needs the host
        // activity.
        if (getActivity() == null) return;
        if (loadingUtils == null) loadingUtils = new LoadingUtils(getActivity());
        loadingUtils.showLoadingDialog();
    }

    public void hideLoading() {
        if (loadingUtils != null) loadingUtils.dismissLoadingDialog();
    }
}
