/*
 * Shows the manage tab: it inflates its layout with no parent and, once the activity exists,
 * prepares PromptUtils with it and lets MainTopParams size the top status-bar strip.
 */
package com.calretro.cloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.calretro.cloud.R;
import com.calretro.cloud.utils.MainTopParams;
import com.calretro.cloud.utils.PromptUtils;

public class ManageFragment extends Fragment {
    private LinearLayout mLinStatusBar;


    View manageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the layout is not attached here and its root layout params are not
        // resolved against container; the fragment manager attaches the returned view itself.
        manageView = inflater.inflate(R.layout.fragment_manage, null);
        return manageView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PromptUtils.init(getActivity());
        initView();
    }

    private void initView() {
        mLinStatusBar = manageView.findViewById(R.id.lin_status_bar_top);
        //设置看板高度
        MainTopParams.getLayoutParams(getActivity(), mLinStatusBar);
    }
}
