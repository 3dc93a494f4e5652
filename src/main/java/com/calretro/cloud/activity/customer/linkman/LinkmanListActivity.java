/*
 * Shows a searchable, paged list of contacts with pull-to-refresh and load-more. Every load goes
 * through addData, which requests one page of 20 for the current keyword and merges it into
 * dataDTOListAll, the list the adapter displays. The field current is the shared page counter:
 * refresh, search and load-more set it before calling addData, and addData rolls it back when a
 * later page fails or comes back empty. Tapping a row opens the contact's details with its person
 * id, the row's phone action opens the dialer, and the title-bar option opens the new-contact
 * screen.
 */
package com.calretro.cloud.activity.customer.linkman;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.customer.CustomerLinkManListAdapter;
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.customer.ResultCustomerPersonsBean;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(path = ARouteKey.WORK_CONTACT)
public class LinkmanListActivity extends BaseActivity {

    @BindView(R.id.ev_customer)
    EditText evCustomer;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Created in initView on each resume around dataDTOListAll, so that list is what the rows
     * show.
     */
    CustomerLinkManListAdapter relevanceLinkManAdapter;
    /**
     * Holds only the latest page from the server; each successful reply with content replaces it.
     */
    List<ResultCustomerPersonsBean.ContentDTO.DataDTO> dataDTOList = new ArrayList<>();


    /**
     * Rows accumulated across pages for the current keyword: page 1 clears it and later pages
     * append.
     */
    List<ResultCustomerPersonsBean.ContentDTO.DataDTO> dataDTOListAll = new ArrayList<>();
    /**
     * Sent as a string along with pageNo turned into a string, so each request asks for 20 rows.
     */
    String pageSize="20";
    /**
     * keyword comes from the search box and is checked in each callback to drop stale replies;
     * contactId is passed unchanged with every request.
     */
    String keyword,contactId;
    /**
     * Any pageNo of 1 or below replaces the list instead of appending; every return to the screen
     * starts again at page 1.
     */
    int current;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_linkman_list);
        // Binding must follow setContent so the @BindView fields resolve against the inflated
        // layout; unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        setTitle("全部联系人");
        tvOption.setText("新增");
        tvOption.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        // Reloads page 1 on every return to the screen, so rows changed on another screen show up.
        // initView also runs here, so the adapter and listeners are rebuilt each time.
        super.onResume();
        GlideUtils.init(this);
        initView();
        current = 1;
        addData(current);
    }

    /**
     * Requests one page and applies it to dataDTOListAll. Example: current is 2 and load-more
     * makes it 3; the server returns an empty list, so the no-more toast shows and current goes
     * back to 2, and the next load-more asks for page 3 again.
     */
    private void addData(int pageNo) {
        // Captures the keyword at send time, and each callback returns early if the live keyword
        // differs. So if typing "a" then "ab" fires two requests, only the "ab" reply can touch
        // the list. An early return also leaves the spinners and current untouched.
        final String requestKeyword = keyword;
        RetrofitManager.getDefault().requestCustomerPersons(contactId,keyword,pageNo+"",pageSize).enqueue(new Callback<ResultCustomerPersonsBean>() {
            @Override
            public void onResponse(Call<ResultCustomerPersonsBean> call, Response<ResultCustomerPersonsBean> response) {
                if (!TextUtils.equals(requestKeyword, keyword)) {
                    return;
                }
                // The layout may already be unbound when a late reply arrives, hence the null
                // check before stopping both spinners.
                if(swipeToLoadLayout!=null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // A null body counts as a failure: the toast shows, a load-more page is rolled
                // back, and the list stays as it was.
                if(response.body()==null){
                    PromptUtils.showToast("服务器重启中~", 1000);
                    if (pageNo > 1) {
                        current--;
                    }
                }else {
                    if(response.body().getCode()!=200){
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        if (pageNo > 1) {
                            current--;
                        }
                    }else {
                        // A successful reply with null content changes nothing, not even current.
                        if(response.body().getContent()!=null) {
                            dataDTOList = response.body().getContent().getData();
                            if (dataDTOList != null && !dataDTOList.isEmpty()) {
                                if (pageNo > 1) {
                                    if (dataDTOList.size() > 0) {
                                        dataDTOListAll.addAll(dataDTOList);
                                    }
                                } else {
                                    // Page 1 replaces everything, which covers both a refresh and
                                    // a new keyword.
                                    dataDTOListAll.clear();
                                    dataDTOListAll.addAll(dataDTOList);
                                }
                                // Passes the whole accumulated list to the adapter, not just the
                                // new page.
                                relevanceLinkManAdapter.setData(dataDTOListAll);
                            } else {
                                // An empty page after the first means the end of the data. An
                                // empty page 1 clears the list, so a search with no matches shows
                                // no rows.
                                if (pageNo > 1) {
                                    PromptUtils.showToast("没有更多数据~", 1000);
                                    current--;
                                } else {
                                    dataDTOListAll.clear();
                                    relevanceLinkManAdapter.setData(dataDTOListAll);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultCustomerPersonsBean> call, Throwable t) {
                if (!TextUtils.equals(requestKeyword, keyword)) {
                    return;
                }
                // On a network or parse failure, a load-more page is rolled back so that retrying
                // requests it again; page 1 needs no rollback.
                if (pageNo > 1) {
                    current--;
                }
                if(swipeToLoadLayout!=null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    private void initView() {
        evCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, so each keystroke restarts at page 1 with the trimmed
                // text as the keyword.
                keyword = s.toString().trim();
                current = 1;
                addData(current);
            }
        });
        relevanceLinkManAdapter = new CustomerLinkManListAdapter(dataDTOListAll, this, 2);
        RecyclerUtil.getRecyclerVertical(swipeTarget, this).setAdapter(relevanceLinkManAdapter);
        relevanceLinkManAdapter.setMessageListener(new CustomerLinkManListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes dataDTOListAll, the same list the adapter shows, so the
                // tapped row and its person id match.
                bundle.putString("personId", dataDTOListAll.get(position).getPersonId());
                bundle.putString("from", "linkman");
                ActivityUtils.showActivity(LinkmanListActivity.this, LinkManDetailsActivity.class, bundle);
            }

            @Override
            public void OnClickCall(String phone) {
                callPhone(phone);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets to page 1, which clears and refills the list.
                current = 1;
                addData(current);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; addData undoes this if the page fails or comes
                // back empty.
                current++;
                addData(current);
            }
        });
    }


    @Override
    @OnClick({R.id.iv_back, R.id.tv_option})
    public void onClick(View view) {
        // Only the back and add-new ids are handled; a tap on any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_option:
                ActivityUtils.showActivity(this, NewCustomerLinkManActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws if called twice, and unbinder stays null if binding never ran, hence the
        // guard.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed; the number is appended to "tel:" exactly as given.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
