/*
 * Shows a paged list of follow-up records fetched through RetrofitManager. The list can be
 * narrowed by a keyword box, a filter panel (follow type, start and end date text, quick ranges)
 * and a title popup that sets partnerAddByUserType. Every trigger sets current and calls addData,
 * which is the only fetch path: onResume, search edits, pull-to-refresh, load-more, filter commit
 * and popup choices all go through it. Page 1 replaces contentDTOListAll and later pages append to
 * it. The adapter shows that list, and the click, delete and photo callbacks index into it by
 * position, so it must stay in step with what is on screen.
 */
package com.calretro.cloud.activity.customer.followup;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.PhotoViewActivity;
import com.calretro.cloud.adapter.customer.FollowUpListAdapter;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.key.ARouteKey;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.customer.ResultFollowUpListBean;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.DateUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ARouter registers this screen under ARouteKey.WORK_FOLLOWRECORD, so it can be opened by that
 * path as well as by class.
 */
@Route(path = ARouteKey.WORK_FOLLOWRECORD)
public class FollowUpListActivity extends BaseActivity {

    @BindView(R.id.tv_6month)
    RadioButton tv6Month;
    @BindView(R.id.tv_week)
    RadioButton tvWeek;
    @BindView(R.id.tv_month)
    RadioButton tvMonth;
    @BindView(R.id.tv_3month)
    RadioButton tv3Month;
    @BindView(R.id.rb_type_all)
    RadioButton rbTypeAll;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.ev_customer)
    EditText evCustomer;
    @BindView(R.id.iv_customer_develop)
    ImageView ivCustomerDevelop;
    @BindView(R.id.lin_filtrate)
    LinearLayout linFiltrate;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shaixuan)
    ImageView ivShaixuan;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.radiogroup1)
    RadioGroup radiogroup1;
    @BindView(R.id.radiogroup2)
    RadioGroup radiogroup2;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Holds the ButterKnife binding so onDestroy can release the bound views.
     */
    Unbinder unbinder;
    /**
     * True while the filter panel (linFiltrate plus linBottom) is shown. iv_shaixuan flips it, and
     * lin_bottom and tv_commit set it back to false.
     */
    boolean isFiltrate = false;
    TimePickerView pvTime, pvTime2;
    FollowUpListAdapter followUpListAdapter;
    /**
     * The 1-based page number last requested. Load-more raises it before the call and addData
     * lowers it again when that page fails or is empty.
     */
    int current = 1;
    int pageSize = 20;
    String keyword = "";
    /**
     * Sent to the server as-is: "" for all types, or "1" to "4" as set by the type radio buttons
     * in onClick.
     */
    String followType = "";
    private PopupWindow mPopWindow;
    /**
     * Both date strings are overwritten from tvStartTime and tvEndTime at the start of every
     * addData call, so the TextViews are the real source of the date filter.
     */
    String startTime = "";
    String endTime = "";//结束时间
    WaringDialog waringDialog = new WaringDialog();
    /**
     * Set only by the title popup: "", "1" or "2".
     */
    String partnerAddByUserType="";

    /**
     * Holds just the page most recently returned. contentDTOListAll below gathers every loaded
     * page and is the list the adapter and the item callbacks use.
     */
    List<ResultFollowUpListBean.ContentDTO.DataDTO> contentDTOList = new ArrayList<>();
    List<ResultFollowUpListBean.ContentDTO.DataDTO> contentDTOListAll = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_follow_up_list);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("全部跟进记录");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlideUtils.init(this);
        // Reloads from page 1 each time the activity comes to the foreground, including on return
        // from the detail or new-record screens opened from this list.
        current = 1;
        addData(current);
    }

    /**
     * pege is the page to fetch. Keyword, follow type, dates and scope are read from fields at
     * call time, so a filter change takes effect on whatever request runs next. The fourth
     * argument is always passed as an empty string.
     */
    private void addData(int pege) {
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();
        // The keyword is captured when the request starts. Both callbacks drop their result if the
        // box has changed since then, so a reply to an older search cannot overwrite the rows of a
        // newer one. A dropped reply also leaves the refresh spinners to the newer request.
        final String requestKeyword = keyword;
        RetrofitManager.getDefault().requestFollowUpList("" + pege, "" + pageSize, keyword,
                "", followType, startTime, endTime,partnerAddByUserType).enqueue(new Callback<ResultFollowUpListBean>() {
            @Override
            public void onResponse(Call<ResultFollowUpListBean> call, Response<ResultFollowUpListBean> response) {
                if (!TextUtils.equals(requestKeyword, keyword)) {
                    return;
                }
                // ButterKnife's unbind nulls bound fields, so a reply arriving after onDestroy
                // must not touch the layout.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (response.body() != null) {
                    if (response.body().getCode() != 200) {
                        // On a non-200 code the server message is shown, and the list keeps
                        // its current rows.
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        // Steps the page back so the next load-more asks for the same page again.
                        // For example, current goes 2 to 3 on load-more; a non-200 reply sets it
                        // back to 2, and the next pull asks for 3 again.
                        if (pege > 1) {
                            current--;
                        }
                    } else {
                        // A 200 reply with no content object changes nothing, neither the list nor
                        // current.
                        if (response.body().getContent() != null) {
                            contentDTOList = response.body().getContent().getData();
                            if (contentDTOList != null && !contentDTOList.isEmpty()) {
                                // Later pages append to the accumulated list. Page 1 clears it
                                // first, so a refresh or new filter never mixes old rows with new
                                // ones.
                                if (pege > 1) {
                                    if (contentDTOList.size() > 0) {
                                        contentDTOListAll.addAll(contentDTOList);
                                    }
                                } else {
                                    contentDTOListAll.clear();
                                    contentDTOListAll.addAll(contentDTOList);
                                }
                                followUpListAdapter.setData(contentDTOListAll);
                            } else {
                                // An empty later page means the end of the data: a toast is shown
                                // and the page is rolled back. An empty page 1 clears the list, so
                                // a filter with no matches shows an empty screen.
                                if (pege > 1) {
                                    PromptUtils.showToast("没有更多数据~", 1000);
                                    current--;
                                } else {
                                    contentDTOListAll.clear();
                                    followUpListAdapter.setData(contentDTOListAll);
                                }
                            }
                        }
                    }
                } else if (pege > 1) {
                    current--;
                }
            }

            @Override
            public void onFailure(Call<ResultFollowUpListBean> call, Throwable t) {
                if (!TextUtils.equals(requestKeyword, keyword)) {
                    return;
                }
                // Network or parse failure: a toast is shown, a later page is rolled back, and the
                // spinners are stopped just as in onResponse.
                ToastMessageUtil.failMessage(t);
                if (pege > 1) {
                    current--;
                }
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }

    private void initView() {
        // Both pickers share selectedDate as the initial value and the range set by startDate and
        // endDate. setType shows only year, month and day, so only the first three labels appear.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2021, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Picking a date by hand unchecks the quick-range buttons, since the start text no
                // longer matches any of them. No request is sent until tv_commit.
                tvStartTime.setText(DateUtils.getTimes(date));
                tvWeek.setChecked(false);
                tvMonth.setChecked(false);
                tv3Month.setChecked(false);
                tv6Month.setChecked(false);
            }

        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvEndTime.setText(DateUtils.getTimes(date));
                tvWeek.setChecked(false);
                tvMonth.setChecked(false);
                tv3Month.setChecked(false);
                tv6Month.setChecked(false);
            }

        })

                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        evCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, typed or deleted, fires a page-1 request at once with the trimmed
                // text. The keyword check in addData discards replies that belong to earlier text.
                keyword = s.toString().trim();

                current = 1;
                addData(current);
            }
        });
        // The adapter gets the same list instance that addData later passes to setData, so
        // positions reported by the adapter index contentDTOListAll directly.
        followUpListAdapter = new FollowUpListAdapter(contentDTOListAll, this);
        RecyclerUtil.getRecyclerVertical(swipeTarget, this).setAdapter(followUpListAdapter);
        followUpListAdapter.setMessageListener(new FollowUpListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("followId", contentDTOListAll.get(position).getFollowId());
                ActivityUtils.showActivity(FollowUpListActivity.this, FollowUpDetailsActivity.class, bundle);
            }

            @Override
            public void Ondelete(int position) {
                // Each delete tap replaces the dialog listener, so confirming acts on the position
                // from the latest tap only.
                waringDialog.WaringShow(FollowUpListActivity.this, "提示", "确认删除此条跟进记录?");
                waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                    @Override
                    public void onClick() {
                        RetrofitManager.getDefault().requestFollowUpDelete(contentDTOListAll.get(position).getFollowId()).enqueue(new Callback<BaseResultBean>() {
                            @Override
                            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                if (response.body() != null && response.body().getCode() == 200) {
                                    // The row is removed locally only after the server replies
                                    // with code 200. Any other reply leaves the row in place with
                                    // no message.
                                    contentDTOListAll.remove(position);
                                    followUpListAdapter.setData(contentDTOListAll);
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                ToastMessageUtil.failMessage(t);
                            }
                        });

                    }
                });

            }

            @Override
            public void OnClickUrl(int position, int postion) {
                Bundle bundle = new Bundle();
                // The cast needs getImageUrls to return a Serializable list, such as ArrayList, or
                // it throws ClassCastException. postion is the index of the tapped image within
                // that record.
                bundle.putSerializable("imagelist", (Serializable) contentDTOListAll.get(position).getImageUrls());
                bundle.putInt("position", postion);
                ActivityUtils.showActivity(FollowUpListActivity.this, PhotoViewActivity.class, bundle);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes back to page 1, which replaces the whole list.
                current = 1;
                addData(current);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request. addData steps it back if the page comes back
                // empty or the request fails.
                current++;
                addData(current);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.lin_filtrate, R.id.lin_bottom, R.id.iv_shaixuan,
            R.id.iv_add_client, R.id.tv_week, R.id.tv_month, R.id.tv_3month, R.id.tv_6month, R.id.tv_reset,
            R.id.tv_commit, R.id.rb_type_all, R.id.rb_type_see, R.id.rb_type_activity, R.id.rb_type_wechat,
            R.id.tv_start_time, R.id.tv_end_time, R.id.rb_type_phone, R.id.lin_customer_develop})
    @Override
    public void onClick(View view) {
        // Filter widgets only change fields and TextViews. The list reloads only on tv_commit, the
        // popup, search, refresh, load-more or onResume.
        switch (view.getId()) {
            case R.id.lin_customer_develop:
                popWindow();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shaixuan:
                // Panel visibility, the icon and isFiltrate are always changed together so they
                // stay in step.
                if (isFiltrate) {
                    ivShaixuan.setImageResource(R.mipmap.ebei_gray_shaixuan);
                    isFiltrate = false;
                    linFiltrate.setVisibility(View.GONE);
                    linBottom.setVisibility(View.GONE);
                } else {
                    ivShaixuan.setImageResource(R.mipmap.ebei_blue_shaixuan);
                    isFiltrate = true;
                    linFiltrate.setVisibility(View.VISIBLE);
                    linBottom.setVisibility(View.VISIBLE);
                }
                break;
            // Closes the panel without sending a request. Any filter values already chosen stay
            // set and are used by the next request of any kind, for example a pull-to-refresh.
            case R.id.lin_bottom:
                linFiltrate.setVisibility(View.GONE);
                linBottom.setVisibility(View.GONE);
                ivShaixuan.setImageResource(R.mipmap.ebei_gray_shaixuan);
                isFiltrate = false;
                break;
            case R.id.tv_start_time:
                pvTime.show(tvStartTime);
                break;
            case R.id.tv_end_time:
                pvTime2.show(tvEndTime);
                break;
            // Each quick range sets the start text from DateUtils.getDay (7, 30, 90 or 180) and
            // the end text from the current time through DateUtil.getDateYmd. Any checked radio
            // button is left as it is.
            case R.id.tv_week:
                tvStartTime.setText(DateUtils.getDay(7));
                tvEndTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
            case R.id.tv_month:
                tvStartTime.setText(DateUtils.getDay(30));
                tvEndTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
            case R.id.tv_3month:
                tvStartTime.setText(DateUtils.getDay(90));
                tvEndTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
            case R.id.tv_6month:
                tvStartTime.setText(DateUtils.getDay(180));
                tvEndTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
            // Clears the type and date filters and every radio choice, but sends no request. The
            // cleared values are used from the next request on.
            case R.id.tv_reset:
                setDefRb(1);
                setDefRb(2);
                rbTypeAll.setChecked(true);
                tvWeek.setChecked(false);
                tvMonth.setChecked(false);
                tv3Month.setChecked(false);
                tv6Month.setChecked(false);
                followType = "";
                tvStartTime.setText("");
                tvEndTime.setText("");
                break;
            // Sends page 1 with the current filters, then closes the panel in the same way as
            // lin_bottom.
            case R.id.tv_commit:
                current = 1;
                addData(current);
                linFiltrate.setVisibility(View.GONE);
                linBottom.setVisibility(View.GONE);
                ivShaixuan.setImageResource(R.mipmap.ebei_gray_shaixuan);
                isFiltrate = false;
                break;
            case R.id.iv_add_client:
                Bundle bundle = new Bundle();
                // Tells the new-record screen it was opened from this list through the "from"
                // extra.
                bundle.putString("from", "followup");
                ActivityUtils.showActivity(this, NewCustomerFollowUpActivity.class, bundle);
                break;
            // The type buttons span the two RadioGroups. The first four call setDefRb(1) to clear
            // radiogroup2, and rb_type_activity calls setDefRb(2) to clear radiogroup1, so only
            // one type shows as checked.
            case R.id.rb_type_all:
                followType = "";
                setDefRb(1);
                break;
            case R.id.rb_type_see:
                followType = "1";
                setDefRb(1);
                break;
            case R.id.rb_type_phone:
                setDefRb(1);
                followType = "2";
                break;
            case R.id.rb_type_wechat:
                setDefRb(1);
                followType = "3";
                break;
            case R.id.rb_type_activity:
                followType = "4";
                setDefRb(2);
                break;
        }
    }

    /**
     * Clears the group that the tapped button is not in: 1 clears radiogroup2, and any other value
     * clears radiogroup1.
     */
    void setDefRb(int type) {
        if (type == 1) {
            radiogroup2.clearCheck();
        } else {
            radiogroup1.clearCheck();
        }
    }

    /***
     * 弹出选择
     */
    private void popWindow() {
        //加载弹出筛选布局
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.activity_followup_popwindow, null, false);
        //新建弹窗并设置大小
        mPopWindow = new PopupWindow(popupWindow_view);
        // Wrap-content size with focus enabled, so a tap outside the popup dismisses it.
        mPopWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置点击外屏可以关闭
        mPopWindow.setFocusable(true);
        //弹框的位置
        mPopWindow.showAsDropDown(tvTitle);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
            }
        });
        ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_fewer_top);
        TextView tv_pop_all_customers = (TextView) popupWindow_view.findViewById(R.id.tv_pop_all_customers);//全部客户
        TextView tv_pop_charge = (TextView) popupWindow_view.findViewById(R.id.tv_pop_charge);//我负责的
        TextView tv_pop_underling = (TextView) popupWindow_view.findViewById(R.id.tv_pop_underling);//我下属的
        LinearLayout lin_pop_charge = (LinearLayout) popupWindow_view.findViewById(R.id.lin_pop_charge);
        LinearLayout lin_pop_all_customers = (LinearLayout) popupWindow_view.findViewById(R.id.lin_pop_all_customers);
        LinearLayout lin_pop_underling = (LinearLayout) popupWindow_view.findViewById(R.id.lin_pop_underling);
        // The title text is the only record of the chosen scope, so the row whose text matches it
        // is highlighted. A title matching none of the three leaves every row plain.
        switch (tvTitle.getText().toString()) {
            case "全部跟进记录":
                lin_pop_all_customers.setBackground(this.getResources().getDrawable(R.color.blue_normal10));
                tv_pop_all_customers.setTextColor(this.getResources().getColor(R.color.button_end));
                break;
            case "我负责的":
                lin_pop_charge.setBackground(this.getResources().getDrawable(R.color.blue_normal10));
                tv_pop_charge.setTextColor(this.getResources().getColor(R.color.button_end));
                break;
            case "我下属的":
                lin_pop_underling.setBackground(this.getResources().getDrawable(R.color.blue_normal10));
                tv_pop_underling.setTextColor(this.getResources().getColor(R.color.button_end));
                break;
            default:
                break;
        }
        lin_pop_all_customers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each popup row sets the title text and partnerAddByUserType together, reloads
                // from page 1 and dismisses the popup. The title and the request parameter must
                // change together, or the highlight and the data would disagree.
                tvTitle.setText("全部跟进记录");
                partnerAddByUserType="";
                current = 1;
                addData(current);
                mPopWindow.dismiss();
            }
        });
        lin_pop_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("我负责的");
                partnerAddByUserType="1";
                current = 1;
                addData(current);
                mPopWindow.dismiss();
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
            }
        });
        lin_pop_underling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("我下属的");
                partnerAddByUserType="2";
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
        // Releases the ButterKnife binding. Views are null after this, which is why the network
        // callbacks check swipeToLoadLayout.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
