/*
 * Builds a fixed two-section menu of work entries, shows it in a vertical RecyclerView and opens a
 * screen for each tapped entry. onCreateView inflates the layout into workView, and
 * onActivityCreated then runs initView, which needs that view to find its children. initView fills
 * a list of WorkListVo sections, each holding WorkVo entries made of a label and a mipmap icon,
 * and hands the list to WorkListAdapter. The adapter reports a tap as a section index and an entry
 * index, and the listener maps each pair to an activity, so the dispatch checks rely on the order
 * in which entries are added.
 */
package com.calretro.cloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.approve.WorkflowDisposeListActivity;
import com.calretro.cloud.activity.customer.CustomerListActivity;
import com.calretro.cloud.activity.customer.business.BusinessListActivity;
import com.calretro.cloud.activity.customer.department.DeparmentListActivity;
import com.calretro.cloud.activity.customer.department.DeviceListActivity;
import com.calretro.cloud.activity.customer.followup.FollowUpListActivity;
import com.calretro.cloud.activity.customer.linkman.LinkmanListActivity;
import com.calretro.cloud.activity.customer.signin.SignInActivity;
import com.calretro.cloud.adapter.WorkListAdapter;
import com.calretro.cloud.model.WorkListVo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.MainTopParams;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作页面
 */

public class WorkFragment extends Fragment {
    /**
     * Set in onCreateView and read by initView; it is null until the view has been created.
     */
    View workView;
    private RecyclerView mRvWork;
    WorkListAdapter workListAdapter;
    private LinearLayout mLinStatusBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent view, so nothing is attached here; the returned root becomes the
        // fragment's view.
        workView = inflater.inflate(R.layout.fragment_work, null);

        return workView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView in the fragment lifecycle, so workView is already set when
        // initView looks up its children.
        PromptUtils.init(getActivity());
        initView();
    }

    private void initView() {
        // Outer list of sections; a section's index in this list is the fatherPosition the tap
        // listener receives.
        List<WorkListVo> list = new ArrayList<>();
        List<WorkListVo.WorkVo> list1 = new ArrayList<>();
        // Section 0: the order of these three entries gives positions 0 to 2, which the listener
        // maps to pageNo 1 to 3.
        WorkListVo.WorkVo workVo0 = new WorkListVo.WorkVo("待我审批", R.mipmap.ebei_work_dwsp);
        WorkListVo.WorkVo workVo1 = new WorkListVo.WorkVo("已处理", R.mipmap.ebei_work_ycl);
        WorkListVo.WorkVo workVo2 = new WorkListVo.WorkVo("我发起的", R.mipmap.ebei_work_wfqd);
        list1.add(workVo0);
        list1.add(workVo1);
        list1.add(workVo2);
        WorkListVo workListVo = new WorkListVo("审批待办", list1);
        list.add(workListVo);

        List<WorkListVo.WorkVo> list2 = new ArrayList<>();
        // Section 1: seven entries at positions 0 to 6, each mapped below to its own list or
        // sign-in screen, so reordering them here changes which screen a tap opens.
        WorkListVo.WorkVo workVo3 = new WorkListVo.WorkVo("客户管理", R.mipmap.ebei_work_khgl);
        WorkListVo.WorkVo workVo4 = new WorkListVo.WorkVo("跟进记录", R.mipmap.ebei_work_gjjl);
        WorkListVo.WorkVo workVo5 = new WorkListVo.WorkVo("科室管理", R.mipmap.ebei_work_ksgl);
        WorkListVo.WorkVo workVo6 = new WorkListVo.WorkVo("商机管理", R.mipmap.ebei_work_sjgl);
        WorkListVo.WorkVo workVo7 = new WorkListVo.WorkVo("联系人", R.mipmap.ebei_work_lxr);
        WorkListVo.WorkVo workVo8 = new WorkListVo.WorkVo("在用设备", R.mipmap.ebei_work_zysb);
        WorkListVo.WorkVo workVo9 = new WorkListVo.WorkVo("签到打卡", R.mipmap.ebei_work_qddk);
        list2.add(workVo3);
        list2.add(workVo4);
        list2.add(workVo5);
        list2.add(workVo6);
        list2.add(workVo7);
        list2.add(workVo8);
        list2.add(workVo9);
        WorkListVo workListVo1 = new WorkListVo("销售常用", list2);
        list.add(workListVo1);
        mLinStatusBar = workView.findViewById(R.id.lin_status_bar_top);
        MainTopParams.getLayoutParams(getActivity(), mLinStatusBar);
        mRvWork = workView.findViewById(R.id.rv_work);
        workListAdapter = new WorkListAdapter(list, getActivity());
        // The adapter is set on the RecyclerView that RecyclerUtil returns for mRvWork.
        RecyclerView recyclerView = RecyclerUtil.getRecyclerVertical(mRvWork, getActivity());
        recyclerView.setAdapter(workListAdapter);
        // Each tap is checked against every pair below; a pair with no branch, such as a section 1
        // position past 6, opens nothing.
        workListAdapter.setMessageListener(new WorkListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int fatherPosition, int position) {
                // In section 0 the pageNo is the position plus one: tapping the second entry gives
                // fatherPosition 0 and position 1, which matches the next branch and opens
                // WorkflowDisposeListActivity with pageNo 2.
                if (fatherPosition == 0 && position == 0) {
                    // Each branch builds its own Bundle, so extras never carry over from one tap
                    // to the next.
                    Bundle bundle = new Bundle();
                    bundle.putInt("pageNo", 1);
                    ActivityUtils.showActivity(getActivity(), WorkflowDisposeListActivity.class, bundle);
                }
                if (fatherPosition == 0 && position == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("pageNo", 2);
                    ActivityUtils.showActivity(getActivity(), WorkflowDisposeListActivity.class, bundle);
                }
                if (fatherPosition == 0 && position == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("pageNo", 3);
                    ActivityUtils.showActivity(getActivity(), WorkflowDisposeListActivity.class, bundle);
                }
                // The sales entries pass an empty bundle; sign-in below passes "from".
                if (fatherPosition == 1 && position == 0) {
                    Bundle bundle = new Bundle();
                    ActivityUtils.showActivity(getActivity(), CustomerListActivity.class, bundle);
                }
                if (fatherPosition == 1 && position == 1) {
                    Bundle bundle = new Bundle();
                    ActivityUtils.showActivity(getActivity(), FollowUpListActivity.class, bundle);
                }
                if (fatherPosition == 1 && position == 2) {
                    Bundle bundle = new Bundle();
                    ActivityUtils.showActivity(getActivity(), DeparmentListActivity.class, bundle);
                }
                if (fatherPosition == 1 && position == 3) {
                    Bundle bundle = new Bundle();
                    ActivityUtils.showActivity(getActivity(), BusinessListActivity.class, bundle);
                }
                if (fatherPosition == 1 && position == 4) {
                    Bundle bundle = new Bundle();
                    ActivityUtils.showActivity(getActivity(), LinkmanListActivity.class, bundle);
                }
                if (fatherPosition == 1 && position == 5) {
                    Bundle bundle = new Bundle();
                    ActivityUtils.showActivity(getActivity(), DeviceListActivity.class, bundle);
                }
                if (fatherPosition == 1 && position == 6) {
                    //在线签到
                    // The sign-in screen reads "from" when it signs in, so it is given one.
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "home");
                    ActivityUtils.showActivity(getActivity(), SignInActivity.class, bundle);
                }
            }
        });
    }
}
