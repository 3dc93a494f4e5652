/*
 * Shows the full details of one business opportunity, whose id arrives in the starting intent. On
 * every resume it sends two asynchronous requests, one for the member groups (shown as a
 * horizontal user strip) and one for the details that fill the header, dealer, price, address,
 * stage, win rate and competitor sections. A two-tab list below switches between follow-up records
 * and linked contacts by rebuilding the adapter of one shared RecyclerView, with the `type` field
 * remembering the open tab. Clicks are refused with a toast until the details have arrived,
 * because most actions build their bundle from the cached ids. Returning from the contact picker
 * sends the chosen person ids to the server and reloads the screen.
 */
package com.calretro.cloud.activity.customer.business;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.PhotoViewActivity;
import com.calretro.cloud.activity.customer.ClientFailoverActivity;
import com.calretro.cloud.activity.customer.CustomerDetailsActivity;
import com.calretro.cloud.activity.customer.MemberListActivity;
import com.calretro.cloud.activity.customer.followup.FollowUpDetailsActivity;
import com.calretro.cloud.activity.customer.followup.NewCustomerFollowUpActivity;
import com.calretro.cloud.activity.customer.linkman.LinkManDetailsActivity;
import com.calretro.cloud.activity.customer.linkman.RelevanceLinkManListActivity;
import com.calretro.cloud.adapter.customer.BusinessDetailsTaskAdapter;
import com.calretro.cloud.adapter.customer.BusinessFollowUpListAdapter;
import com.calretro.cloud.adapter.customer.BusinessLinkManListAdapter;
import com.calretro.cloud.adapter.customer.CompetitorListAdapter;
import com.calretro.cloud.adapter.customer.DetailsUserAdapter;
import com.calretro.cloud.dialog.BottomPhoneDialog;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.GroupListBo;
import com.calretro.cloud.model.GroupListVo;
import com.calretro.cloud.model.customer.PersonNameOrMobileBean;
import com.calretro.cloud.model.customer.RequestBusinessBean;
import com.calretro.cloud.model.customer.ResultBusinessDetailsBean;
import com.calretro.cloud.model.customer.ResultCustomerPersonsBean;
import com.calretro.cloud.ui.CompletedView;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects the string extras "businessId" and "from" in the starting intent; both are read in
 * onCreate and used again on every resume.
 */
