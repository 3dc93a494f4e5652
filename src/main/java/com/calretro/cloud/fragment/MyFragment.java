/*
 * Shows the "my" tab: a picture or two-character text avatar, real name, organisation name, an
 * app-version line with a red badge, and menu rows that open settings or profile, dial the service
 * phone or go to the app store, while six rows only show a not-open toast. addData sends two
 * independent requests, profile and latest version, and fills the views from their callbacks. It
 * runs on every onResume and whenever a HomeRefresh event with position 5 arrives. The callbacks
 * write to views bound in initView, which runs from onActivityCreated ahead of onResume and also
 * registers for events that onDestroy unregisters.
 */
package com.calretro.cloud.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.InfoActivity;
import com.calretro.cloud.activity.SettingActivity;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.dialog.BottomDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.HomeRefresh;
import com.calretro.cloud.model.ResultVersionBean;
import com.calretro.cloud.model.UserPersonBo;
import com.calretro.cloud.model.UserPersonVo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.MainTopParams;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.StorageUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.UnauthorizedManager;
import com.calretro.cloud.utils.VersionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFragment extends Fragment implements View.OnClickListener {


    View myView;
    private LinearLayout mLinStatusBar;
    private ImageView mIvSetting;
    private LinearLayout mLinInfo;
    private LinearLayout mLinBulletin;
    private LinearLayout mLinPushmoney;
    private LinearLayout mLinSubscription;
    private LinearLayout mLinCard;
    private LinearLayout mLinOption;
    private LinearLayout mLinFeedback;
    private LinearLayout mLinCall;
    private TextView mTvPhone;
    Dialog dialog;
    /**
     * Created on the first click of the call row and reused by later clicks.
     */
    BottomDialog bottomDialog;
    private LinearLayout mLinUpdata;

    /**
     * Red badge, visible only when the server version compares newer than the installed one.
     */
    private TextView tvRedVersion;
    private TextView tvVersion;
    /**
     * Text avatar shown in place of mIvHead when the profile has no image URL.
     */
    private TextView tvUserHead;
    private ImageView mIvHead;
    private TextView mTvName;
    private TextView mTvOrg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means the root's layout params are not resolved against container and
        // nothing is attached here.
        myView = inflater.inflate(R.layout.fragment_my, null);
        return myView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both utilities get the activity before initView, so they are set up before any click or
        // callback of this fragment runs.
        PromptUtils.init(getActivity());
        StorageUtils.initSharePreferences(getActivity());
        initView();
    }


    /**
     * Delivered on the main thread; only position 5 reloads the profile and version, and any other
     * position is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(final HomeRefresh bus) {
        if (bus.getPos() == 5) {
            addData();
        }
    }

    private void initView() {
        // EventBus throws when an already registered subscriber registers again, and
        // onActivityCreated can run again on the same instance after its view is recreated, since
        // onDestroy has not unregistered it yet.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvUserHead = (TextView) myView.findViewById(R.id.tv_user_head);
        tvRedVersion = (TextView) myView.findViewById(R.id.tv_red_version);
        tvVersion = (TextView) myView.findViewById(R.id.tv_version);

        mLinStatusBar = myView.findViewById(R.id.lin_status_bar_top);
        mIvSetting = myView.findViewById(R.id.iv_setting);
        mLinInfo = myView.findViewById(R.id.lin_info);
        mLinBulletin = myView.findViewById(R.id.lin_bulletin);
        mLinPushmoney = myView.findViewById(R.id.lin_pushmoney);
        mLinSubscription = myView.findViewById(R.id.lin_subscription);
        mLinCard = myView.findViewById(R.id.lin_card);
        mLinOption = myView.findViewById(R.id.lin_option);
        mLinFeedback = myView.findViewById(R.id.lin_feedback);
        mLinCall = myView.findViewById(R.id.lin_call);
        mTvPhone = myView.findViewById(R.id.tv_phone);
        mLinUpdata = myView.findViewById(R.id.lin_updata);
        mIvHead = myView.findViewById(R.id.iv_head);
        mTvName = myView.findViewById(R.id.tv_name);
        mTvOrg = myView.findViewById(R.id.tv_org);
        //设置顶部按钮高度
        mLinStatusBar.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_color));
        MainTopParams.getLayoutParams(getActivity(), mLinStatusBar);
        mIvSetting.setOnClickListener(this);
        mLinInfo.setOnClickListener(this);
        mLinBulletin.setOnClickListener(this);
        mLinPushmoney.setOnClickListener(this);
        mLinSubscription.setOnClickListener(this);
        mLinCard.setOnClickListener(this);
        mLinOption.setOnClickListener(this);
        mLinFeedback.setOnClickListener(this);
        mLinCall.setOnClickListener(this);
        mLinUpdata.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting:
                ActivityUtils.showActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.lin_info:
                ActivityUtils.showActivity(getActivity(), InfoActivity.class);
                break;
            case R.id.lin_bulletin:
                PromptUtils.showToast("暂未开放", 1000);
                break;
            case R.id.lin_pushmoney:
                PromptUtils.showToast("暂未开放", 1000);
                break;
            case R.id.lin_subscription:
                PromptUtils.showToast("暂未开放", 1000);
                break;
            case R.id.lin_card:
                PromptUtils.showToast("暂未开放", 1000);
                break;
            case R.id.lin_option:
                PromptUtils.showToast("暂未开放", 1000);
                break;
            case R.id.lin_feedback:
                PromptUtils.showToast("暂未开放", 1000);
                break;
            case R.id.lin_call:
                //弹出底部弹框，得到服务电话并拨打电话
                String phoneNum = mTvPhone.getText().toString();
                // A one-item list, so position 0 in the listener is always this number.
                List<String> list = new ArrayList<>();
                list.add(phoneNum);
                if (bottomDialog == null){
                    bottomDialog = new BottomDialog();
                }
                dialog = bottomDialog.showDialog(list, getActivity(), getString(R.string.service_phone), "");
                //监听位置
                bottomDialog.setMessageListener(new BottomDialog.OnclickMessageSystem() {
                    @Override
                    public void OnClick(List<String> mlist, int position) {
                        if (position == 0){
                            callPhone(phoneNum);
                        }
                    }
                });
                break;
            case R.id.lin_updata:
                // 跳转到应用市场
                VersionUtils.checkUpDataAppStore(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GlideUtils.init(getActivity());
        // Fetched again each time the fragment returns to the foreground, for example after
        // SettingActivity or InfoActivity closes.
        addData();
    }

    /**
     * Content of the last profile response with code 200; each later success overwrites it.
     */
    UserPersonVo.ContentDTO contentDTO;

    /**
     * Builds a UserPersonBo from three Config constants, sends it as JSON, then enqueues the
     * version request; both run asynchronously and their callbacks may arrive in either order.
     */
    private void addData() {
        UserPersonBo bo = new UserPersonBo(Config.MENUCATEGORY, Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE);
        RetrofitManager.getDefault().requestUserPerson(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<UserPersonVo>() {
            @Override
            public void onResponse(Call<UserPersonVo> call, Response<UserPersonVo> response) {
                //判断系统异常
                if (response.body() == null) {
                    // Retrofit gives a null body when the HTTP response is not successful or has
                    // no content, so this covers transport-level errors.
                    PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                } else {
                    // The code is handed on before the success check, so every non-null response's
                    // code reaches it, including 200.
                    UnauthorizedManager.unauthorizedoverdue(getActivity(), response.body().getCode());
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    } else {
                        contentDTO = response.body().getContent();
                        // With no image URL the text avatar replaces the image view; both
                        // visibilities are set because an earlier response may have shown the
                        // other one.
                        if (TextUtils.isEmpty(contentDTO.getImageUrl())) {
                            tvUserHead.setVisibility(View.VISIBLE);
                            mIvHead.setVisibility(View.GONE);
                            // Longer names keep only their last two characters, e.g. "Alexander"
                            // has length 9, substring(7, 9) gives "er"; names of two characters or
                            // fewer are shown whole.
                            int len = contentDTO.getUserName().length();
                            if (len > 2) {
                                tvUserHead.setText(contentDTO.getUserName().substring(len - 2, len));
                            } else {
                                tvUserHead.setText(contentDTO.getUserName());
                            }
                        } else {
                            // Glide is only prepared and the picture loaded while the fragment is
                            // still attached to an activity.
                            if (getActivity() != null) {
                                GlideUtils.init(getActivity());
                                tvUserHead.setVisibility(View.GONE);
                                mIvHead.setVisibility(View.VISIBLE);
                                GlideUtils.loadDefaultCorners(mIvHead, contentDTO.getImageUrl());
                            }
                        }
                        // The real name comes from the response, but the organisation name comes
                        // from locally stored SharedUtils data.
                        mTvName.setText(contentDTO.getRealName());
                        //机构名称
                        mTvOrg.setText(SharedUtils.getOrgName());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserPersonVo> call, Throwable t) {
                // Network or parsing failures of the profile request go to ToastMessageUtil; the
                // views keep their previous contents.
                ToastMessageUtil.failMessage(t);
            }
        });

        //APP版本升级
        RetrofitManager.getDefault().requestAppVersion(Config.CHANNELREQUESETTYPE, "1", getVersionName(getContext())).enqueue(new Callback<ResultVersionBean>() {
            // The request carries the channel constant, "1" and the installed version name taken
            // from getVersionName.
            @Override
            public void onResponse(Call<ResultVersionBean> call, Response<ResultVersionBean> response) {
                // The badge logic runs only when the body, its content and a non-empty server
                // version are all present; anything less falls to the else branch.
                if (response.body() != null && response.body().getContent() != null && !TextUtils.isEmpty(response.body().getContent().getVersion())) {
                    // A null local version, from a failed package lookup, leaves the version views
                    // unchanged.
                    if (getVersionName(getContext()) != null) {//本地版本
                        // The versions are compared part by part as numbers, using the leading
                        // digits of each part. For example, "1.2.3" is newer than "1.2.0", so the
                        // red badge is shown.
                        if (VersionUtils.compareVersion(response.body().getContent().getVersion(), getVersionName(getContext())) > 0) {
                            tvRedVersion.setVisibility(View.VISIBLE);
                            tvVersion.setText("检测到有新版本");
                        } else {
                            tvRedVersion.setVisibility(View.GONE);
                            tvVersion.setText("已是最新版本 v" + getVersionName(getContext()));
                        }
                    }
                } else {
                    // With no usable server version the app is treated as up to date; the local
                    // version is shown only when known, and the badge is hidden either way.
                    if (getVersionName(getContext()) != null) {
                        tvVersion.setText("已是最新版本 v" + getVersionName(getContext()));
                    }
                    tvRedVersion.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResultVersionBean> call, Throwable t) {
                // A failed version request shows the throwable's message for 1000 ms and leaves
                // the version line unchanged.
                PromptUtils.showToast(t.getMessage(), 1000);
            }
        });
    }

    //拨打电话
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and waits for the user to place
        // the call, so no call permission is required.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The shown text is appended unchanged, so any spaces or dashes in it end up in the tel:
        // URI.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering HomeRefresh events
        // to this instance.
        EventBus.getDefault().unregister(this);
    }


    //获取本地版本名
    public static String getVersionName(Context mContext) {
        String versionName = null;
        try {
            PackageManager pm = mContext.getPackageManager();
            try {
                PackageInfo pi = pm.getPackageInfo("com.calretro.cloud", 0);
                versionName = pi.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
