/*
 * Shows one contact person's details, fetched by the "personId" intent extra, with a follow-up tab
 * and a business-opportunity tab, and routes taps to related screens. Each onResume calls
 * initView, which sends the detail request, and then addData, which builds the adapter for the
 * active tab from the current list fields. When the response arrives it fills the header views and
 * replaces both list fields. It also pushes each list into its adapter if that adapter exists.
 * onClick builds a shared bundle from the loaded detail before any action except back. A result
 * with request code 3 collects business ids and posts them through businessLinkMan, which reloads
 * the screen on success.
 */
package com.calretro.cloud.activity.customer.linkman;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.calretro.cloud.activity.customer.business.BusinessDetailsActivity;
import com.calretro.cloud.activity.customer.business.NewBusinessActivity;
import com.calretro.cloud.activity.customer.business.RelevanceBusinessListActivity;
import com.calretro.cloud.activity.customer.followup.FollowUpDetailsActivity;
import com.calretro.cloud.activity.customer.followup.NewCustomerFollowUpActivity;
import com.calretro.cloud.adapter.customer.LinkManFollowUpListAdapter;
import com.calretro.cloud.adapter.customer.LinkmanBusinessAdapter;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.customer.RequestBusinessBean;
import com.calretro.cloud.model.customer.ResultCustomerBusinessListBean;
import com.calretro.cloud.model.customer.ResultCustomerPersonDetailBean;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.view.text.view.TagTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LinkManDetailsActivity extends BaseActivity {

    @BindView(R.id.view_position)
    View viewPosition;
    @BindView(R.id.iv_linkman_head)
    ImageView ivLinkmanHead;
    @BindView(R.id.tv_linkman_name)
    TextView tvLinkmanName;
    @BindView(R.id.tv_linkman_position)
    TextView tvLinkmanPosition;
    @BindView(R.id.tv_linkman_hospital)
    TextView tvLinkmanHospital;
    @BindView(R.id.tv_linkman_dept)
    TextView tvLinkmanDept;
    @BindView(R.id.lin_phone)
    LinearLayout linPhone;
    @BindView(R.id.tag_flag)
    TagTextView tagFlag;


    @BindView(R.id.lin_tm)
    LinearLayout linTm;
    @BindView(R.id.tv_linkman_phone)
    TextView tvLinkmanPhone;
    @BindView(R.id.tv_follow_up)
    TextView tvFollowUp;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.rv_fillowup)
    RecyclerView rvFillowup;
    @BindView(R.id.tv_option)
    TextView tvOption;

    @BindView(R.id.fl_nothings)
    FrameLayout flNothings;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;

    @BindView(R.id.lin_bottom_function)
    LinearLayout linBottomFunction;

    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    Unbinder unbinder;

    /**
     * Active tab: 1 means follow-ups and 2 means business opportunities. It is kept across
     * onResume, so returning from another screen rebuilds the same tab.
     */
    int type = 1;
    /**
     * Both values are read once from the intent in onCreate. When from is "customer", initView
     * hides the bottom bar.
     */
    String personId,from;
    /**
     * The response replaces this list rather than mutating it. addData reads the field when it
     * builds a new adapter, and the click listeners index it at tap time.
     */
    List<ResultCustomerPersonDetailBean.ContentDTO.FollowsDTO> followsDTOList = new ArrayList<>();
    List<ResultCustomerPersonDetailBean.ContentDTO.BusinessOpportunitysDTO> businessOpportunityVOListDTOS = new ArrayList<>();
    /**
     * Only the adapter for a tab that addData has built is non-null, so the response handler
     * checks each one before calling setData.
     */
    LinkManFollowUpListAdapter linkManFollowUpListAdapter;
    LinkmanBusinessAdapter linkManBusinessAdapter;
    @BindView(R.id.tv_spread)
    TextView tvSpread;
    /**
     * Mirrors whether the bottom function panel is expanded. Only goneOption writes it, so the
     * "more" toggle in onClick stays in step with the panel.
     */
    boolean isFunctionShow = false;
   /**
    * One dialog instance is reused, and its confirm listener is replaced on every delete tap.
    */
   WaringDialog waringDialog = new WaringDialog();
    /**
     * This stays null until the first successful detail response. onClick refuses every action
     * but back until then.
     */
    ResultCustomerPersonDetailBean.ContentDTO contentLinkmanDTOS;

    /**
     * Filled by onActivityResult and sent by businessLinkMan. It is cleared before each fill, so
     * ids from an earlier selection are not resent.
     */
    List<String> businessOpportunityIds  = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout is set before ButterKnife.bind, so the bound ids exist in the
        // inflated view tree when the fields are injected.
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_linkman_details);
        unbinder = ButterKnife.bind(this);
        setTitle("联系人详情");
        personId = getIntent().getStringExtra("personId");
        from = getIntent().getStringExtra("from");
        tvOption.setText("编辑");
        tvOption.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlideUtils.init(this);
        // The detail request is asynchronous, so addData on the next line runs first with the
        // lists from the previous load, which are empty on the first resume. The response later
        // updates the adapters and the placeholder.
        initView();
        addData(type);
    }
    /**
     * Builds a fresh adapter for the given tab from the matching list field. It shows the shared
     * empty placeholder with tab-specific text and image when that list is empty. It also wires
     * the row click listeners to the detail and photo screens.
     */
    private void addData(int type) {
        RecyclerView recyclerVerticalNoScroll = RecyclerUtil.getRecyclerVerticalNoScroll(rvFillowup, LinkManDetailsActivity.this);
        if (type == 1) {
            // A new adapter is created on every call, so switching tabs or resuming replaces the
            // previous adapter and its listener.
            linkManFollowUpListAdapter = new LinkManFollowUpListAdapter(followsDTOList, LinkManDetailsActivity.this);
            recyclerVerticalNoScroll.setAdapter(linkManFollowUpListAdapter);
            if (!followsDTOList.isEmpty() && followsDTOList.size() > 0) {
                linkManFollowUpListAdapter.setData(followsDTOList);
                flNothings.setVisibility(View.GONE);
            } else {
                flNothings.setVisibility(View.VISIBLE);
                tvNothing.setText("暂无跟进记录");
                ivNothing.setImageResource(R.mipmap.ebei_nothing_one);
            }
            linkManFollowUpListAdapter.setMessageListener(new LinkManFollowUpListAdapter.OnclickMessageSystem() {

                @Override
                public void OnClick(int postion) {
                    Bundle bundle = new Bundle();
                    // The position indexes followsDTOList as it is at tap time. That is the same
                    // list the response handed to the adapter through setData, so rows and entries
                    // stay aligned.
                    bundle.putString("followId",followsDTOList.get(postion).getFollowId());
                    ActivityUtils.showActivity(LinkManDetailsActivity.this, FollowUpDetailsActivity.class, bundle);
                }

                @Override
                public void OnClickUrl(int postion, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("imagelist", (Serializable) followsDTOList.get(postion).getImageUrls());
                    bundle.putInt("position",position);
                    ActivityUtils.showActivity(LinkManDetailsActivity.this, PhotoViewActivity.class,bundle);
                }
            });

        } else if (type == 2) {

            linkManBusinessAdapter = new LinkmanBusinessAdapter(businessOpportunityVOListDTOS, LinkManDetailsActivity.this);
            recyclerVerticalNoScroll.setAdapter(linkManBusinessAdapter);
            if (!businessOpportunityVOListDTOS.isEmpty() && businessOpportunityVOListDTOS.size() > 0) {
                linkManBusinessAdapter.setData(businessOpportunityVOListDTOS);
                flNothings.setVisibility(View.GONE);
            } else {
                flNothings.setVisibility(View.VISIBLE);
                tvNothing.setText("暂无商机");
                ivNothing.setImageResource(R.mipmap.ebei_nothing_two);
            }
            linkManBusinessAdapter.setMessageListener(new LinkmanBusinessAdapter.OnclickMessageSystem() {

                @Override
                public void OnClick(int postion) {
                    Bundle bundle = new Bundle();
                    // Marks the business detail screen as opened from the customer side, alongside
                    // the business id of the tapped row.
                    bundle.putString("from","customer");
                    bundle.putString("businessId",businessOpportunityVOListDTOS.get(postion).getBusinessId());
                    ActivityUtils.showActivity(LinkManDetailsActivity.this, BusinessDetailsActivity.class, bundle);
                }
            });
        }
    }
    /**
     * Toggles the bottom bar from the "from" extra and then requests the contact detail. It is
     * called on every resume and after a successful business link, so the header and both lists
     * always reflect the latest server state.
     */
    private void initView() {

        if(from.equals("customer")){
            linBottom.setVisibility(View.GONE);
        }else {
            linBottom.setVisibility(View.VISIBLE);
        }

        // Without a personId no request is made. The screen then stays empty and every click but
        // back shows the loading toast.
        if (!TextUtils.isEmpty(personId)) {
            RetrofitManager.getDefault().requestCustomerPersonsDetails(personId).enqueue(new Callback<ResultCustomerPersonDetailBean>() {
                @Override
                public void onResponse(Call<ResultCustomerPersonDetailBean> call, Response<ResultCustomerPersonDetailBean> response) {
                    // The response can arrive after onDestroy has unbound the views.
                    if (tvLinkmanName == null) {
                        return;
                    }
                    // Retrofit gives a null body for a non-successful HTTP response. In that case
                    // nothing is shown and contentLinkmanDTOS keeps its previous value.
                    if (response.body() != null) {
                        // A non-200 business code shows the server message and closes the screen.
                        // A 200 with no content closes it with a not-found toast.
                        if (response.body().getCode() != 200) {
                            PromptUtils.showToast(response.body().getMessage(), 1000);
                            finish();
                        } else {
                            if (response.body().getContent() == null) {
                                PromptUtils.showToast("此联系人不存在", 1000);
                                finish();
                            } else {
                                // From here on onClick accepts actions, because the shared bundle
                                // can be built from this object.
                                contentLinkmanDTOS = response.body().getContent();
                                GlideUtils.loadDefaultCorners(ivLinkmanHead, contentLinkmanDTOS.getImageUrlsStr());
                                tvLinkmanName.setText(contentLinkmanDTOS.getPersonName());
                                //先判断职位，按职位

                                if (!TextUtils.isEmpty(contentLinkmanDTOS.getPositionName())) {
                                    // The position text and its view are only shown when a
                                    // position name exists. Otherwise viewPosition is hidden
                                    // entirely.
                                    tvLinkmanPosition.setText(contentLinkmanDTOS.getPositionName());
                                    viewPosition.setVisibility(View.VISIBLE);
                                } else {
                                    viewPosition.setVisibility(View.GONE);
                                }
                                tvLinkmanHospital.setText(contentLinkmanDTOS.getPartnerOrgName());
                                if (TextUtils.isEmpty(contentLinkmanDTOS.getOfficeName())) {
                                    tvLinkmanDept.setVisibility(View.GONE);
                                } else {
                                    tvLinkmanDept.setVisibility(View.VISIBLE);
                                    tvLinkmanDept.setText(contentLinkmanDTOS.getOfficeName());
                                }
                                // The phone row is hidden when there is no mobile number. The call
                                // action in onClick checks the same field separately and shows a
                                // toast instead.
                                if (TextUtils.isEmpty(contentLinkmanDTOS.getMobileNumber())) {
                                    linPhone.setVisibility(View.GONE);
                                } else {
                                    linPhone.setVisibility(View.VISIBLE);
                                    tvLinkmanPhone.setText(contentLinkmanDTOS.getMobileNumber());
                                }
                                // The tag view is reset before the flag tags are added again on
                                // each load.
                                tagFlag.setText(" ");
                                if (contentLinkmanDTOS.getFlags() != null) {
                                    for (int i = 0; i < contentLinkmanDTOS.getFlags().size(); i++) {
                                        String tagStrings = contentLinkmanDTOS.getFlags().get(i);
                                        TagConfig linkTagConfig = new TagConfig(Type.TEXT);
                                        linkTagConfig.setText(tagStrings);
                                        // Colours alternate by index. For flags ["A","B","C"], A
                                        // at index 0 is orange, B at 1 is blue, and C at 2 is
                                        // orange again.
                                        if (i % 2 == 0) {
                                            linkTagConfig.setBackgroundColor(getResources().getColor(R.color.order_shape_orange));
                                            linkTagConfig.setTextColor(getResources().getColor(R.color.order_right_orange));
                                        } else {
                                            linkTagConfig.setBackgroundColor(getResources().getColor(R.color.order_shape_blue));
                                            linkTagConfig.setTextColor(getResources().getColor(R.color.order_right_blue));
                                        }
                                        linkTagConfig.setMarginRight(30);
                                        tagFlag.addTag(linkTagConfig);
                                        // Visibility is set inside the loop, so a non-null but
                                        // empty flag list leaves the tag view's visibility as it
                                        // was.
                                        tagFlag.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    tagFlag.setVisibility(View.GONE);
                                }
                                // The empty placeholder is shared by both tabs. It is only touched
                                // here when the follow-up tab is the active one, so loading
                                // follow-ups cannot overwrite the business tab's state.
                                if (contentLinkmanDTOS.getFollows() != null && contentLinkmanDTOS.getFollows().size() > 0) {
                                    followsDTOList = contentLinkmanDTOS.getFollows();
                                    if (linkManFollowUpListAdapter != null) {
                                        linkManFollowUpListAdapter.setData(followsDTOList);
                                    }
                                    if (type == 1) {
                                        flNothings.setVisibility(View.GONE);
                                    }
                                } else {
                                    followsDTOList = new ArrayList<>();
                                    if (linkManFollowUpListAdapter != null) {
                                        linkManFollowUpListAdapter.setData(followsDTOList);
                                    }
                                    if (type == 1) {
                                        flNothings.setVisibility(View.VISIBLE);
                                        tvNothing.setText("暂无跟进记录");
                                        ivNothing.setImageResource(R.mipmap.ebei_nothing_one);
                                    }
                                }

                                // Same pattern as the follow-ups: replace the list, push it into
                                // the business adapter if one was built, and update the
                                // placeholder only when the business tab is active.
                                if (!contentLinkmanDTOS.getBusinessOpportunitys().isEmpty() && contentLinkmanDTOS.getBusinessOpportunitys().size() > 0) {
                                    businessOpportunityVOListDTOS = contentLinkmanDTOS.getBusinessOpportunitys();
                                    if (linkManBusinessAdapter != null) {
                                        linkManBusinessAdapter.setData(businessOpportunityVOListDTOS);
                                    }
                                    if (type == 2) {
                                        flNothings.setVisibility(View.GONE);
                                    }
                                } else {
                                    businessOpportunityVOListDTOS = new ArrayList<>();
                                    if (linkManBusinessAdapter != null) {
                                        linkManBusinessAdapter.setData(businessOpportunityVOListDTOS);
                                    }
                                    if (type == 2) {
                                        flNothings.setVisibility(View.VISIBLE);
                                        tvNothing.setText("暂无商机");
                                        ivNothing.setImageResource(R.mipmap.ebei_nothing_two);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResultCustomerPersonDetailBean> call, Throwable t) {
                    // A transport failure only shows a toast. The header stays as it was and
                    // contentLinkmanDTOS is not touched.
                    ToastMessageUtil.failMessage(t);
                }
            });
        }
    }


    @OnClick({R.id.iv_back, R.id.rel_follow_up, R.id.rel_business,
            R.id.lin_new_followup, R.id.lin_new_business, R.id.lin_more, R.id.lin_relevance_business, R.id.tv_option,
            R.id.lin_shift_linkman, R.id.lin_call, R.id.lin_linkman_delete, R.id.lin_tm, R.id.lin_linkman_hospital})
    @Override
    public void onClick(View view) {
        // Back never needs the loaded detail, so it always closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Every other branch below needs the loaded detail to build the bundle, so taps are
        // ignored until it arrives.
        if(contentLinkmanDTOS   ==  null){
            PromptUtils.showToast("加载中,请稍后", 1000);
            return;
        }
        // The shared bundle carries the contact, organisation and person ids, organisation name
        // and type, person name, and "from" set to "linkman". Each target screen below receives
        // it, except the customer-detail case, which builds its own.
        Bundle bundle = new Bundle();
        bundle.putString("contactId", contentLinkmanDTOS.getContactId());
        bundle.putString("customerName", contentLinkmanDTOS.getPartnerOrgName());
        bundle.putString("orgId", contentLinkmanDTOS.getPartnerOrgId());
        bundle.putString("personId", contentLinkmanDTOS.getPersonId());
        bundle.putInt("OrgType", contentLinkmanDTOS.getPartnerOrgType());
        bundle.putString("personName", contentLinkmanDTOS.getPersonName());
        bundle.putString("from", "linkman");

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rel_follow_up:
                // Switching tabs first restores both tab labels to the normal style. It then
                // highlights the tapped one at 16 with bold text and the accent colour, shows its
                // indicator, and rebuilds the list through addData.
                setinitTextView();
                tvFollowUp.setTextSize(16);
                tvFollowUp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvFollowUp.setTextColor(getResources().getColor(R.color.button_end));
                view1.setVisibility(View.VISIBLE);
                type = 1;
                addData(type);
                break;

            case R.id.rel_business:
                setinitTextView();
                tvBusiness.setTextSize(16);
                tvBusiness.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvBusiness.setTextColor(getResources().getColor(R.color.button_end));
                view3.setVisibility(View.VISIBLE);
                type = 2;
                addData(type);
                break;
            case R.id.lin_call:
                // Each bottom action first collapses the function panel through goneOption(false),
                // which also resets the "more" label.
                goneOption(false);
                if (!TextUtils.isEmpty(contentLinkmanDTOS.getMobileNumber())) {
                    callPhone(contentLinkmanDTOS.getMobileNumber());
                } else {
                    PromptUtils.showToast("无联系人电话", 1000);
                }
                break;
            case R.id.lin_more:
                // Toggles the panel. The label switches between expand and collapse text, and
                // isFunctionShow is updated inside goneOption.
                if(isFunctionShow){
                    goneOption(false);
                    tvSpread.setText("更多");
                } else {
                    goneOption(true);
                    tvSpread.setText("收起");
                }
                break;
            case R.id.lin_new_followup:
                goneOption(false);
                ActivityUtils.showActivity(LinkManDetailsActivity.this, NewCustomerFollowUpActivity.class, bundle);
                break;
            case R.id.lin_relevance_business:
                goneOption(false);
                // Request code 3 is what onActivityResult matches to handle the selected
                // businesses.
                ActivityUtils.showActivityForResult(LinkManDetailsActivity.this, RelevanceBusinessListActivity.class, bundle, 3);
                break;
            case R.id.lin_new_business:
                goneOption(false);
                ActivityUtils.showActivity(LinkManDetailsActivity.this, NewBusinessActivity.class, bundle);
                break;
            case R.id.lin_linkman_delete:
                goneOption(false);
                waringDialog.WaringShow(LinkManDetailsActivity.this,"提示","是否删除当前联系人？");
                // The confirm listener sends the delete request for the person id from the loaded
                // detail, not the intent extra. The response is handed to ToastMessageUtil with
                // this activity.
                waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                    @Override
                    public void onClick() {
                        RetrofitManager.getDefault().requestDeletePersons(contentLinkmanDTOS.getPersonId()).enqueue(new Callback<BaseResultBean>() {
                                @Override
                                public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                    ToastMessageUtil.successMessage(response,true,LinkManDetailsActivity.this);
                                }

                                @Override
                                public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                    ToastMessageUtil.failMessage(t);
                                }
                            });

                    }
                });
                break;
            case R.id.lin_tm:
                goneOption(false);
                break;
            case R.id.lin_shift_linkman:
                goneOption(false);
                ActivityUtils.showActivity(LinkManDetailsActivity.this, ClientFailoverActivity.class, bundle);
                break;
            case R.id.tv_option:
                // The whole loaded detail object is passed to the edit screen as a Serializable,
                // on top of the shared bundle.
                bundle.putSerializable("personBean",contentLinkmanDTOS);
                ActivityUtils.showActivity(LinkManDetailsActivity.this, NewCustomerLinkManActivity.class,bundle);
                break;
            case R.id.lin_linkman_hospital:
                   // The customer detail screen gets a fresh bundle with only the contact id, not
                   // the shared one.
                   Bundle bundle1 = new Bundle();
                   bundle1.putString("contactId",contentLinkmanDTOS.getContactId());
                ActivityUtils.showActivity(LinkManDetailsActivity.this, CustomerDetailsActivity.class, bundle1);
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves the user to place the
     * call. It does not start the call itself.
     */
    public void callPhone(final String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Resets both tab labels to 14 with normal style and the grey colour, and hides both
     * indicators. INVISIBLE rather than GONE keeps the tab row from shifting when the highlighted
     * tab changes.
     */
    void setinitTextView() {
        tvFollowUp.setTextSize(14);
        tvFollowUp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvFollowUp.setTextColor(getResources().getColor(R.color.ebei333));
        view1.setVisibility(View.INVISIBLE);

        tvBusiness.setTextSize(14);
        tvBusiness.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvBusiness.setTextColor(getResources().getColor(R.color.ebei333));
        view3.setVisibility(View.INVISIBLE);
    }

    /**
     * The only writer of isFunctionShow. It shows or hides the bottom function panel and linTm
     * together. Only the hide path resets the label, so the show path in onClick sets its own
     * label.
     */
    void goneOption(boolean isShow){
        isFunctionShow = isShow;
        if(isShow){
            linBottomFunction.setVisibility(View.VISIBLE);
            linTm.setVisibility(View.VISIBLE);
        } else {
            linBottomFunction.setVisibility(View.GONE);
            linTm.setVisibility(View.GONE);
            tvSpread.setText("更多");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, such as a cancelled pick, ends handling before the request code is
        // checked.
        if (data == null ){
            return;
        }
        // Request code 3 matches the call in onClick, and only result code 3 carries the
        // "business" list.
        if (requestCode == 3 && resultCode == 3){
            businessOpportunityIds.clear();
            List<ResultCustomerBusinessListBean.ContentDTO> result = (List<ResultCustomerBusinessListBean.ContentDTO> )data.getSerializableExtra("business");
            StringBuffer business = new StringBuffer();
            for (int i = 0; i < result.size(); i++) {
                ResultCustomerBusinessListBean.ContentDTO contentDTO = result.get(i);
                if (business.length() == 0) {
                    business.append(contentDTO.getBusinessName());

                }else {
                    business.append("," + contentDTO.getBusinessName());

                }
                // Ids are collected in list order, and businessLinkMan is called once, when the
                // last entry is reached. For three selected items that happens at i == 2. An empty
                // list skips the loop and sends nothing.
                businessOpportunityIds.add(contentDTO.getBusinessId());
                if (result.size() -1 == i) {

                    businessLinkMan();
                }
            }
        }

    }

    /**
     * Posts the collected business ids with the intent's personId as a JSON body. The ids come
     * from businessOpportunityIds, so onActivityResult must fill that list first.
     */
    void businessLinkMan(){
        RequestBusinessBean requestBusinessBean = new RequestBusinessBean();
        requestBusinessBean.setBusinessIdList(businessOpportunityIds);
        requestBusinessBean.setPersonId(personId);
        RetrofitManager.getDefault().requestLinkManBusiness(BeanToJsonUtil.toJson(requestBusinessBean)).enqueue(new Callback<BaseResultBean>() {
            @Override
            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                if(response.body()!= null){
                    // On code 200 the server message is shown and the whole screen reloads: a
                    // fresh detail request plus a rebuilt adapter for the active tab. Other codes
                    // and null bodies are ignored silently.
                    if(response.body().getCode()==200){
                        PromptUtils.showToast(response.body().getMessage(),1000);
                            initView();
                            addData(type);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind clears the bound view fields. The response handler tests tvLinkmanName for null
        // so it stops after this has happened.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.tv_option)
    public void onClick() {
    }
}
