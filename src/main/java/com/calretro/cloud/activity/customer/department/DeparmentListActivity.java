/*
 * Shows a paged, searchable list of departments, filtered by a responsibility type chosen from a
 * dropdown. Resume, typing in the search box, pull-to-refresh, load-more and each dropdown choice
 * set the shared fields current, keywords or respType and then call addData, which posts them to
 * the department-list endpoint. The response callback either replaces or extends dataDTOListAll,
 * which is the list the adapter was built on and the list row clicks index into. It also moves
 * current back when a requested later page is not delivered. initView is called from onResume,
 * after onCreate has bound the views it uses.
 */
package com.calretro.cloud.activity.customer.department;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.adapter.customer.DepartmentListAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.customer.RequestDepartmentBean;
import com.calretro.cloud.model.customer.ResultDepartmentListBean;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers the screen with ARouter under WORK_DEPARTMENT so it can be opened by that path.
 */
@Route(path = ARouteKey.WORK_DEPARTMENT)
public class DeparmentListActivity extends BaseActivity {

    Unbinder unbinder;
    DepartmentListAdapter departmentListAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_customer_develop)
    ImageView ivCustomerDevelop;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.et_department)
    EditText etDepartment;
    private PopupWindow mPopWindow;

    /**
     * One-based number of the page last requested. The callbacks compare it with the page their
     * own request asked for to see whether a newer request has replaced it.
     */
    int current = 1;
    int pageSize = 20;
    String keywords;

    /**
     * Holds only the last page received; dataDTOListAll accumulates the pages and is what is shown
     * and clicked.
     */
    List<ResultDepartmentListBean.ContentDTO.DataDTO> dataDTOList = new ArrayList<>();
    List<ResultDepartmentListBean.ContentDTO.DataDTO> dataDTOListAll = new ArrayList<>();
    /**
     * An empty string requests all departments; the dropdown sets it to "1", "2" or "3" for its
     * other three choices.
     */
    String respType = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_department_list);
        // Binding follows setContent, because the views it looks up must already be in the layout.
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("全部科室");
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlideUtils.init(this);
        // Every resume starts again from page one, so pages loaded earlier are replaced by the
        // page-one response.
        current = 1;
        // Builds a fresh adapter over the same dataDTOListAll, so rows loaded earlier still show
        // until the page-one response replaces them.
        initView();
        addData(current);
    }

    /**
     * The parameter shadows the field. Inside the callback, current is the page this request asked
     * for, while DeparmentListActivity.this.current is whichever page was requested most recently.
     */
    private void addData(int current) {
        RequestDepartmentBean requestDataBasic = new RequestDepartmentBean();
        requestDataBasic.setCurrent(current);
        requestDataBasic.setPageSize(pageSize);
        requestDataBasic.setKeywords(keywords);
        requestDataBasic.setRespType(respType);
        RequestBody json = BeanToJsonUtil.toJson(requestDataBasic);
        RetrofitManager.getDefault().requestDepartmentList(json).enqueue(new Callback<ResultDepartmentListBean>() {
            @Override
            public void onResponse(Call<ResultDepartmentListBean> call, Response<ResultDepartmentListBean> response) {
                // The layout can be null when the response arrives after onDestroy has unbound the
                // views.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (response.body() == null) {
                    // Rolls a later page back only if no newer request has changed the field. For
                    // example, if load-more for page 3 fails while the field is still 3, it
                    // returns to 2. If a refresh has already reset the field to 1, it is left
                    // alone.
                    if (current > 1 && DeparmentListActivity.this.current == current) {
                        DeparmentListActivity.this.current--;
                    }
                    return;
                }
                // A code other than 200 is reported with the server's message and handled like a
                // missing page.
                if(response.body().getCode() != 200){
                    PromptUtils.showToast(response.body().getMessage(),1000);
                    if (current > 1 && DeparmentListActivity.this.current == current) {
                        DeparmentListActivity.this.current--;
                    }
                    return;
                }
                // A null content leaves both the list and current unchanged.
                if (response.body().getContent() == null) {
                    return;
                }
                dataDTOList = response.body().getContent().getData();
                if (dataDTOList == null || dataDTOList.isEmpty()) {
                    // An empty later page means the end was reached. If page 2 comes back empty
                    // after load-more, current drops to 1, so the next load-more asks for page 2
                    // again. An empty first page, such as a search with no match, clears the list.
                    if (current > 1) {
                        PromptUtils.showToast("没有更多数据~", 1000);
                        DeparmentListActivity.this.current--;
                    } else {
                        dataDTOListAll.clear();
                        departmentListAdapter.setData(dataDTOListAll);
                    }
                } else {
                    // Later pages are appended to what is shown, while page one replaces it; this
                    // is how refresh, search and dropdown changes drop stale rows.
                    if (current > 1) {
                        if (dataDTOList.size() > 0) {
                            dataDTOListAll.addAll(dataDTOList);
                        }
                    } else {
                        dataDTOListAll.clear();
                        dataDTOListAll.addAll(dataDTOList);
                    }
                    departmentListAdapter.setData(dataDTOListAll);
                }
            }

            @Override
            public void onFailure(Call<ResultDepartmentListBean> call, Throwable t) {
                // On a network failure, reports the error, applies the same conditional rollback
                // as a bad response and stops both spinners.
                ToastMessageUtil.failMessage(t);
                if (current > 1 && DeparmentListActivity.this.current == current) {
                    DeparmentListActivity.this.current--;
                }
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }

            }
        });

    }

    private void initView() {
        etDepartment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a new search from page one with the trimmed text, so input made
                // only of spaces searches with an empty keyword.
                keywords = s.toString().trim();
                current = 1;
                addData(current);
            }
        });
        // The adapter receives dataDTOListAll itself, and later setData calls pass that same list.
        departmentListAdapter = new DepartmentListAdapter(dataDTOListAll, this);
        RecyclerUtil.getRecyclerVertical(swipeTarget, this).setAdapter(departmentListAdapter);
        departmentListAdapter.setMessageListener(new DepartmentListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                Bundle bundle = new Bundle();
                // position indexes dataDTOListAll, which is the list the adapter shows. The detail
                // screen gets the department's officeId and "department" as its origin.
                bundle.putString("officeId", dataDTOListAll.get(position).getOfficeId());
                bundle.putString("from", "department");
                ActivityUtils.showActivity(DeparmentListActivity.this, DepartmentDetailsActivity.class, bundle);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page one, and the callback then replaces the whole list.
                current = 1;
                addData(current);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request and rolled back in the callback if that
                // page comes back empty or fails.
                current++;
                addData(current);
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.lin_customer_develop, R.id.iv_add_client})
    public void onClick(View view) {
        // Tells apart by id the three views that ButterKnife wires to this method.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_customer_develop:
                popWindow();
                break;
            case R.id.iv_add_client:
                // Opens the new-department screen with an empty bundle; when this screen resumes,
                // the list reloads from page one.
                ActivityUtils.showActivity(this, NewDepartmentActivity.class, new Bundle());
                break;
        }
    }

    /**
     * Builds a new dropdown on each tap. Each row picks a respType and a title, and the title
     * currently shown decides which row is highlighted.
     */
    private void popWindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_department_popwindow, null);
        mPopWindow = new PopupWindow(inflate);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(tvTitle);
        // Restores the collapsed arrow however the popup is dismissed; the icon set just below
        // marks the popup as open.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
            }
        });
        ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_fewer_top);

        TextView tvPopAllCustomers = (TextView) inflate.findViewById(R.id.tv_pop_all_customers);
        TextView tvPopPartCustomers = (TextView) inflate.findViewById(R.id.tv_pop_charge);
        TextView tvPopUnderlingCustomers = (TextView) inflate.findViewById(R.id.tv_pop_underling);
        TextView tvPopParticipationCustomers = (TextView) inflate.findViewById(R.id.tv_pop_participation);

        LinearLayout linPopPartCustomers = inflate.findViewById(R.id.lin_pop_charge);
        LinearLayout linPopAllCustomers = inflate.findViewById(R.id.lin_pop_all_customers);
        LinearLayout linPopUnderlingCustomers = inflate.findViewById(R.id.lin_pop_underling);
        LinearLayout linPopParticipationCustomers = inflate.findViewById(R.id.lin_pop_participation);

        // The title text is what records the active filter for highlighting, so the titles set by
        // the row handlers must match these cases exactly.
        String title = tvTitle.getText().toString();
        switch (title) {
            case "全部科室":
                linPopAllCustomers.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tvPopAllCustomers.setTextColor(getResources().getColor(R.color.button_end));
                break;
            case "我下属的":
                linPopUnderlingCustomers.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tvPopUnderlingCustomers.setTextColor(getResources().getColor(R.color.button_end));
                break;
            case "我参与的":
                linPopParticipationCustomers.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tvPopParticipationCustomers.setTextColor(getResources().getColor(R.color.button_end));
                break;
            case "我负责的":
                linPopPartCustomers.setBackground(getResources().getDrawable(R.color.blue_normal10));
                tvPopPartCustomers.setTextColor(getResources().getColor(R.color.button_end));
                break;
        }

        linPopAllCustomers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice sets the title and respType together, resets to page one and reloads
                // before dismissing the popup.
                tvTitle.setText("全部科室");
                respType = "";
                current = 1;
                addData(current);
                mPopWindow.dismiss();
            }
        });

        linPopPartCustomers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("我负责的");
                respType = "1";
                current = 1;
                addData(current);
                mPopWindow.dismiss();
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
            }
        });
        linPopUnderlingCustomers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("我下属的");
                respType = "2";
                current = 1;
                addData(current);
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
                mPopWindow.dismiss();
            }
        });
        linPopParticipationCustomers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("我参与的");
                respType = "3";
                current = 1;
                addData(current);
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
                mPopWindow.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, which is why the response callbacks check the swipe
        // layout before using it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
