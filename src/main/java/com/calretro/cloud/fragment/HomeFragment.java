/*
 * Drives the home screen. On each resume it sends three independent Retrofit requests: a home
 * summary (workflow count, top system message, organisations, recent orders and messages), an
 * organisation whitelist, and the menu grid. Each callback fills its own views. Views and
 * listeners are bound once in initView after the activity exists, and addData then rebuilds the
 * adapters from fresh data. EventBus HomeRefresh events either reload the data or open a scanned
 * bid link in a web page. Menu taps are routed either to a placeholder activity or through
 * ARouter, depending on the item type, its key and whether the stored org id appears in the
 * whitelist.
 */
package com.calretro.cloud.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretro.cloud.MainActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.AgentWebActivity;
import com.calretro.cloud.activity.approve.WorkflowDisposeListActivity;
import com.calretro.cloud.activity.home.MessageListActivity;
import com.calretro.cloud.activity.home.NothingsSaleActivity;
import com.calretro.cloud.activity.order.OrderDetailActivity;
import com.calretro.cloud.activity.order.OrderListActivity;
import com.calretro.cloud.adapter.CommentAdapter;
import com.calretro.cloud.adapter.home.HomeMessageAdapter;
import com.calretro.cloud.adapter.home.HomeOrderAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.dialog.HomeChooseOrgBottomDialog;
import com.calretro.cloud.interfacelistener.ScrollViewListener;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.ArticleListBean;
import com.calretro.cloud.model.ChangeOrgBean;
import com.calretro.cloud.model.HomeListBo;
import com.calretro.cloud.model.HomeListVo;
import com.calretro.cloud.model.HomeRefresh;
import com.calretro.cloud.model.ModelHomeEntrance;
import com.calretro.cloud.model.ResultMenusBean;
import com.calretro.cloud.model.ResultWhiteListVo;
import com.calretro.cloud.model.bid.ScanJsonValue;
import com.calretro.cloud.ui.ObservableScrollView;
import com.calretro.cloud.ui.RelativeSwitcherView;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.MainTopParams;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ScanUtils;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.StatusBarHeight;
import com.calretro.cloud.utils.StorageUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.libzxing.zxing.activity.CaptureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment  {
    /**
     * Caps the menu grid at ten cells: the first nine server menus plus the locally added "more"
     * entry. With the 5-column grid that is two full rows.
     */
    public static final int HOME_ENTRANCE_PAGE_SIZE = 10;
    /**
     * Rebuilt on each successful home response. The entry with id 1 carries the pending workflow
     * count as text, and the entry with id 2 carries the top system message title. The switcher
     * click handler branches on that id.
     */
    List<ArticleListBean> listInform;

    View homeView;
    private ImageView ivHomeOrg;
    private LinearLayout linApprove;
    private LinearLayout homeEntranceLayout;
    private ViewPager entranceViewPager;
    private LinearLayout linPoint;
    private LinearLayout linOrderMore;
    private LinearLayout linMessageMore;
    private RecyclerView mRvHomeOrder;
    private RecyclerView rvHomeMessage;
    private RelativeLayout relMessage;
    private RxPermissions rxPermissions;
    HomeOrderAdapter homeOrderAdapter;
    HomeMessageAdapter homeMessageAdapter;
    private ImageView ivMessage;
    private TextView tvMessageCount;
    private ImageView ivBid;
    private LinearLayout mLinStatusBar;
    RelativeSwitcherView relativeSwitcherView;
    /**
     * Replaced on each home response. The org picker opens only when it holds more than one entry,
     * and the picked dialog position indexes straight into it, so the dialog's text list must be
     * built from it in the same order.
     */
    List<HomeListVo.ContentDTO.OrgInfosDTO> belongsOrgInfoListDTO; //用户所有机构信息
    /**
     * Created lazily once and used only to register the pick/cancel listener; the dialog actually
     * shown is the one returned by the static showDialog call and kept in the dialog field.
     */
    HomeChooseOrgBottomDialog bottomDialog;
    Dialog dialog;
    private TextView tvHomeOrgName;
    private LinearLayout mLinHomeTop;
    private LinearLayout mLinHomeTopBg;
    private LinearLayout mLinSrc;
    ObservableScrollView mSvHome;
    private RecyclerView rvHomeBanner;
    CommentAdapter commentAdapter;
    private List<ModelHomeEntrance> homeEntrances;
    /**
     * 扫码后的字符串
     */
    ScanJsonValue scanJsonValue;
    boolean isfirst = true;
    /**
     * Replaced by the response lists in addData; the item click handlers read these fields by
     * adapter position, so they must stay the same lists the adapters were built with.
     */
    List<HomeListVo.ContentDTO.SellOrderInfosDTO> mlistOrder = new ArrayList<>();
    List<HomeListVo.ContentDTO.UserMessageVOSDTO> showVODTOS = new ArrayList<>();

    /**
     * 菜单数据
     */
    private List<ResultMenusBean.ContentDTO.MenusDTO.MainDTO> resultMenusBeanList;
    /**
     * Starts empty, so the menu handler treats the current organisation as not whitelisted until
     * the whitelist request succeeds at least once.
     */
    List<ResultWhiteListVo.ContentDTO> mlistWhiteList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout params are not resolved against a
        // container; the view is kept for the findViewById calls in initView.
        homeView = inflater.inflate(R.layout.fragment_home, null);
        return homeView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        // Shared preferences and the prompt helper are bound to the activity before initView and
        // the first addData, which read stored org values and may show toasts.
        StorageUtils.initSharePreferences(getActivity());
        PromptUtils.init(getActivity());
        initView();
    }



    @Override
    public void onResume() {
        super.onResume();
        // addData runs on every resume, including the first display right after onActivityCreated,
        // so the home data reloads whenever the fragment comes back to the front.
        addData();
    }

    /**
     * 接收EventBus消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(final HomeRefresh bus) {
        // Position 1 with no scan value means a plain reload. Otherwise only a non-empty scan
        // value does anything; for example, position 2 with an empty scan value is ignored.
        if (bus.getPos() == 1 && TextUtils.isEmpty(bus.getScanValue())) {
            addData();
        } else {
            if (!TextUtils.isEmpty(bus.getScanValue())) {
                Bundle bundle = new Bundle();
                boolean isAdd = false;

                // Scan links are classified by substring: "apply?tenderId" opens the quotation
                // page with isAdd false, and "apply?signInId" opens the sign-in page with isAdd
                // true. Any other link shows a toast and stops without opening anything.
                if (bus.getScanValue().contains("apply?tenderId")) {
                    bundle.putString("title", "项目报价");
                } else if (bus.getScanValue().contains("apply?signInId")) {
                    bundle.putString("title", "评标签到");
                    isAdd = true;
                } else {
                    PromptUtils.showToast("链接异常", 1000);
                    return;
                }

                // The scanned link is expected to already carry a query string, because
                // "&userInfo=" is appended directly; for example "…apply?tenderId=7" becomes
                // "…apply?tenderId=7&userInfo=<params>".
                String url = bus.getScanValue() + "&userInfo=" + ScanUtils.getScanParams(isAdd);
                bundle.putString("url", url);
                ActivityUtils.showActivity(getActivity(), AgentWebActivity.class, bundle);

            }
        }

    }

    /**
     * 请求相机权限
     */
    private void checkPermission() {
        // RxPermissions emits true only when the camera permission is granted; a denial emits
        // false and nothing happens.
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        gotoScan();
                    }
                });
    }

    /**
     * 去扫描
     */
    private void gotoScan() {
        //跳转扫码页面
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // Started through the host activity rather than the fragment, so the scan result is
        // delivered to the activity's onActivityResult under MainActivity.REQUEST_SCAN, not to
        // this fragment.
        getActivity().startActivityForResult(intent, MainActivity.REQUEST_SCAN);


    }



    /**
     * Returns "" for null or empty input and for any exception. Otherwise the bytes (platform
     * default charset) are Base64-encoded with DEFAULT flags, which wraps lines and adds a
     * trailing newline, and the result is then URL-encoded.
     */
    public static String urlEncoded(String param) {
        if (param == null || param.equals("")) {
            return "";
        }
        try {
            // Worked example: "ab" encodes to "YWI=" plus a newline, and URLEncoder then turns "="
            // and the newline into "%3D" and "%0A", giving "YWI%3D%0A"; "+" and "/" would likewise
            // become "%2B" and "%2F".
            String str = Base64.encodeToString(param.getBytes(), Base64.DEFAULT);

            /**
             * JAVA中的URLEncoder.encoder方法用于将一个字符串转换成URL编码字符串。
             * 众所周知，URL中不能出现非法字符，如空格、尖括号等，URLEncoder转换的结果实际上是将非法字符转换成%加上十六进制数来表示的。
             * */
            str = URLEncoder.encode(new String(str.getBytes(), "UTF-8"), "UTF-8");
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    private void initView() {
        // EventBus throws if the same subscriber registers twice, and initView can run again on
        // this instance when its view is recreated, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rxPermissions = new RxPermissions(getActivity());
        relativeSwitcherView = homeView.findViewById(R.id.relativeSwitcherView);
        tvHomeOrgName = homeView.findViewById(R.id.tv_home_orgname);
        relMessage = homeView.findViewById(R.id.rel_message);
        ivHomeOrg = homeView.findViewById(R.id.iv_home_org);
        linApprove = homeView.findViewById(R.id.lin_approve);
        homeEntranceLayout = homeView.findViewById(R.id.home_entrance);
        entranceViewPager = homeView.findViewById(R.id.main_home_entrance_vp);
        linPoint = homeView.findViewById(R.id.lin_point);
        linOrderMore = homeView.findViewById(R.id.lin_order_more);
        linMessageMore = homeView.findViewById(R.id.lin_message_more);
        ivMessage = homeView.findViewById(R.id.iv_message);
        tvMessageCount = homeView.findViewById(R.id.tv_message_count);
        ivBid = homeView.findViewById(R.id.iv_bid);
        mLinStatusBar = homeView.findViewById(R.id.lin_status_bar_top);
        MainTopParams.getLayoutParams(getActivity(), mLinStatusBar);
        //init recycle
        mRvHomeOrder = homeView.findViewById(R.id.rv_home_order);
        rvHomeMessage = homeView.findViewById(R.id.rv_home_message);
        mSvHome = homeView.findViewById(R.id.sv_home);
        //顶部容器
        mLinHomeTop = homeView.findViewById(R.id.lin_home_top);
        mLinHomeTopBg = homeView.findViewById(R.id.lin_home_top_bg);
        mLinSrc = homeView.findViewById(R.id.lin_src);
        //菜单
        rvHomeBanner = homeView.findViewById(R.id.rv_home_banner);

        // resultMenusBeanList is still null here, so the grid starts empty until the menu callback
        // in addData hands the list over with setNewData.
        commentAdapter = new CommentAdapter(R.layout.item_home_entrance, resultMenusBeanList, getActivity());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false);
        rvHomeBanner.setLayoutManager(manager);
        rvHomeBanner.setAdapter(commentAdapter);

        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");

        // Both specs are UNSPECIFIED with size 0, so the top bar is measured at its natural size
        // before any layout pass. Its height is needed both for the content margin below and as
        // the scroll fade distance.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mLinHomeTop.measure(w, h);
        final int height = mLinHomeTop.getMeasuredHeight();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Content is pushed down by the top bar height plus the status bar height so it starts
        // below the overlaid bar; for example, a 150px bar and a 60px status bar give a 210px top
        // margin.
        params.setMargins(0, height + StatusBarHeight.getStatusBarHeight(getActivity()), 0, 0);
        mLinSrc.setLayoutParams(params);

        // Alpha grows linearly with scroll offset t. For example, with height 200 and t 50 the
        // alpha is 50/200*255 = 63.75, truncated to 63. If height is 0, the middle branch can
        // never match (t > 0 and t <= 0), so there is no division by zero.
        mSvHome.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
                //滚动距离在0到顶部高度之间时，白色背景逐渐变为不透明
                if (t <= 0) {
                    mLinHomeTopBg.setBackground(getActivity().getResources().getDrawable(R.mipmap.ebei_home_top_bg));
                } else if (t > 0 && t <= height) {
                    mLinHomeTopBg.setBackgroundColor(Color.argb((int) ((float) t / height * 255), 255, 255, 255));
                } else {
                    mLinHomeTopBg.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                }
            }
        });
        linOrderMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.showActivity(getActivity(), OrderListActivity.class);

            }
        });
        // Opens the message list with msgType "1", the same target as the message icon below.
        linMessageMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("msgType", "1");
                ActivityUtils.showActivity(getActivity(), MessageListActivity.class, bundle);
            }
        });
        // Null items are ignored. Id 1, the workflow count entry, opens the workflow list at page
        // 1. Any other id, which in practice is the top system message entry with id 2, opens the
        // message list with msgType "3".
        relativeSwitcherView.setOnMyClickListener(new RelativeSwitcherView.OnMyClickListener() {
            @Override
            public void clickWhich(ArticleListBean articleListBean) {
                if (articleListBean != null) {
                    if (articleListBean.getArticleId() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("pageNo", 1);
                        ActivityUtils.showActivity(getActivity(), WorkflowDisposeListActivity.class, bundle);

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("msgType", "3");
                        ActivityUtils.showActivity(getActivity(), MessageListActivity.class, bundle);

                    }


                }
            }
        });
        linApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("msgType", "1");
                ActivityUtils.showActivity(getActivity(), MessageListActivity.class, bundle);

            }
        });
        // The bid icon goes through the camera permission request first; the scanner opens only
        // after a grant.
        ivBid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
            }
        });

        // The picker opens only when there is more than one organisation, matching the arrow
        // visibility set in addData. The arrow flips up while the dialog is open and back down on
        // cancel or on a successful switch.
        homeView.findViewById(R.id.lin_org).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (belongsOrgInfoListDTO != null && belongsOrgInfoListDTO.size() > 1) {
                    ivHomeOrg.setImageResource(R.mipmap.ebei_home_choose_org_up);
                    List<String> textList = new ArrayList<>();
                    for (HomeListVo.ContentDTO.OrgInfosDTO orgInfosDTO : belongsOrgInfoListDTO) {
                        textList.add(orgInfosDTO.getOrgName());
                    }
                    if (bottomDialog == null) {
                        bottomDialog = new HomeChooseOrgBottomDialog();
                    }
                    dialog = HomeChooseOrgBottomDialog.showDialog(textList, getActivity(), SharedUtils.getOrgName(), "更换机构");
                    bottomDialog.setMessageListener(new HomeChooseOrgBottomDialog.OnclickMessageSystem() {
                        @Override
                        public void OnClick(List<String> mlist, int position) {
                            // The label shows the picked name right away, before the server
                            // answers; the stored values are written only after a 200 response.
                            tvHomeOrgName.setText(mlist.get(position));
                            String org_id = belongsOrgInfoListDTO.get(position).getOrgId();
                            RetrofitManager.getDefault().requestUpdateOrgname(Config.MENUCATEGORY, Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE, org_id).enqueue(new Callback<ChangeOrgBean>() {

                                @Override
                                public void onResponse(Call<ChangeOrgBean> call, Response<ChangeOrgBean> response) {
                                    if (response.body() != null) {
                                        // A null body is ignored. A code other than 200 shows the
                                        // server's message. Code 200 stores the id and name
                                        // returned by the server, not the picked ones, and then
                                        // reloads.
                                        if (response.body().getCode() != 200) {
                                            PromptUtils.showToast(response.body().getMessage(), 1000);
                                        } else {
                                            ChangeOrgBean.Content content = response.body().getContent();
                                            ivHomeOrg.setImageResource(R.mipmap.ebei_home_choose_org_down);
                                            // commit writes synchronously, so both values are
                                            // persisted before addData reloads the screen with the
                                            // new organisation.
                                            StorageUtils.getSharedPreferences().edit().putString("org_id", content.getOrgId()).commit();
                                            StorageUtils.getSharedPreferences().edit().putString("org_name", content.getOrgName()).commit();
                                            addData();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ChangeOrgBean> call, Throwable t) {
                                    // Network or parsing failures of the switch request are
                                    // reported through ToastMessageUtil; the label keeps the
                                    // picked name.
                                    ToastMessageUtil.failMessage(t);
                                }
                            });

                        }

                        @Override
                        public void OnCancel() {
                            ivHomeOrg.setImageResource(R.mipmap.ebei_home_choose_org_down);
                        }
                    });
                }
            }
        });
    }




    /**
     * Sets the org label from storage, then fires three requests whose callbacks can finish in any
     * order. The menu click listener is set again on each call and reads resultMenusBeanList and
     * mlistWhiteList at tap time, so taps before a callback see the previous values.
     */
    private void addData() {
        tvHomeOrgName.setText(SharedUtils.getOrgName());
        HomeListBo homeListBo = new HomeListBo();
        // Asks the server for two messages and two sell orders, which the two vertical lists below
        // display.
        homeListBo.setShowMessageCount(2);
        homeListBo.setShowSellOrderCount(2);
        RetrofitManager.getDefault().requestHomeList(BeanToJsonUtil.toJson(homeListBo)).enqueue(new Callback<HomeListVo>() {
            @Override
            public void onResponse(Call<HomeListVo> call, Response<HomeListVo> response) {
                // A null body ends the callback, and onFailure is empty, so on any failure the
                // views keep whatever the previous load showed.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 200) {
                    HomeListVo.ContentDTO content = response.body().getContent();
                    listInform = new ArrayList<>();
                    // The workflow entry (id 1) is always added, falling back to "0" when no
                    // workflow block is returned. The message entry (id 2) is added only when a
                    // top message exists, so the switcher gets one or two items.
                    if (content.getWorkflow() != null) {
                        listInform.add(new ArticleListBean(1, content.getWorkflow().getAudittingCount() + ""));
                    } else {
                        listInform.add(new ArticleListBean(1, "0"));
                    }
                    if (content.getSystemTopMessageShowVO() != null) {
                        listInform.add(new ArticleListBean(2, content.getSystemTopMessageShowVO().getTitle()));
                    }
                    relativeSwitcherView.setArticleList(listInform);
                    //获取当前用户的所有组织
                    belongsOrgInfoListDTO = content.getOrgInfos();
                    // The dropdown arrow appears only with two or more organisations, which is the
                    // same condition the org click handler checks.
                    if (belongsOrgInfoListDTO != null && belongsOrgInfoListDTO.size() > 1) {
                        ivHomeOrg.setVisibility(View.VISIBLE);
                    } else {
                        ivHomeOrg.setVisibility(View.GONE);
                    }
                    HomeListVo.ContentDTO.UserMessageCountVODTO userMessageCountVODTO = content.getUserMessageCountVO();
                    userMessageCountVODTO.getBusinessMessageCount();
                    userMessageCountVODTO.getMessageUpcomingCount();
                    userMessageCountVODTO.getSystemMessageCount();

                    // A new order adapter is built on each load from the returned list; when the
                    // list is null, no new adapter is set and the list view keeps the previous
                    // one.
                    mlistOrder = content.getSellOrderInfos();
                    if (mlistOrder != null) {
                        homeOrderAdapter = new HomeOrderAdapter(R.layout.item_home_order_recycle, mlistOrder, getActivity());
                        RecyclerUtil.getRecyclerVerticalNoScroll(mRvHomeOrder, getActivity()).setAdapter(homeOrderAdapter);
                        homeOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (view.getId() == R.id.lin_home_order) {
                                    Bundle bundle = new Bundle();
                                    // The tapped order's id is passed to the detail screen under
                                    // the key "OrderId".
                                    bundle.putString("OrderId", mlistOrder.get(position).getOrderId());
                                    ActivityUtils.showActivity(getActivity(), OrderDetailActivity.class, bundle);
                                }
                            }
                        });
                    }

                    // The whole message section is hidden when the list is null or empty, and
                    // rebuilt with a fresh adapter otherwise.
                    showVODTOS = content.getUserMessageVOS();
                    if (showVODTOS != null && !showVODTOS.isEmpty()) {
                        relMessage.setVisibility(View.VISIBLE);
                        //消息列表
                        homeMessageAdapter = new HomeMessageAdapter(R.layout.item_home_message_recycle, showVODTOS, getActivity());
                        RecyclerUtil.getRecyclerVerticalNoScroll(rvHomeMessage, getActivity()).setAdapter(homeMessageAdapter);
                        homeMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (view.getId() == R.id.lin_message) {
                                    Bundle bundle = new Bundle();
                                    // The tapped message's type is converted to a string and
                                    // passed as msgType to the message list.
                                    bundle.putString("msgType", showVODTOS.get(position).getMsgType() + "");
                                    ActivityUtils.showActivity(getActivity(), MessageListActivity.class, bundle);

                                }
                            }
                        });
                    } else {
                        relMessage.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeListVo> call, Throwable t) {

            }
        });

        /**
         * 获取白名单接口
         */
        ResultWhiteListVo resultWhiteListVo = new ResultWhiteListVo();
        // The request body is the JSON of a freshly constructed ResultWhiteListVo; on code 200 the
        // returned content replaces mlistWhiteList, and otherwise the previous list stays.
        RetrofitManager.getDefault().requestGetWhitelist(BeanToJsonUtil.toJson(resultWhiteListVo)).enqueue(new Callback<ResultWhiteListVo>() {
            @Override
            public void onResponse(Call<ResultWhiteListVo> call, Response<ResultWhiteListVo> response) {

                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 200) {
                    mlistWhiteList = response.body().getContent();
                }
            }

            @Override
            public void onFailure(Call<ResultWhiteListVo> call, Throwable t) {

            }
        });
        /**
         * 菜单
         */
        RetrofitManager.getDefault().requestMenusList().enqueue(new Callback<ResultMenusBean>() {
            @Override
            public void onResponse(Call<ResultMenusBean> call, Response<ResultMenusBean> response) {
                if (response.body() == null) {
                    return;
                }
                // Menus are processed only when both the content and its workflow block are
                // present; otherwise the grid keeps its current items.
                if (response.body().getContent() != null && response.body().getContent().getWorkflow() != null) {
                    response.body().getContent().getWorkflow().getAudittingCount();

                    resultMenusBeanList = response.body().getContent().getMenus().getMain();
                    // Worked cases: with 6 menus, "more" is appended at index 6, giving 7 cells.
                    // With 12 menus, it is inserted at index 9 and subList(0, 10) keeps the first
                    // nine plus "more". With exactly 10, it is inserted at index 9 and the tenth
                    // server menu is dropped.
                    if (resultMenusBeanList.size() < HOME_ENTRANCE_PAGE_SIZE) {
                        resultMenusBeanList.add(new ResultMenusBean.ContentDTO.MenusDTO.MainDTO("https://img.example/app/icons/menu/more.png", "更多", "YB://main/more", 2));

                    } else {

                        resultMenusBeanList.add(9, new ResultMenusBean.ContentDTO.MenusDTO.MainDTO("https://img.example/app/icons/menu/more.png", "更多", "YB://main/more", 2));

                        //保留前9个菜单和“更多”
                        List<ResultMenusBean.ContentDTO.MenusDTO.MainDTO> subList = resultMenusBeanList.subList(0, HOME_ENTRANCE_PAGE_SIZE);
                        // subList returns a view backed by the original list, so the grid works on
                        // a window over the full list, limited to its first ten items.
                        resultMenusBeanList = subList;
                    }
                    //包括本地添加的“更多”菜单和接口返回的菜单
                    commentAdapter.setNewData(resultMenusBeanList);


                }
            }

            @Override
            public void onFailure(Call<ResultMenusBean> call, Throwable t) {

            }
        });
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String keyurl = resultMenusBeanList.get(position).getKey();
                // Type 1 items go through the sale-specific routing below. Every other type,
                // including the local "more" entry with type 2, goes straight to ARouter with from
                // set to "home".
                if (resultMenusBeanList.get(position).getType() == 1) {
                    Bundle bundle = new Bundle();
                    // These two keys always open the placeholder screen, with location 1 and 0,
                    // whatever the whitelist says.
                    if (keyurl.equals("YB://work/competitiveAnalyse")) {
                        bundle.putInt("location", 1);
                        bundle.putString("title", "竞对分析");
                        ActivityUtils.showActivity(getActivity(), NothingsSaleActivity.class, bundle);
                    } else if (keyurl.equals("YB://work/target")) {
                        bundle.putInt("location", 0);
                        bundle.putString("title", "目标管理");
                        ActivityUtils.showActivity(getActivity(), NothingsSaleActivity.class, bundle);
                    } else {
                        String org_id = SharedUtils.getOrgId();
                        //当前机构不在白名单内
                        if (mlistWhiteList.isEmpty() || !mlistWhiteList.toString().contains(org_id)) {
                            // Follow-record and sign-in open the placeholder screen with location
                            // 550; every other key opens it with location 1500 and a title chosen
                            // from the key, falling back to "更多" for unknown keys.
                            if (keyurl.equals("YB://work/followrecord") || keyurl.equals("YB://work/signin")) {
                                bundle.putInt("location", 550);
                                if (keyurl.equals("YB://work/followrecord")) {
                                    bundle.putString("title", "跟进记录");
                                } else {
                                    bundle.putString("title", "签到打卡");
                                }
                                ActivityUtils.showActivity(getActivity(), NothingsSaleActivity.class, bundle);
                            } else {
                                bundle.putInt("location", 1500);

                                if (keyurl.equals("YB://work/businessopportunity")) {
                                    bundle.putString("title", "商机");
                                } else if (keyurl.equals("YB://work/department")) {
                                    bundle.putString("title", "科室");
                                } else if (keyurl.equals("YB://work/customermanage")) {
                                    bundle.putString("title", "客户");
                                } else if (keyurl.equals("YB://work/contacts")) {
                                    bundle.putString("title", "联系人");
                                } else if (keyurl.equals("YB://work/equipment")) {
                                    bundle.putString("title", "在用设备");
                                } else if (keyurl.equals("YB://work/followrecord")) {
                                    bundle.putString("title", "跟进记录");
                                } else if (keyurl.equals("YB://work/signin")) {
                                    bundle.putString("title", "签到打卡");
                                } else if (keyurl.equals("YB://work/contract")) {
                                    bundle.putString("title", "合同管理");
                                } else if (keyurl.equals("YB://work/competitiveAnalyse")) {
                                    bundle.putString("title", "竞对分析");
                                } else if (keyurl.equals("YB://main/tender")) {
                                    bundle.putString("title", "招标助手");
                                } else {
                                    bundle.putString("title", "更多");
                                }
                                ActivityUtils.showActivity(getActivity(), NothingsSaleActivity.class, bundle);
                            }
                        } else {
                            try {
                                if (keyurl.contains("YB")) {
                                    ARouter.getInstance().build(keyurl.replace("YB://", "/"))
                                            .withString("from", "sale")
                                            .navigation();
                                } else {
                                    ARouter.getInstance().build(keyurl).navigation();

                                }
                            } catch (Exception e) {
                                // Any exception while building or navigating the route is caught
                                // and shown as a path configuration error toast instead of
                                // crashing.
                                PromptUtils.showToast("路径配置错误，请联系客服", 1000);
                            }
                        }


                    }
                } else {
                    try {
                        if (keyurl.contains("YB")) {
                            ARouter.getInstance().build(keyurl.replace("YB://", "/"))
                                    .withString("from", "home")
                                    .navigation();
                        } else {
                            ARouter.getInstance().build(keyurl).navigation();
                        }
                    } catch (Exception e) {
                        PromptUtils.showToast("路径配置错误，请联系客服", 1000);
                    }
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; it runs when the fragment is destroyed rather
        // than when its view is destroyed, so events can still arrive while the view is gone.
        EventBus.getDefault().unregister(this);
    }
}
