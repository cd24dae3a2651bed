/*
 * Base fragment that binds ButterKnife views and registers with EventBus and routing once its view
 * exists, and undoes both in onDestroyView. It calls resumeInitData on the first onResume and
 * afterwards whenever setUserVisibleHint reports the fragment as visible, which suits pages in a
 * pager. It also keeps one reusable loading dialog and offers toast helpers.
 */
package com.velvara.common.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvara.common.R;
import com.velvara.common.arouter.RouterManager;
import com.velvara.common.bean.MessageEvent;
import com.velvara.common.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends Fragment {

    /**
     * True until the first onResume, so visibility hints that arrive earlier do not run
     * resumeInitData before the first resume.
     */
    private boolean isFirstVisible = true;
    private Unbinder mUnbinder;
    protected Dialog mRefreshDialog;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // Registered on each view creation and unregistered in onDestroyView, so a fragment whose
        // view is recreated registers again without a duplicate registration.
        EventBus.getDefault().register(this);
        RouterManager.injectRouter(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: a pager page shown a second time gets hint true with the flag already false, so
        // its data reloads; later onResume calls do not reload it again.
        if (isVisibleToUser && !isFirstVisible) {
            resumeInitData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstVisible) {
            isFirstVisible = false;
            resumeInitData();
        }
    }

    /**
     * Hook for subclasses to load or refresh data; empty by default.
     */
    protected void resumeInitData() {

    }

    /**
     * 显示对话框
     */
    public void showDialog() {
        // The dialog is created once by DialogUtils and reused, and later calls only show it
        // again.
        if (mRefreshDialog == null) {
            mRefreshDialog = DialogUtils.showRefreshDialog(getActivity(), null);
        } else {
            mRefreshDialog.show();
        }
    }

    /**
     * 关闭对话框
     */
    protected void dismissDialog() {
        // Does nothing if showDialog was never called.
        if (mRefreshDialog != null) {
            mRefreshDialog.dismiss();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mRefreshDialog != null) {
            mRefreshDialog.dismiss();
            mRefreshDialog = null;
        }
    }

    protected void showToastMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    protected void showToastMessage(@StringRes int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showCenterTitleToast(String str, String title) {
        // Builds a centred custom toast from R.layout.toast_layout with the title shown, while
        // showCenterToast hides the title; both need an attached fragment because getActivity
        // supplies the context.
        Toast toast = new Toast(getActivity());
        View toastview = LayoutInflater.from(getActivity()).inflate(R.layout.toast_layout, null);
        TextView content = (TextView) toastview.findViewById(R.id.content);
        content.setText(str);
        TextView titleTextView = (TextView) toastview.findViewById(R.id.title);
        titleTextView.setText(title);
        titleTextView.setVisibility(View.VISIBLE);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastview);
        toast.show();
    }

    public void showCenterToast(String str) {
        Toast toast = new Toast(getActivity());
        View toastview = LayoutInflater.from(getActivity()).inflate(R.layout.toast_layout, null);
        TextView content = (TextView) toastview.findViewById(R.id.content);
        content.setText(str);
        TextView titleTextView = (TextView) toastview.findViewById(R.id.title);
        titleTextView.setVisibility(View.GONE);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastview);
        toast.show();
    }


}
