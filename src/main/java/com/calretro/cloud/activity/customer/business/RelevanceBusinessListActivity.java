/*
 * Lets the user pick business opportunities to link to a record and returns them to the calling
 * screen with result code 3. onCreate reads the intent extras, sets up the search box and adapter
 * in initView, then runs an unfiltered load. Each later edit of the search box reloads the list
 * with the typed keywords. Each accepted response replaces businessList, the rows on screen, after
 * keepLoadedRows swaps in any rows already held in loadedList, so ticks survive across searches.
 * In contract mode a row tap returns that one row at once; otherwise taps toggle ticks and the add
 * button returns every ticked row in loadedList.
 */
package com.calretro.cloud.activity.customer.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.customer.RelevanceBusinessListAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.customer.RequestBusinessBean;
import com.calretro.cloud.model.customer.ResultCustomerBusinessListBean;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//关联商机列表
public class RelevanceBusinessListActivity extends BaseActivity {
    Unbinder unbinder;
    /**
     * from picks both the endpoint and the tap behaviour: "linkman" uses the contact endpoint with
     * personId; "contract" hides the bottom bar and returns on a single tap; any other value,
     * including null, uses the follow-up endpoint with followId.
     */
    String contactId, from, followId, personId;
    /**
     * Rows currently shown. Each accepted response replaces this list, so adapter positions always
     * index this list and not loadedList.
     */
    List<ResultCustomerBusinessListBean.ContentDTO> businessList = new ArrayList<>();//获取商机列表
    /**
     * Every row loaded so far, one per businessId, with its tick. A later search shows these same
     * rows again, so ticks made before it stay, and the submit reads this list.
     */
    List<ResultCustomerBusinessListBean.ContentDTO> loadedList = new ArrayList<>();
    RelevanceBusinessListAdapter relevanceBusinessListAdapter;
    /**
     * Text of the last search-box edit, null until the user first types. A response is used only
     * if the keywords it was sent with still equal this field.
     */
    String keywords;

