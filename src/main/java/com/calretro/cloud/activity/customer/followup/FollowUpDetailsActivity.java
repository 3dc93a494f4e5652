/*
 * Shows one follow-up record, fetched by the id passed in the launching intent, with a switchable
 * list of its related business opportunities or contacts below. onCreate binds the views and
 * builds the image grid, and every onResume refetches the details and rebuilds the list for the
 * selected tab. The network callback fills the text fields, the image adapter and the two list
 * fields. addData reads those same fields to pick the adapter for the shared RecyclerView and to
 * decide whether the empty placeholder shows. The field type (1 for business opportunities, 2 for
 * contacts) is shared by the tab clicks, addData and the callback, and onClick blocks most actions
 * until contentDTO is loaded.
 */
package com.calretro.cloud.activity.customer.followup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.PhotoViewActivity;
import com.calretro.cloud.activity.customer.CustomerDetailsActivity;
import com.calretro.cloud.activity.customer.business.BusinessDetailsActivity;
import com.calretro.cloud.activity.customer.linkman.LinkManDetailsActivity;
import com.calretro.cloud.adapter.ImageAdapter;
import com.calretro.cloud.adapter.customer.FollowUpBusinessAdapter;
import com.calretro.cloud.adapter.customer.FollowUpLinkManListAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.customer.ResultFollowUpDetailsBean;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.DateUtils;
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
 * 跟进记录详情
 */