public class BusinessDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.fl_nothings)
    FrameLayout flNothings;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.tv_business_hospital)
    TextView tvBusinessHospital;
    @BindView(R.id.lin_department)
    LinearLayout linDepartment;
    @BindView(R.id.tv_business_dept)
    TextView tvBusinessDept;
    @BindView(R.id.tv_team_count)
    TextView tvTeamCount;
    @BindView(R.id.lin_team_count)
    LinearLayout linTeamCount;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy, after which the bound
     * views must not be touched.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.tv_business_orgname)
    TextView tvBusinessOrgname;
    @BindView(R.id.tv_business_price)
    TextView tvBusinessPrice;
    @BindView(R.id.tv_business_address)
    TextView tvBusinessAddress;
    @BindView(R.id.tv_business_type)
    TextView tvBusinessType;
    @BindView(R.id.tv_business_stage)
    TextView tvBusinessStage;
    @BindView(R.id.tv_business_dealtime)
    TextView tvBusinessDealtime;
    @BindView(R.id.rv_business)
    RecyclerView rvBusiness;
    /**
     * Reassigned on every initView run, so only the most recent details request is held here and
     * cancelled in onDestroy.
     */
    Call<ResultBusinessDetailsBean> call;
    Call<GroupListVo> groupListCall;
    @BindView(R.id.rel_follow_up)
    RelativeLayout relFollowUp;
    @BindView(R.id.tv_follow_up)
    TextView tvFollowUp;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rel_linkman)
    RelativeLayout relLinkman;
    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rv_competitor)
    RecyclerView rvCompetitor;
    @BindView(R.id.tv_spread)
    TextView tvSpread;
    @BindView(R.id.lin_bottom_function)
    LinearLayout linBottomFunction;
    @BindView(R.id.lin_opponent)
    LinearLayout linOpponent;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    /**
     * Selected tab: 1 is the follow-up list, 2 is the linked-contact list. It survives resumes, so
     * onResume and the link-save callback reopen the same tab.
     */
    int type = 1;
    @BindView(R.id.tasks_view)
    CompletedView tasksView;
    @BindView(R.id.rv_business_task)
    RecyclerView rvBusinessTask;
    @BindView(R.id.lin_tm)
    LinearLayout linTm;
    BusinessDetailsTaskAdapter businessTaskAdapter;
    /**
     * A single dialog instance is reused for every delete click; its listener is replaced each
     * time the delete action is chosen.
     */
    WaringDialog waringDialog = new WaringDialog();
    BusinessLinkManListAdapter businessLinkManListAdapter;
    BusinessFollowUpListAdapter businessFollowUpListAdapter;
    DetailsUserAdapter customerUserAdapter;
    CompetitorListAdapter competitorListAdapter;
    /**
     * Tracks whether the expandable "more" panel is open; only goneOption writes it, and the
     * lin_more click reads it to toggle.
     */
    boolean isFunctionShow = false;
    /**
     * addData hands the current reference to a new adapter, and the details callback replaces the
     * reference. The click listeners read this field at click time, so positions always index the
     * latest list.
     */
    List<ResultBusinessDetailsBean.ContentDTO.ContactPartnerFollowListQueryVOListDTO> followListQueryVOListDTOS = new ArrayList<>();
    List<ResultBusinessDetailsBean.ContentDTO.ContactPartnerPersonQueryVOListDTO> partnerPersonQueryVOListDTOS = new ArrayList<>();
    List<ResultBusinessDetailsBean.ContentDTO.CustomerBusinessCompetitorVOListDTO> competitorVOListDTOS = new ArrayList<>();
    List<GroupListVo.ContentDTO> contentDTOS = new ArrayList<>();
    List<GroupListVo.ContentDTO.UsersDTO> usersDTOList = new ArrayList<>();
    /**
     * Only contacts with a non-empty mobile number, rebuilt on each details load; the call dialog
     * lists these and its click position indexes straight into this list.
     */
    List<PersonNameOrMobileBean> mPersonsMobile = new ArrayList<>();
    /**
     * Replaced by the current stage's task list when details load, then passed whole to the stage
     * task screen.
     */
    List<ResultBusinessDetailsBean.ContentDTO.TaskList> taskLists = new ArrayList<>();
    /**
     * Person ids picked in the contact picker, cleared before each new result so an earlier
     * selection is not resent.
     */
    List<String> personIds = new ArrayList<>();
    /**
     * These ids and names are copied from the details response and put into the shared bundle that
     * onClick sends to the other screens.
     */
    String businessId;
    String businessName;
    String from;
    ResultBusinessDetailsBean.ContentDTO businessDetailsBean;
    String contactId;
    Dialog dialog;
    String customerName;
    String orgId;
    /**
     * Created lazily on the first call click and kept afterwards; the shown Dialog itself is held
     * in `dialog` so it can be dismissed before a new one opens.
     */
    BottomPhoneDialog bottomPhoneDialog;


    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_business_details);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("商机详情");
        tvOption.setText("编辑");
        tvOption.setVisibility(View.VISIBLE);
        // Both extras are read once here, while the network loads run in onResume, so they are
        // repeated after returning from any child screen.
        businessId = getIntent().getStringExtra("businessId");
        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the load and the tab build here, not in onCreate, refreshes the data after
        // edits, follow-ups or deletions made on screens opened from here.
        GlideUtils.init(this);
        initView();
        addData(type);
    }

    private void initView() {
        // The bottom action bar is hidden when the screen was opened with from = "customer" and
        // shown for any other value.
        if (from.equals("customer")) {
            linBottom.setVisibility(View.GONE);
        } else {
            linBottom.setVisibility(View.VISIBLE);
        }
        GroupListBo listBo = new GroupListBo();
        listBo.setBusinessId(businessId);
        // Business type 2 is the same value sent to MemberListActivity, so the groups fetched here
        // match that member screen.
        listBo.setBusinessType(2);
        groupListCall = RetrofitManager.getDefault().requestGroupList(BeanToJsonUtil.toJson(listBo));
        groupListCall.enqueue(new Callback<GroupListVo>() {
            @Override
            public void onResponse(Call<GroupListVo> call, Response<GroupListVo> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    // usersDTOList is the same list object given to the user adapter below, so it
                    // is cleared and refilled in place rather than replaced.
                    usersDTOList.clear();
                    contentDTOS = response.body().getContent();
                    // Flattens every group's users into one list; a user who sits in two groups
                    // appears twice.
                    for (GroupListVo.ContentDTO contentDTO : contentDTOS) {
                        usersDTOList.addAll(contentDTO.getUsers());
                    }
                    // When no users come back, the adapter and the team-count badge are left as
                    // they were.
                    if (usersDTOList != null && usersDTOList.size() > 0) {
                        customerUserAdapter.setData(usersDTOList);
                        // The count badge appears only past three users: 4 users show "4", while 3
                        // users hide the badge.
                        if (usersDTOList.size() > 3) {
                            linTeamCount.setVisibility(View.VISIBLE);
                            tvTeamCount.setText(usersDTOList.size() + "");
                        } else {
                            linTeamCount.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GroupListVo> call, Throwable t) {

            }
        });
        // The adapter is built right after the request is queued; Retrofit delivers callbacks on
        // the Android main thread after this method returns, so customerUserAdapter exists by the
        // time onResponse uses it.
        RecyclerUtil.getRecyclerHorizontal(rvUser, BusinessDetailsActivity.this).
                setAdapter(customerUserAdapter = new DetailsUserAdapter(usersDTOList, BusinessDetailsActivity.this));
        customerUserAdapter.setMessageListener(new DetailsUserAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick() {
                Bundle bundle = new Bundle();
                bundle.putString("businessId", businessId);
                bundle.putInt("businessType", 2);
                ActivityUtils.showActivity(BusinessDetailsActivity.this, MemberListActivity.class, bundle);
            }
        });
        RecyclerUtil.getRecyclerVerticalNoScroll(rvCompetitor, BusinessDetailsActivity.this).
                setAdapter(competitorListAdapter = new CompetitorListAdapter(competitorVOListDTOS, BusinessDetailsActivity.this));
        RecyclerUtil.getRecyclerVerticalNoScroll(rvBusinessTask, BusinessDetailsActivity.this).
                setAdapter(businessTaskAdapter = new BusinessDetailsTaskAdapter(R.layout.item_business_task_recycle, taskLists, BusinessDetailsActivity.this));
        RequestBusinessBean bean = new RequestBusinessBean();
        bean.setBusinessId(businessId);
        call = RetrofitManager.getDefault().requeseBusinessDetails(BeanToJsonUtil.toJson(bean));
        call.enqueue(new Callback<ResultBusinessDetailsBean>() {
            @Override
            public void onResponse(Call<ResultBusinessDetailsBean> call, Response<ResultBusinessDetailsBean> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        // A 200 reply with no content means the opportunity is gone, so the screen
                        // shows a toast and closes instead of drawing empty fields.
                        if (response.body().getContent() == null) {
                            PromptUtils.showToast("此商机不存在", 1000);
                            finish();
                        } else {
                            businessDetailsBean = response.body().getContent();

                            tvBusinessName.setText(businessDetailsBean.getBusinessName());
                            tvBusinessHospital.setText(businessDetailsBean.getCustomerName());
                            // The department row appears only for partner org type 4 with a
                            // non-empty section office name; every other type hides it.
                            if (businessDetailsBean.getPartnerOrgType() == 4) {
                                if (TextUtils.isEmpty(businessDetailsBean.getSectionOfficeName())) {
                                    linDepartment.setVisibility(View.GONE);
                                } else {
                                    linDepartment.setVisibility(View.VISIBLE);
                                    tvBusinessDept.setText(businessDetailsBean.getSectionOfficeName());
                                }

                            } else {
                                linDepartment.setVisibility(View.GONE);
                            }
                            tvBusinessDealtime.setText(businessDetailsBean.getExpectedTransactionTime());
                            contactId = businessDetailsBean.getContactId();//联系人ID
                            customerName = businessDetailsBean.getCustomerName();//客户名称
                            orgId = businessDetailsBean.getCustomerOrgId();//客户id
                            businessId = businessDetailsBean.getBusinessId();//商机id
                            businessName = businessDetailsBean.getBusinessName();//商机名称

                            if (businessDetailsBean.getCustomerBusinessDealerVOList() != null && businessDetailsBean.getCustomerBusinessDealerVOList().size() > 0) {
                                // Dealer names are joined one per line, and a blank name becomes
                                // "-". For example, names "A", "" and "B" give "A\n-\nB"; no
                                // dealers at all show a single "-".
                                StringBuffer stringBuffer = new StringBuffer();
                                for (ResultBusinessDetailsBean.ContentDTO.CustomerBusinessDealerVOListDTO vOListDTO : businessDetailsBean.getCustomerBusinessDealerVOList()) {
                                    if (stringBuffer.length() == 0) {
                                        stringBuffer.append(TextUtils.isEmpty(vOListDTO.getDealerName()) ? "-" :vOListDTO.getDealerName());
                                    } else {
                                        stringBuffer.append("\n" + (TextUtils.isEmpty(vOListDTO.getDealerName()) ? "-" : vOListDTO.getDealerName()));
                                    }
                                }
                                tvBusinessOrgname.setText(stringBuffer.toString());
                            } else {
                                tvBusinessOrgname.setText("-");

                            }
                            // stripTrailingZeros plus toPlainString drops the decimal padding
                            // without scientific notation: 1200.00 becomes 1.2E+3, then prints as
                            // "¥1200"; a null amount shows "-".
                            tvBusinessPrice.setText(businessDetailsBean.getBusinessAmount() == null?"-":"¥"+businessDetailsBean.getBusinessAmount().stripTrailingZeros().toPlainString());
                            String provinceName = !TextUtils.isEmpty(businessDetailsBean.getContactProvince()) ?businessDetailsBean.getContactProvince():"-";
                            String cityname = !TextUtils.isEmpty(businessDetailsBean.getContactCity()) ?businessDetailsBean.getContactCity():"-";
                            String districtName = !TextUtils.isEmpty(businessDetailsBean.getContactDistrict()) ?businessDetailsBean.getContactDistrict():"-";
                            // Each empty part becomes "-", so province "X", an empty city and
                            // district "Y" display as "X/-/Y".
                            tvBusinessAddress.setText(provinceName + "/" + cityname + "/" + districtName);
                            tvBusinessType.setText(businessDetailsBean.getBusinessConfigName());
                            if (businessDetailsBean.getCurrentStep() != null) {
                                tvBusinessStage.setText(businessDetailsBean.getCurrentStep().getStepName());
                                // taskLists is only replaced when a current step exists; otherwise
                                // the previous list and stage text stay.
                                taskLists = businessDetailsBean.getCurrentStep().getTaskList();
                                businessTaskAdapter.setNewData(taskLists);
                            }

                            tasksView.setProgress(businessDetailsBean.getWinRate());
                            int businessRate = businessDetailsBean.getWinRate();

                            // Win rate picks one of five text colour and background pairs: 0, 1 to
                            // 25, 26 to 50, 51 to 75 and 76 to 100. For example, 30 falls in the
                            // 26 to 50 band. A value below 0 or above 100 matches none of them and
                            // keeps the previous styling.
                            if (businessRate == 0) {
                                tvWinRate.setTextColor(Color.parseColor("#666666"));
                                tvWinRate.setBackground(getResources().getDrawable(R.drawable.business_rate0_shape_r2));
                            } else if (businessRate > 0 && businessRate <= 25) {

                                tvWinRate.setTextColor(Color.parseColor("#F8760E"));
                                tvWinRate.setBackground(getResources().getDrawable(R.drawable.business_rate25_shape_r2));
                            } else if (25 < businessRate && businessRate <= 50) {

                                tvWinRate.setTextColor(Color.parseColor("#FBB200"));
                                tvWinRate.setBackground(getResources().getDrawable(R.drawable.business_rate50_shape_r2));
                            } else if (50 < businessRate && businessRate <= 75) {

                                tvWinRate.setTextColor(Color.parseColor("#37B71D"));
                                tvWinRate.setBackground(getResources().getDrawable(R.drawable.business_rate75_shape_r2));
                            } else if (75 < businessRate && businessRate <= 100) {

                                tvWinRate.setTextColor(Color.parseColor("#1AA26B"));
                                tvWinRate.setBackground(getResources().getDrawable(R.drawable.business_rate100_shape_r2));
                            }

                            // The follow-up adapter always exists by now because addData(type)
                            // runs on the main thread before this callback, and the tab-1 adapter
                            // is created whenever tab 1 is opened. The empty placeholder is only
                            // touched when tab 1 is the open tab.
                            if (businessDetailsBean.getContactPartnerFollowListQueryVOList() != null &&
                                    businessDetailsBean.getContactPartnerFollowListQueryVOList().size() > 0) {
                                followListQueryVOListDTOS = businessDetailsBean.getContactPartnerFollowListQueryVOList();
                                businessFollowUpListAdapter.setData(followListQueryVOListDTOS);
                                if (type == 1) {
                                    flNothings.setVisibility(View.GONE);
                                }
                            } else {
                                // A fresh empty list replaces the old one so the adapter and later
                                // click lookups never see stale follow-ups.
                                followListQueryVOListDTOS = new ArrayList<>();
                                businessFollowUpListAdapter.setData(followListQueryVOListDTOS);
                                if (type == 1) {
                                    flNothings.setVisibility(View.VISIBLE);
                                    tvNothing.setText("暂无跟进记录");
                                    ivNothing.setImageResource(R.mipmap.ebei_nothing_one);
                                }
                            }

                            if (businessDetailsBean.getContactPartnerPersonQueryVOList() != null &&
                                    businessDetailsBean.getContactPartnerPersonQueryVOList().size() > 0) {
                                partnerPersonQueryVOListDTOS = businessDetailsBean.getContactPartnerPersonQueryVOList();
                                // The contact adapter is created only once tab 2 has been opened
                                // through addData(2), so it can still be null here.
                                if (businessLinkManListAdapter != null) {
                                    businessLinkManListAdapter.setData(partnerPersonQueryVOListDTOS);
                                }
                                if (type == 2) {
                                    flNothings.setVisibility(View.GONE);
                                }
                            } else {
                                partnerPersonQueryVOListDTOS = new ArrayList<>();
                                if (businessLinkManListAdapter != null) {
                                    businessLinkManListAdapter.setData(partnerPersonQueryVOListDTOS);
                                }
                                if (type == 2) {
                                    flNothings.setVisibility(View.VISIBLE);
                                    tvNothing.setText("暂无联系人");
                                    ivNothing.setImageResource(R.mipmap.ebei_nothing_three);
                                }

                            }
                            // Rebuilt from the contacts just chosen above, so the call dialog
                            // always reflects the latest load.
                            mPersonsMobile.clear();
                            for (ResultBusinessDetailsBean.ContentDTO.ContactPartnerPersonQueryVOListDTO dto : partnerPersonQueryVOListDTOS) {
                                PersonNameOrMobileBean bean = new PersonNameOrMobileBean(dto.getPersonName(), dto.getMobileNumber());
                                if (!TextUtils.isEmpty(bean.getMobileNumber())) {
                                    mPersonsMobile.add(bean);
                                }
                            }
                            // The competitor section is hidden when the list is null or empty, and
                            // its adapter is left holding the old data.
                            if (businessDetailsBean.getCustomerBusinessCompetitorVOList() != null && !businessDetailsBean.getCustomerBusinessCompetitorVOList().isEmpty()) {
                                competitorVOListDTOS = businessDetailsBean.getCustomerBusinessCompetitorVOList();
                                competitorListAdapter.setData(competitorVOListDTOS);
                                linOpponent.setVisibility(View.VISIBLE);
                            } else {
                                linOpponent.setVisibility(View.GONE);

                            }
                        }

                    } else {

                        // Any non-200 code shows the server's message and closes the screen; a
                        // null body is ignored and the screen stays open.
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        finish();
                    }

                }

            }

            @Override
            public void onFailure(Call<ResultBusinessDetailsBean> call, Throwable t) {
                // On a network failure only a message is shown; businessDetailsBean stays null, so
                // onClick keeps refusing actions.
                ToastMessageUtil.failMessage(t);
            }
        });
    }


    /**
     * Builds a brand-new adapter on the shared rvBusiness list for the chosen tab, fed from the
     * list fields as they are right now. Before the first details response those lists are empty,
     * so the placeholder shows until the callback fills them.
     */
    private void addData(int type) {
        // Each call reconfigures the same RecyclerView, so switching tabs swaps which adapter it
        // shows rather than stacking lists.
        RecyclerView recyclerVerticalNoScroll = RecyclerUtil.getRecyclerVerticalNoScroll(rvBusiness, this);
        switch (type) {
            case 1:
                recyclerVerticalNoScroll.setAdapter(businessFollowUpListAdapter = new BusinessFollowUpListAdapter(followListQueryVOListDTOS, this));
                // Shows the rows and hides the placeholder when the list has items; otherwise it
                // shows the follow-up empty image and text.
                if (!followListQueryVOListDTOS.isEmpty() && followListQueryVOListDTOS.size() > 0) {
                    businessFollowUpListAdapter.setData(followListQueryVOListDTOS);
                    flNothings.setVisibility(View.GONE);
                } else {
                    flNothings.setVisibility(View.VISIBLE);
                    tvNothing.setText("暂无跟进记录");
                    ivNothing.setImageResource(R.mipmap.ebei_nothing_one);
                }
                // The listener looks up followListQueryVOListDTOS at click time, so a tap after a
                // reload uses the refreshed list.
                businessFollowUpListAdapter.setMessageListener(new BusinessFollowUpListAdapter.OnclickMessageSystem() {
                    @Override
                    public void OnClick(int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("followId", followListQueryVOListDTOS.get(position).getFollowId());
                        ActivityUtils.showActivity(BusinessDetailsActivity.this, FollowUpDetailsActivity.class, bundle);
                    }

                    @Override
                    public void OnClickUrl(int position, int positon2) {
                        Bundle bundle = new Bundle();
                        // The second index is the tapped image's position within that follow-up's
                        // image list, passed so the photo viewer opens on it.
                        bundle.putSerializable("imagelist", (Serializable) followListQueryVOListDTOS.get(position).getImageUrls());
                        bundle.putInt("position", positon2);
                        ActivityUtils.showActivity(BusinessDetailsActivity.this, PhotoViewActivity.class, bundle);
                    }

                });
                break;
            case 2:
                // Creating this adapter is what lets the details callback push contact data into
                // it on later loads.
                recyclerVerticalNoScroll.setAdapter(businessLinkManListAdapter = new BusinessLinkManListAdapter(partnerPersonQueryVOListDTOS, this));
                if (!partnerPersonQueryVOListDTOS.isEmpty() && partnerPersonQueryVOListDTOS.size() > 0) {
                    businessLinkManListAdapter.setData(partnerPersonQueryVOListDTOS);
                    flNothings.setVisibility(View.GONE);
                } else {
                    flNothings.setVisibility(View.VISIBLE);
                    tvNothing.setText("暂无联系人");
                    ivNothing.setImageResource(R.mipmap.ebei_nothing_three);
                }
                businessLinkManListAdapter.setMessageListener(new BusinessLinkManListAdapter.OnclickMessageSystem() {
                    @Override
                    public void OnClick(int position) {
                        Bundle bundle = new Bundle();
                        // The contact details screen is opened with from = "customer", not
                        // "business".
                        bundle.putString("personId", partnerPersonQueryVOListDTOS.get(position).getPersonId());
                        bundle.putString("from", "customer");
                        ActivityUtils.showActivity(BusinessDetailsActivity.this, LinkManDetailsActivity.class, bundle);
                    }
                });
                break;
        }
    }

    @Override
    @OnClick({R.id.lin_business_member, R.id.tv_option, R.id.rel_follow_up, R.id.rel_linkman, R.id.lin_business_stage,
            R.id.lin_business_link, R.id.lin_business_delete, R.id.lin_new_followup, R.id.lion_new_shift, R.id.lin_tm,
            R.id.lin_business_hospital, R.id.lin_call, R.id.lin_more, R.id.lin_stage_task, R.id.lin_member, R.id.iv_back})
    public void onClick(View view) {
        // Every action below needs the loaded details, because the shared bundle reads partner org
        // type and ids from them. Clicks before the first response only show a toast, except back,
        // which closes the screen.
        if (businessDetailsBean == null) {
            if (view.getId() == R.id.iv_back) {
                finish();
                return;
            }
            PromptUtils.showToast("加载中,请稍后", 1000);
            return;
        }
        // One bundle carrying the cached ids and org type is built for every action; cases that
        // need more add extra keys before opening their screen.
        Bundle bundle = new Bundle();
        bundle.putString("contactId", contactId);//联系人id
        bundle.putString("customerName", customerName);//客户名称
        bundle.putString("orgId", orgId);//客户id
        bundle.putString("businessId", businessId);//商机id
        bundle.putString("businessName", businessName);//商机名称
        bundle.putInt("OrgType", businessDetailsBean.getPartnerOrgType());//机构类型
        bundle.putString("from", "business");
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_member:
            case R.id.lin_business_member:
                // Collapses the "more" panel before leaving, so it is closed when the user
                // returns.
                goneOption(false);
                // Rewrites businessId with the same value and adds businessType 2, matching what
                // the user strip's click sends.
                bundle.putString("businessId", businessId);
                bundle.putInt("businessType", 2);
                ActivityUtils.showActivity(BusinessDetailsActivity.this, MemberListActivity.class, bundle);
                break;
            case R.id.lin_tm:
                goneOption(false);
                break;
            case R.id.tv_option:
                // The edit screen receives the whole details bean in addition to the shared ids.
                bundle.putSerializable("businessBean", businessDetailsBean);
                ActivityUtils.showActivity(this, NewBusinessActivity.class, bundle);
                break;
            case R.id.lin_business_stage:
                ActivityUtils.showActivity(this, BusinessStageActivity.class, bundle);
                break;
            case R.id.lin_stage_task:

                // Passes the task list from the last load along with the current step id.
                bundle.putSerializable("stageBean", (Serializable) taskLists);
                bundle.putString("stepId", businessDetailsBean.getStepId());
                ActivityUtils.showActivity(this, BusinessTaskListActivity.class, bundle);
                break;
            case R.id.rel_follow_up:
                // Resets both tab headers, styles the follow-up header as selected, records type 1
                // and rebuilds the list for it.
                setinitTextView();
                tvFollowUp.setTextSize(16);
                tvFollowUp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvFollowUp.setTextColor(getResources().getColor(R.color.button_end));
                view1.setVisibility(View.VISIBLE);
                type = 1;
                addData(1);
                break;
            case R.id.rel_linkman:
                // Same steps as the follow-up tab, but for the contact tab with type 2.
                setinitTextView();
                tvLinkman.setTextSize(16);
                tvLinkman.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvLinkman.setTextColor(getResources().getColor(R.color.button_end));
                view2.setVisibility(View.VISIBLE);
                type = 2;
                addData(2);
                break;
            case R.id.lin_business_link:
                goneOption(false);
                // Request code 1 is the code onActivityResult checks before reading the picked
                // contacts.
                ActivityUtils.showActivityForResult(this, RelevanceLinkManListActivity.class, bundle, 1);
                break;
            case R.id.lin_business_delete:
                goneOption(false);
                // Deletion happens only after the warning dialog is confirmed; the request is sent
                // from the dialog's listener.
                waringDialog.WaringShow(this, "删除商机", "删除后该商机关联的信息将一并删除，请务必慎重操作，确定删除该商机？");
                waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                    @Override
                    public void onClick() {
                        RequestBusinessBean bean = new RequestBusinessBean();
                        bean.setBusinessId(businessId);
                        RetrofitManager.getDefault().requestBusinessDeletea(BeanToJsonUtil.toJson(bean)).enqueue(new Callback<BaseResultBean>() {
                            @Override
                            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                // How success is shown, and whether the screen closes, is left to
                                // ToastMessageUtil.successMessage with the flag true and this
                                // activity.
                                ToastMessageUtil.successMessage(response, true, BusinessDetailsActivity.this);

                            }

                            @Override
                            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                ToastMessageUtil.failMessage(t);
                            }
                        });
                    }
                });
                break;
            case R.id.lin_new_followup:
                goneOption(false);
                ActivityUtils.showActivity(this, NewCustomerFollowUpActivity.class, bundle);
                break;
            case R.id.lion_new_shift:
                goneOption(false);
                ActivityUtils.showActivity(this, ClientFailoverActivity.class, bundle);
                break;
            case R.id.lin_business_hospital:
                ActivityUtils.showActivity(this, CustomerDetailsActivity.class, bundle);
                break;
            case R.id.lin_more:
                // Toggles the panel: an open panel is collapsed and its label reset; a closed one
                // gets the collapse label and is opened.
                if (isFunctionShow) {
                    goneOption(false);
                    tvSpread.setText("更多");
                } else {
                    tvSpread.setText("收起");
                    goneOption(true);
                }
                break;
            case R.id.lin_call:
                goneOption(false);
                // With no contact that has a mobile number, only a toast appears and no dialog
                // opens.
                if (!mPersonsMobile.isEmpty()) {
                    // Any dialog still open from an earlier click is dismissed first so two do not
                    // stack.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (bottomPhoneDialog == null) {
                        bottomPhoneDialog = new BottomPhoneDialog();
                    }
                    // The dialog lists mPersonsMobile, so the position it reports indexes the same
                    // list in the listener below.
                    dialog = BottomPhoneDialog.showDialog(mPersonsMobile, this, "打电话");
                    bottomPhoneDialog.setMessageListener(new BottomPhoneDialog.OnclickMessageSystem() {
                        @Override
                        public void OnClick(int potion) {
                            callPhone(mPersonsMobile.get(potion).getMobileNumber());
                        }
                    });
                } else {
                    PromptUtils.showToast("暂无联系人电话", 1000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Puts both tab headers back to unselected (14sp, normal weight, grey, underline invisible)
     * before a tab click styles the chosen one as selected with 16sp bold.
     */
    void setinitTextView() {
        tvFollowUp.setTextSize(14);
        tvFollowUp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvFollowUp.setTextColor(getResources().getColor(R.color.ebei333));
        view1.setVisibility(View.INVISIBLE);

        tvLinkman.setTextSize(14);
        tvLinkman.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvLinkman.setTextColor(getResources().getColor(R.color.ebei333));
        view2.setVisibility(View.INVISIBLE);
    }

    //电话
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        //设置意图的数据
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without returning data is ignored.
        if (data == null) return;
        if (requestCode == 1 && resultCode == 1) {
            // Cleared first so ids from an earlier pick are not sent again.
            personIds.clear();
            List<ResultCustomerPersonsBean.ContentDTO.DataDTO> serializableExtra = (List<ResultCustomerPersonsBean.ContentDTO.DataDTO>) data.getSerializableExtra("linkman");
            // An empty selection still sends one request, with an empty id list.
            if (serializableExtra.isEmpty()) {
                businessLinkMan();
            }
            for (int i = 0; i < serializableExtra.size(); i++) {
                ResultCustomerPersonsBean.ContentDTO.DataDTO dto = serializableExtra.get(i);
                personIds.add(dto.getPersonId());
                // The request fires once, after the last id has been added, so it carries the
                // complete selection.
                if ((serializableExtra.size() - 1) == i) {
                    businessLinkMan();
                }
            }
        }
    }

    /**
     * Sends this opportunity's id with the picked personIds. On a 200 reply it shows the server
     * message and reloads both the data and the open tab; other codes show nothing.
     */
    void businessLinkMan() {
        RequestBusinessBean bean = new RequestBusinessBean();
        bean.setBusinessId(businessId);
        bean.setPersonIdList(personIds);
        RetrofitManager.getDefault().requestBusinessLinkMan(BeanToJsonUtil.toJson(bean)).enqueue(new Callback<BaseResultBean>() {
            @Override
            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                    // Reloads the same way onResume does, so the contact tab shows the new links.
                    initView();
                    addData(type);
                }
            }

            @Override
            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    /**
     * The single place that opens or closes the "more" panel and its overlay, keeping
     * isFunctionShow in step with what is visible.
     */
    void goneOption(boolean isShow) {
        isFunctionShow = isShow;
        if (isShow) {
            linBottomFunction.setVisibility(View.VISIBLE);
            linTm.setVisibility(View.VISIBLE);
        } else {
            linBottomFunction.setVisibility(View.GONE);
            linTm.setVisibility(View.GONE);
            // Closing always resets the toggle label, so callers that collapse before navigating
            // need not set it themselves.
            tvSpread.setText("更多");
        }
    }
    /**
     * Bound with the other views in onCreate; the details callback styles it by win rate band.
     */
    @BindView(R.id.tv_win_rate)
    TextView tvWinRate;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the views and cancels the two load requests held in fields, so their callbacks
        // do not touch a finished screen.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (call != null) {
            call.cancel();
        }
        if (groupListCall != null) {
            groupListCall.cancel();
        }
    }
}
