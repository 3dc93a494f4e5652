/*
 * Lets the user choose contacts to link from a server-fetched list and returns the checked ones to
 * the calling screen. Intent extras read in onCreate decide which of two list requests addData
 * issues; addData runs on every onResume and on every edit of the search box, and each accepted
 * response replaces the list held here and in the adapter. Tapping a row toggles its check flag,
 * the add button packs the checked rows into the activity result, and the option button opens the
 * new-contact screen, after which onResume fetches the list again.
 */
package com.calretro.cloud.activity.customer.linkman;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.customer.RelevanceLinkListManAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.customer.ResultCustomerPersonsBean;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RelevanceLinkManListActivity extends BaseActivity {

  @BindView(R.id.ev_order)
  EditText evOrder;
  @BindView(R.id.tv_option)
  TextView tvOption;
  @BindView(R.id.rv_linkman)
  RecyclerView rvLinkman;
  Unbinder unbinder;

  /**
   * Shared with the adapter; each accepted response replaces this reference, and setData then
   * passes the new list to the adapter, so the row click handler and the add button always read
   * the latest fetch.
   */
  List<ResultCustomerPersonsBean.ContentDTO.DataDTO> mLinkManList=new ArrayList<>();

  /**
   * keyword is null until the first edit of the search box and afterwards holds the latest search
   * text, which the request callbacks compare against to drop stale responses.
   */
  String contactId,customerName,orgId,businessId,followId,from,keyword;

  /**
   * Defaults to 0 when the extra is missing; it is only passed on to the new-contact screen.
   */
  int OrgType;

  RelevanceLinkListManAdapter relevanceLinkListManAdapter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleBar(R.layout.layout_top_main);
    setContent(R.layout.activity_customer_relevance_linkman);
    // Binding must follow setContent, because the lookups need the inflated layout.
    unbinder = ButterKnife.bind(this);

    setTitle("关联联系人");
    tvOption.setVisibility(View.VISIBLE);
    tvOption.setText("新增");

    contactId=getIntent().getStringExtra("contactId");
    customerName=getIntent().getStringExtra("customerName");
    orgId=getIntent().getStringExtra("orgId");
    OrgType=getIntent().getIntExtra("OrgType",0);

    businessId=getIntent().getStringExtra("businessId");
    followId=getIntent().getStringExtra("followId");
    from=getIntent().getStringExtra("from");

    // initView creates the adapter, which the request callbacks use; onCreate finishes before
    // onResume, so the adapter exists before the first addData call.
    initView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, including the return from the new-contact screen, so a contact created
    // there shows up, and the current search text stays applied.
    addData(keyword);
  }

  private void addData(String keyword){
    // Only the values "business" and "followup" send a request; any other value leaves the list as
    // it is.
    if (from.equals("business")){
      // Only the first page is asked for, 100 rows here and 50 in the follow-up request, and no
      // later page is fetched.
      RetrofitManager.getDefault().requestBusinessPersons(contactId,keyword,businessId,true,"1","100").enqueue(new Callback<ResultCustomerPersonsBean>() {
        @Override
        public void onResponse(Call<ResultCustomerPersonsBean> call, Response<ResultCustomerPersonsBean> response) {
          // Drops responses for an older search: typing "a" then "ab" sends two requests, and if
          // the "a" reply arrives after keyword became "ab", it is ignored here.
          if (!TextUtils.equals(keyword, RelevanceLinkManListActivity.this.keyword)) {
            return;
          }
          if(response.body() != null) {
            // A code other than 200 shows the server's message for 1000 ms and keeps the current
            // list; a null body is ignored without any message.
            if (response.body().getCode()!=200){
              PromptUtils.showToast(response.body().getMessage(),1000);
            }else {
              mLinkManList=response.body().getContent().getData();
              relevanceLinkListManAdapter.setData(mLinkManList);
            }
          }
        }

        @Override
        public void onFailure(Call<ResultCustomerPersonsBean> call, Throwable t) {
          // Network or parsing failures go to ToastMessageUtil, and the list stays unchanged.
          ToastMessageUtil.failMessage(t);
        }
      });
    }else if (from.equals("followup")){
      // Same handling as the business branch, but scoped by followId rather than businessId.
      RetrofitManager.getDefault().requestCustomerFollowPersons(contactId,keyword,"1","50",followId).enqueue(new Callback<ResultCustomerPersonsBean>() {
        @Override
        public void onResponse(Call<ResultCustomerPersonsBean> call, Response<ResultCustomerPersonsBean> response) {
          if (!TextUtils.equals(keyword, RelevanceLinkManListActivity.this.keyword)) {
            return;
          }
          if(response.body() != null) {
            if (response.body().getCode()!=200){
              PromptUtils.showToast(response.body().getMessage(),1000);
            }else {
              mLinkManList=response.body().getContent().getData();
              relevanceLinkListManAdapter.setData(mLinkManList);
            }
          }
        }

        @Override
        public void onFailure(Call<ResultCustomerPersonsBean> call, Throwable t) {
          ToastMessageUtil.failMessage(t);
        }
      });
    }
  }

  private void initView() {
    evOrder.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Every edit sends a request, and clearing the box sends the empty string, not null.
        keyword=editable.toString();
        addData(keyword);
      }
    });
    relevanceLinkListManAdapter = new RelevanceLinkListManAdapter(mLinkManList,this);
    RecyclerUtil.getRecyclerVertical(rvLinkman,this).setAdapter(relevanceLinkListManAdapter);
    relevanceLinkListManAdapter.setMessageListener(new RelevanceLinkListManAdapter.OnclickMessageSystem() {
      @Override
      public void OnClick(int position) {
        // Unchecking also clears the selected flag, while checking leaves selected untouched.
        if (mLinkManList.get(position).isCheck()){
          mLinkManList.get(position).setSelected(false);
          mLinkManList.get(position).setCheck(false);
        }else {
          mLinkManList.get(position).setCheck(true);
        }
        // The same list is passed again only so the adapter redraws with the changed flag.
        relevanceLinkListManAdapter.setData(mLinkManList);
      }
    });

  }

  @OnClick({R.id.iv_back, R.id.tv_option,R.id.lin_add_linkman})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.lin_add_linkman:
        List<ResultCustomerPersonsBean.ContentDTO.DataDTO> mList=new ArrayList<>();
        // Collects the checked rows and sends the result at the last index: with three rows and
        // rows 0 and 2 checked, mList holds those two when i reaches 2.
        for (int i=0;i< mLinkManList.size();i++){
          ResultCustomerPersonsBean.ContentDTO.DataDTO dataDTO= mLinkManList.get(i);
          if (dataDTO.isCheck()){
            mList.add(dataDTO);
          }
          if (i== mLinkManList.size()-1){
            Intent intent=new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("linkman", (Serializable) mList);
            intent.putExtras(bundle);
            // Result code 1 with the chosen rows under the key "linkman"; with no row checked the
            // list is empty, not null.
            setResult(1,intent);
            finish();
          }
        }
        // With no rows the loop never reaches a last index, so this branch sends the empty result
        // instead.
        if (mLinkManList.isEmpty()){
          Intent intent=new Intent();
          Bundle bundle = new Bundle();
          bundle.putSerializable("linkman", (Serializable) mList);
          intent.putExtras(bundle);
          setResult(1,intent);
          finish();
        }
        break;
      case R.id.tv_option:
        // Hands the customer context on to the new-contact screen; the new contact appears here
        // through the refetch in onResume.
        Bundle bundle = new Bundle();
        bundle.putString("contactId", contactId);
        bundle.putString("customerName", customerName);
        bundle.putString("orgId", orgId);
        bundle.putInt("OrgType",OrgType);
        ActivityUtils.showActivity(this,NewCustomerLinkManActivity.class,bundle);
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // unbinder stays null if onCreate never reached the bind call.
    if (unbinder!= null ) {
      unbinder.unbind();
    }
  }
}