public class FollowUpDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.view3)
    View view3;
    /**
     * Record id read from the "followId" intent extra; when it is empty or missing, addDataDetail
     * never sends a request and contentDTO stays null.
     */
    String followId;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.fl_nothings)
    FrameLayout flNothings;
    /**
     * Released in onDestroy after the pending request is cancelled.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_follow_up_type)
    TextView tvFollowUpType;
    @BindView(R.id.tv_follow_time)
    TextView tvFollowTime;
    @BindView(R.id.tv_add_name)
    TextView tvAddName;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.tv_follow_up_business)
    TextView tvFollowUpBusiness;
    @BindView(R.id.tv_follow_up_name)
    TextView tvFollowUpName;
    @BindView(R.id.tv_follow_up_content)
    TextView tvFollowUpContent;
    @BindView(R.id.rv_fillowup_image)
    RecyclerView rvFillowupImage;
    @BindView(R.id.rv_followup)
    RecyclerView rvFollowup;
    @BindView(R.id.tv_sign_in_time)
    TextView tvSignInTime;
    @BindView(R.id.tv_sign_in_address)
    TextView tvSignInAddress;
    @BindView(R.id.tv_sign_out_time)
    TextView tvSignOutTime;
    @BindView(R.id.tv_sign_out_address)
    TextView tvSignOutAddress;
    @BindView(R.id.lin_location)
    LinearLayout linLocation;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.lin_sign_out)
    LinearLayout linSignOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_followup_details);
        // Views must be bound before the title is set or initView uses them.
        unbinder = ButterKnife.bind(this);
        followId = getIntent().getStringExtra("followId");
        tvTitle.setText("跟进记录详情");
        // Runs before the first onResume, so imageAdapter already exists when the first response
        // arrives.
        initView();

    }


    @Override
    protected void onResume() {
        super.onResume();
        GlideUtils.init(this);
        // The request is asynchronous, so the addData call that follows still sees the lists from
        // the previous load (empty on the first resume). The callback later pushes the new data
        // into whichever adapter exists.
        addDataDetail();
        addData(type);
    }

    /**
     * Last successfully loaded record. It stays null until a response with code 200 and a non-null
     * content arrives, and onClick refuses most actions while it is null.
     */
    ResultFollowUpDetailsBean.ContentDTO contentDTO;
    /**
     * Held so a new fetch or onDestroy can cancel it; a cancelled call reaches onFailure, which
     * then returns without a message.
     */
    Call<ResultFollowUpDetailsBean> detailsCall;

    private void addDataDetail() {
        if(!TextUtils.isEmpty(followId)){
            if (detailsCall != null){
                // Cancels the previous request so a slower earlier response cannot overwrite the
                // fields after a newer one.
                detailsCall.cancel();
            }
            detailsCall = RetrofitManager.getDefault().requestFollowUpDetails(followId);
            detailsCall.enqueue(new Callback<ResultFollowUpDetailsBean>() {
                @Override
                public void onResponse(Call<ResultFollowUpDetailsBean> call, Response<ResultFollowUpDetailsBean> response) {
                    // A null body, which Retrofit returns for non-2xx responses, is ignored with
                    // no message and the screen stays open.
                    if (response.body() != null){
                        // Any code other than 200 shows the server's message and closes the
                        // screen.
                        if (response.body().getCode() == 200){
                            if (response.body().getContent() != null){
                                contentDTO = response.body().getContent();
                                tvAddName.setText(contentDTO.getAddName());
                                tvCustomerName.setText(contentDTO.getPartnerOrgName());
                                tvFollowUpType.setText(contentDTO.getTypeName());
                                // A null follow time is shown as "-"; otherwise DateUtils formats
                                // it.
                                tvFollowTime.setText(contentDTO.getFollowTime() == null ?
                                        "-" :DateUtils.getDateToStringyyMMdd(contentDTO.getFollowTime()));
                                tvAddTime.setText(contentDTO.getAddTime());
                                tvFollowUpBusiness.setText(contentDTO.getBusinessOpportunities());
                                tvFollowUpName.setText(contentDTO.getPersonNames());
                                // The field is replaced before the null check, and the image
                                // viewer in initView later reads this same field; the adapter is
                                // updated only when the list is non-null.
                                imageList = contentDTO.getImageUrls();
                                if (imageList != null){
                                    imageAdapter.setData(imageList);
                                }

                                // The tab label count and the list follow the returned items; an
                                // empty or missing list clears them.
                                if (contentDTO.getRelBusinessOpportunities() != null && contentDTO.getRelBusinessOpportunities().size() > 0){
                                    // Example: three returned opportunities set the tab label to
                                    // "商机(3)" and hand the list to the adapter.
                                    businessOpportunityVOListDTOS = contentDTO.getRelBusinessOpportunities();
                                    tvBusiness.setText("商机("+businessOpportunityVOListDTOS.size() + ")");
                                    // The adapter can still be null here because addData builds
                                    // only the adapter for the tab that has been shown. The other
                                    // tab's adapter is built from this field when that tab is
                                    // chosen.
                                    if (followUpBusinessAdapter != null){
                                        followUpBusinessAdapter.setData(businessOpportunityVOListDTOS);
                                    }
                                    // The placeholder is touched only when the business tab is the
                                    // one showing; the contact branch below does the same for type
                                    // 2.
                                    if (type == 1){
                                        flNothings.setVisibility(View.GONE);
                                    }
                                }else {
                                    businessOpportunityVOListDTOS = new ArrayList<>();
                                    tvBusiness.setText("商机(0)");
                                    if (followUpBusinessAdapter != null){
                                        followUpBusinessAdapter.setData(businessOpportunityVOListDTOS);
                                    }
                                    if (type == 1){
                                        flNothings.setVisibility(View.VISIBLE);
                                        tvNothing.setText("暂无商机");
                                        ivNothing.setImageResource(R.mipmap.ebei_nothing_two);
                                    }
                                }

                                if (contentDTO.getRelPersons() != null && contentDTO.getRelPersons().size() > 0){
                                    personQueryVOListDTOS = contentDTO.getRelPersons();
                                    tvLinkman.setText("联系人("+personQueryVOListDTOS.size() + ")");
                                    if (followUpLinkManListAdapter != null){
                                        followUpLinkManListAdapter.setData(personQueryVOListDTOS);
                                    }
                                    if (type == 2){
                                        flNothings.setVisibility(View.GONE);
                                    }
                                }else {
                                    personQueryVOListDTOS = new ArrayList<>();
                                    tvLinkman.setText("联系人(0)");
                                    if (followUpLinkManListAdapter != null){
                                        followUpLinkManListAdapter.setData(personQueryVOListDTOS);
                                    }
                                    if (type == 2){
                                        flNothings.setVisibility(View.VISIBLE);
                                        tvNothing.setText("暂无联系人");
                                        ivNothing.setImageResource(R.mipmap.ebei_nothing_three);
                                    }
                                }

                                // With no sign-in time the whole location block is hidden. The
                                // sign-out row is checked only inside the else branch, so it never
                                // shows without a sign-in time.
                                if (TextUtils.isEmpty(contentDTO.getSignTime())){
                                    linLocation.setVisibility(View.GONE);
                                }else {
                                    linLocation.setVisibility(View.VISIBLE);
                                    tvSignInTime.setText(contentDTO.getSignTime());
                                    tvSignInAddress.setText(contentDTO.getSignLocation());

                                    if (TextUtils.isEmpty(contentDTO.getSignOutTime())){
                                        linSignOut.setVisibility(View.GONE);
                                    }else {
                                        linSignOut.setVisibility(View.VISIBLE);
                                        tvSignOutTime.setText(contentDTO.getSignOutTime());
                                        tvSignOutAddress.setText(contentDTO.getSignOutLocation());
                                        // Sign-out time, sign-out location and duration are shown
                                        // together only when a sign-out time is present.
                                        tvTotalTime.setText(contentDTO.getSignDurationDesc());
                                    }
                                }


                                // trailing space carries the copy icon
                                String content = contentDTO.getContent();
                                SpannableString spannableString = new SpannableString(content + " ");
                                // Example: content "abc" becomes "abc " with length 4, so the span
                                // covers index 3 to 4 and the icon is drawn in place of the space.
                                int lenth = spannableString.length();
                                Drawable drawable = ContextCompat.getDrawable(FollowUpDetailsActivity.this, R.mipmap.ebei_order_copy);
                                // ImageSpan draws the drawable within its bounds, so they are set
                                // to its intrinsic size first.
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                                spannableString.setSpan(imageSpan, lenth - 1, lenth, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvFollowUpContent.setText(spannableString);

                            } else {
                                // A 200 response without content means the record is missing, so
                                // the screen shows a toast and closes.
                                PromptUtils.showToast("此记录不存在", 1000);
                                finish();
                            }

                        }else {
                            PromptUtils.showToast(response.body().getMessage(), 1000);
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResultFollowUpDetailsBean> call, Throwable t) {
                    // Cancellation comes from addDataDetail starting a new request or from
                    // onDestroy; no error toast is shown for it.
                    if (call.isCanceled()){
                        return;
                    }
                    // Only real failures reach here, such as a network error or a parse error.
                    ToastMessageUtil.failMessage(t);
                }
            });
        }

    }

    ImageAdapter imageAdapter;
    List<String> imageList = new ArrayList<>();
    int type = 1;
    FollowUpLinkManListAdapter followUpLinkManListAdapter;
    FollowUpBusinessAdapter followUpBusinessAdapter;
    /**
     * The list field is the source for the adapter that addData builds and for its click handler.
     * The callback replaces it on each load and never sets it to null.
     */
    List<ResultFollowUpDetailsBean.ContentDTO.RelBusinessOpportunitiesDTO> businessOpportunityVOListDTOS = new ArrayList<>();//商机
    List<ResultFollowUpDetailsBean.ContentDTO.RelPersonsDTO> personQueryVOListDTOS = new ArrayList<>();  //联系人

    /**
     * The parameter shadows the field type; callers pass the field, so the two always match.
     */
    private void addData(int type) {
        // The helper gives back the RecyclerView that receives the adapter; both tabs share this
        // one view.
        RecyclerView recyclerVerticalNoScroll = RecyclerUtil.getRecyclerVerticalNoScroll(rvFollowup, this);
        switch (type) {
            case 1:   //商机
                // A new adapter is built on every call, replacing the one shown before, and it is
                // seeded with the current list field.
                followUpBusinessAdapter = new FollowUpBusinessAdapter(businessOpportunityVOListDTOS, this);
                recyclerVerticalNoScroll.setAdapter(followUpBusinessAdapter);
                if (!businessOpportunityVOListDTOS.isEmpty() && businessOpportunityVOListDTOS.size() > 0) {
                    followUpBusinessAdapter.setData(businessOpportunityVOListDTOS);
                    flNothings.setVisibility(View.GONE);
                } else {
                    flNothings.setVisibility(View.VISIBLE);
                    tvNothing.setText("暂无商机");
                    ivNothing.setImageResource(R.mipmap.ebei_nothing_two);
                }
                // The position is looked up in the field at click time, so the id comes from the
                // latest loaded list.
                followUpBusinessAdapter.setMessageListener(position -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "customer");
                    bundle.putString("businessId", businessOpportunityVOListDTOS.get(position).getBusinessId());
                    ActivityUtils.showActivity(FollowUpDetailsActivity.this, BusinessDetailsActivity.class, bundle);
                });

                break;
            case 2:   //联系人
                // This branch mirrors the business branch, but for the contact list and its own
                // placeholder image and text.
                followUpLinkManListAdapter = new FollowUpLinkManListAdapter(personQueryVOListDTOS, this);
                recyclerVerticalNoScroll.setAdapter(followUpLinkManListAdapter);
                if (!personQueryVOListDTOS.isEmpty() && personQueryVOListDTOS.size() > 0) {
                    followUpLinkManListAdapter.setData(personQueryVOListDTOS);
                    flNothings.setVisibility(View.GONE);
                } else {
                    flNothings.setVisibility(View.VISIBLE);
                    tvNothing.setText("暂无联系人");
                    ivNothing.setImageResource(R.mipmap.ebei_nothing_three);
                }
                followUpLinkManListAdapter.setMessageListener(position -> {
                    Bundle bundle = new Bundle();//联系人
                    // The person id of the tapped row and the "customer" origin are passed to the
                    // contact details screen.
                    bundle.putString("personId", personQueryVOListDTOS.get(position).getPersonId());
                    bundle.putString("from", "customer");
                    ActivityUtils.showActivity(FollowUpDetailsActivity.this, LinkManDetailsActivity.class, bundle);
                });
                break;
            default:
                break;
        }
    }

    private void initView() {
        // The adapter starts with the initial empty list; the callback later calls setData with
        // the returned image URLs.
        imageAdapter = new ImageAdapter(imageList, this);
        RecyclerView recyclerView = RecyclerUtil.getRecyclerGridNoScroll(rvFillowupImage, 5, this);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setMessageListener(position -> {
            Bundle bundle = new Bundle();
            // The viewer receives the image list held by the field when the tap happens, together
            // with the tapped position.
            bundle.putSerializable("imagelist", (Serializable) imageList);
            bundle.putInt("position", position);
            ActivityUtils.showActivity(FollowUpDetailsActivity.this, PhotoViewActivity.class, bundle);

        });
    }

    @OnClick({R.id.iv_back, R.id.iv_write,R.id.lin_customer_name,R.id.rel_business,R.id.rel_linkman,R.id.tv_follow_up_content})
    @Override
    public void onClick(View v) {
        // Every click listed above except back waits for the details. Until the first
        // successful response it only shows a loading toast, and with an empty followId that lasts
        // for the whole visit.
        if (contentDTO == null && v.getId() != R.id.iv_back){
            PromptUtils.showToast("加载中,请稍后", 1000);
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_write:
                // The edit screen gets the whole loaded record plus the "followup" origin, so it
                // can prefill its form.
                Bundle bundle = new Bundle();
                bundle.putString("from", "followup");
                bundle.putSerializable("followupBean", contentDTO);
                ActivityUtils.showActivity(this, NewCustomerFollowUpActivity.class, bundle);
                break;
            case R.id.lin_customer_name:
                Bundle bundle1 = new Bundle();
                // The customer details screen is opened with the contactId taken from the loaded
                // record.
                bundle1.putString("contactId",contentDTO.getContactId());
                ActivityUtils.showActivity(this,CustomerDetailsActivity.class,bundle1);
                break;
            case R.id.tv_follow_up_content:  //复制
                ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is the view's full text, including the trailing space that
                // carries the copy icon.
                ClipData mClipData = ClipData.newPlainText("simple text", tvFollowUpContent.getText().toString());
                cm.setPrimaryClip(mClipData);
                PromptUtils.showToast("复制成功", 1000);
                break;
            case R.id.rel_business:
                // Both tabs are reset before the chosen one is restyled, so only one tab ever
                // looks selected.
                setinitTextView();
                tvBusiness.setTextSize(16);
                tvBusiness.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvBusiness.setTextColor(getResources().getColor(R.color.button_end));
                view3.setVisibility(View.VISIBLE);
                // type is set before addData so that later onResume calls and the network callback
                // work with the newly chosen tab.
                type = 1;
                addData(type);
                break;
            case R.id.rel_linkman:
                setinitTextView();
                tvLinkman.setTextSize(16);
                tvLinkman.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvLinkman.setTextColor(getResources().getColor(R.color.button_end));
                view2.setVisibility(View.VISIBLE);
                type = 2;
                addData(type);
                break;
            default:
                break;
        }
    }

    /**
     * Puts both tab labels back to the unselected look (size 14, normal weight, default color) and
     * hides both underline views. The click handlers then highlight one tab.
     */
    void setinitTextView() {

        tvLinkman.setTextSize(14);
        tvLinkman.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvLinkman.setTextColor(getResources().getColor(R.color.ebei333));
        view2.setVisibility(View.INVISIBLE);

        tvBusiness.setTextSize(14);
        tvBusiness.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvBusiness.setTextColor(getResources().getColor(R.color.ebei333));
        view3.setVisibility(View.INVISIBLE);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The request is cancelled so its callback cannot write to views after they are unbound on
        // the next line.
        if (detailsCall != null) {
            detailsCall.cancel();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


}