    @BindView(R.id.ev_order)
    EditText evOrder;
    @BindView(R.id.rv_business)
    RecyclerView rvBusiness;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);// 重写布局
        setContent(R.layout.activity_customer_business);
        unbinder = ButterKnife.bind(this);
        setTitle("关联商机");

        contactId = getIntent().getStringExtra("contactId");
        from = getIntent().getStringExtra("from");// 当前页面
        personId = getIntent().getStringExtra("personId");
        followId = getIntent().getStringExtra("followId");
        initView();
        // keywords is still null here, so the first request carries no search term.
        addData(keywords);
    }

    //  获取关联商机列表
    private void addData(final String keywords) {
        // Both branches build a RequestBusinessBean with the given keywords. They differ in the
        // endpoint and in the ids sent: linkman sends contactId and personId, the other branch
        // sends followId and contactId.
        if ("linkman".equals(from)) { //从联系人进入搜索关联商机
            RequestBusinessBean bean = new RequestBusinessBean();
            bean.setContactId(contactId);
            bean.setPersonId(personId);
            bean.setKeywords(keywords);
            RequestBody json = BeanToJsonUtil.toJson(bean);
            RetrofitManager.getDefault().requestCustomerBusinessList2(json)
                    .enqueue(new Callback<ResultCustomerBusinessListBean>() {
                        @Override
                        public void onResponse(Call<ResultCustomerBusinessListBean> call, Response<ResultCustomerBusinessListBean> response) {
                            // Stale responses are dropped: each callback captures the keywords its
                            // request was sent with and compares them to the field.
                            // TextUtils.equals treats two nulls as equal, so the first load shows
                            // unless the user has typed first. Once any text has been typed, even
                            // if it is cleared back to empty, the field holds a string and that
                            // null-keyword load is ignored.
                            if (response.body() == null || !TextUtils.equals(keywords, RelevanceBusinessListActivity.this.keywords)) {
                                return;
                            }
                            // A code other than 200 shows the server message and leaves the rows
                            // on screen unchanged.
                            if (response.body().getCode() != 200) {
                                PromptUtils.showToast(response.body().getMessage(), 1000);
                            } else {
                                businessList = response.body().getContent();
                                keepLoadedRows();
                                relevanceBusinessListAdapter.setData(businessList, from);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultCustomerBusinessListBean> call, Throwable t) {
                            ToastMessageUtil.failMessage(t);
                        }
                    });
        } else { //跟进记录进入搜索关联商机
            // Contract mode hides the bottom bar that holds the add button, because rows there are
            // chosen by a single tap.
            if (from != null && from.equals("contract")) {
                linBottom.setVisibility(View.GONE);
            }
            RequestBusinessBean bean = new RequestBusinessBean();
            bean.setFollowId(followId);
            bean.setContactId(contactId);
            bean.setKeywords(keywords);
            RequestBody json = BeanToJsonUtil.toJson(bean);
            RetrofitManager.getDefault().requestCustomerFollowBusinessList(json)
                    .enqueue(new Callback<ResultCustomerBusinessListBean>() {
                        @Override
                        public void onResponse(Call<ResultCustomerBusinessListBean> call, Response<ResultCustomerBusinessListBean> response) {
                            if (response.body() == null || !TextUtils.equals(keywords, RelevanceBusinessListActivity.this.keywords)) {
                                return;
                            }
                            if (response.body().getCode() != 200) {
                                PromptUtils.showToast(response.body().getMessage(), 1000);
                            } else {
                                businessList = response.body().getContent();
                                keepLoadedRows();
                                relevanceBusinessListAdapter.setData(businessList, from);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultCustomerBusinessListBean> call, Throwable t) {
                            ToastMessageUtil.failMessage(t);
                        }
                    });
        }
    }

    /**
     * Merges a fresh page into loadedList by businessId. A row whose id is already known is
     * replaced in businessList by the stored object, so its tick shows again; a new row is
     * appended to loadedList. Example: loadedList holds A (ticked) and B, and a search returns B
     * and C. businessList becomes the stored B plus the new C, and loadedList grows to A, B, C.
     * Objects.equals makes two null ids match, and a null page is skipped by the loop guard.
     */
    private void keepLoadedRows() {
        for (int i = 0; businessList != null && i < businessList.size(); i++) {
            int index = -1;
            for (int j = 0; j < loadedList.size(); j++) {
                if (Objects.equals(loadedList.get(j).getBusinessId(), businessList.get(i).getBusinessId())) {
                    index = j;
                }
            }
            if (index >= 0) {
                businessList.set(i, loadedList.get(index));
            } else {
                loadedList.add(businessList.get(i));
            }
        }
    }

    /**
     * Must run before addData, because the response callbacks call setData on
     * relevanceBusinessListAdapter.
     */
    private void initView() {
        evOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends its own request. Only a response for the current text fills
                // the list.
                keywords = s.toString();
                addData(keywords);
            }
        });


        // The adapter starts on the empty initial list; later loads hand it new lists through
        // setData.
        relevanceBusinessListAdapter = new RelevanceBusinessListAdapter(businessList, RelevanceBusinessListActivity.this);
        RecyclerUtil.getRecyclerVertical(rvBusiness, RelevanceBusinessListActivity.this).setAdapter(relevanceBusinessListAdapter);
        relevanceBusinessListAdapter.setMessageListener(new RelevanceBusinessListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int positon) {
                //合同-》商机列表，查看关联商机
                if (from != null && from.equals("contract")) {
                    // Returns only the tapped row's id and name under result code 3 and closes;
                    // ticks play no part on this path.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("businessId", businessList.get(positon).getBusinessId());
                    bundle.putString("businessName", businessList.get(positon).getBusinessName());
                    intent.putExtras(bundle);
                    setResult(3, intent);
                    finish();
                } else {
                    // Unticking also clears selected, while ticking sets only check and leaves
                    // selected as it was. The row objects are shared with loadedList, so the
                    // submit sees the change.
                    if (businessList.get(positon).isCheck()) {
                        businessList.get(positon).setSelected(false);
                        businessList.get(positon).setCheck(false);
                    } else {
                        businessList.get(positon).setCheck(true);
                    }
                    // Passes the same list again so the adapter redraws the changed tick.
                    relevanceBusinessListAdapter.setData(businessList, from);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.lin_add_business})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.lin_add_business://确定添加关联
                // Reads loadedList rather than businessList, so rows ticked under an earlier
                // search and now filtered out are still submitted.
                List<ResultCustomerBusinessListBean.ContentDTO> addBusinessList = new ArrayList<>();
                for (int i = 0; i < loadedList.size(); i++) {
                    ResultCustomerBusinessListBean.ContentDTO ContentDTO = loadedList.get(i);
                    if (ContentDTO.isCheck()) {
                        addBusinessList.add(ContentDTO);
                    }
                    // The result is decided on the last iteration. With an empty loadedList the
                    // loop never runs, so the tap shows neither the toast nor a result.
                    if (i == loadedList.size() - 1) {
                        if (addBusinessList.isEmpty()) {
                            PromptUtils.showToast("未选中商机", 1000);
                        } else {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // The list goes under the key "business" with result code 3, the same
                            // code the contract path uses with different extras.
                            bundle.putSerializable("business", (Serializable) addBusinessList);
                            intent.putExtras(bundle);
                            setResult(3, intent);
                            finish();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding here clears the bound views and click listeners; the binding throws if unbind
        // runs a second time.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
