/*
 * Every edit to evName runs addData, which sends the trimmed text and the advanced flag to
 * requestOrgNames and, when the reply still matches the box, swaps nameList into
 * CustomerNameAdapter. Tapping lin_advanced flips the flag and reruns the same search. Both a row
 * tap in the adapter and an Enter release lead into answer, which sets the result and closes the
 * screen. nameList is shared by the adapter and the row-click handler, so it is always replaced
 * and handed to setData in the same step.
 */
package com.calretro.cloud.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.calretro.cloud.adapter.customer.CustomerNameAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.customer.ResultCustomerNameListBean;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 客户名称: searches organisation names while the name is typed (lin_advanced switches to the
 * advanced search) and answers the caller with the tapped name, or the typed one on Enter, in the
 * "customerName" extra. The result code is the "type" extra the caller opens it with: 1 for the
 * customer name, 2 for the full name.
 */
public class CustomerNameActivity extends BaseActivity {

    @BindView(R.id.ev_name)
    EditText evName;
    @BindView(R.id.rv_customer_name)
    RecyclerView rvCustomerName;
    @BindView(R.id.lin_advanced)
    LinearLayout linAdvanced;
    Unbinder unbinder;
    CustomerNameAdapter customerNameAdapter;
    /**
     * Replaced rather than mutated on each search; the row click indexes it by position, so it
     * must be the same list last passed to setData.
     */
    List<String> nameList = new ArrayList<>();
    /**
     * Sent with every search request; starts as the plain search and is toggled only by
     * lin_advanced.
     */
    boolean advanced = false;
    /**
     * Used as the result code in setResult; defaults to 1 when the caller sends no "type" extra.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_customer_name);
        unbinder = ButterKnife.bind(this);
        setTitle("客户名称");
        type = getIntent().getIntExtra("type", 1);
        initView();
    }

    private void initView() {
        customerNameAdapter = new CustomerNameAdapter(nameList, this);
        RecyclerUtil.getRecyclerVertical(rvCustomerName, this).setAdapter(customerNameAdapter);
        customerNameAdapter.setMessageListener(new CustomerNameAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                // position comes from the adapter, so it indexes the list last given to setData,
                // which is nameList.
                answer(nameList.get(position));
            }
        });
        evName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke sends its own request; replies may come
                // back out of order, which addData handles with its keyword check.
                addData();
            }
        });
        evName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_UP answers once per Enter press instead of on both the down and
                // up events; returning false still lets the EditText handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    answer(evName.getText().toString().trim());
                }
                return false;
            }
        });
    }

    /** Searches the names holding the typed text; an empty text clears the list. */
    private void addData() {
        final String keyword = evName.getText().toString().trim();
        // An empty keyword sends no request and shows an empty list, so clearing the box also
        // clears the old results.
        if (TextUtils.isEmpty(keyword)) {
            nameList = new ArrayList<>();
            customerNameAdapter.setData(nameList, keyword);
            return;
        }
        RetrofitManager.getDefault().requestOrgNames(keyword, advanced).enqueue(new Callback<ResultCustomerNameListBean>() {
            @Override
            public void onResponse(Call<ResultCustomerNameListBean> call, Response<ResultCustomerNameListBean> response) {
                // evName is null once onDestroy has unbound the views, so a reply that lands after
                // the screen closed is dropped.
                if (evName == null || response.body() == null) {
                    return;
                }
                if (response.body().getCode() != 200) {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                } else if (response.body().getContent() != null && keyword.equals(evName.getText().toString().trim())) {
                    nameList = response.body().getContent().getSearchResult();
                    customerNameAdapter.setData(nameList, keyword);
                }
            }

            @Override
            public void onFailure(Call<ResultCustomerNameListBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    private void answer(String name) {
        // Covers both callers: an Enter on an empty box, or an empty name in the list, shows a
        // prompt instead of returning a blank name.
        if (TextUtils.isEmpty(name)) {
            PromptUtils.showToast("请输入客户名称", 1000);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("customerName", name);
        // The result code is the type field rather than RESULT_OK, so the caller distinguishes
        // customer name from full name by resultCode.
        setResult(type, intent);
        finish();
    }

    @Override
    @OnClick({R.id.lin_advanced, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_advanced:
                // Reruns the search at once so the list matches the new mode without further
                // typing.
                advanced = !advanced;
                addData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, which the search callback checks before touching them.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
