/*
 * Shows a paged, filterable list of sign-in records fetched through
 * RetrofitManager.requestSignInList, with a search box, a date-range filter panel and a popup that
 * picks a creator type. onCreate reads the intent extras. onResume builds the pickers, listeners
 * and adapter, then loads page 1. Every filter change resets current to 1 and calls addData, which
 * passes either an empty contact id or the contactId extra, depending on from. The response
 * callback replaces or extends contentDTOListAll, the list the adapter shows. Tapping an item
 * either opens a detail screen or returns the record to the caller, also depending on from.
 */
package com.calretro.cloud.activity.customer.signin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.followup.NewCustomerFollowUpActivity;
import com.calretro.cloud.adapter.customer.AssociatedSignInListAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.ResultSignInListBean;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.DateUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Query state lives in fields (page, dates, search text, creator type), so every reload path reads
 * the same values and only resets current before calling addData.
 */
public class RelevanceSignInListActivity extends BaseActivity {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView rvAssociated;
    @BindView(R.id.ev_signin)
    EditText evSignin;
    @BindView(R.id.iv_customer_develop)
    ImageView ivCustomerDevelop;
    @BindView(R.id.tv_1_month)
    RadioButton tv1Month;
    @BindView(R.id.tv_3_month)
    RadioButton tv3Month;
    @BindView(R.id.tv_6_month)
    RadioButton tv6Month;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_filtrate)
    LinearLayout linFiltrate;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    TimePickerView pvTime;
    TimePickerView pvTime2;
    @BindView(R.id.iv_shaixuan)
    ImageView ivShaixuan;
    @BindView(R.id.tv_7_days)
    RadioButton tv7Days;
    /**
     * A new popup is built each time the title row is tapped, and this field always points at the
     * latest one, so the option listeners can dismiss it.
     */
    private PopupWindow mPopWindow;
    Unbinder unbinder;
    String contactId;
    String orgId;
    /**
     * Compared with "home" in several places: it decides the query contact id, whether the bottom
     * sign-in bar shows, what an item tap does and whether the empty view may appear.
     */
    String from;
    AssociatedSignInListAdapter associatedSignInListAdapter;
    /**
     * Holds only the page from the latest successful response; it is replaced, not merged, on each
     * reply.
     */
    List<ResultSignInListBean.ContentDTO.DataDTO> contentDTOList = new ArrayList<>();
    /**
     * All rows shown so far. The adapter is built over this list and every item callback indexes
     * it by adapter position, so it must stay in step with what is displayed.
     */
    List<ResultSignInListBean.ContentDTO.DataDTO> contentDTOListAll = new ArrayList<>();
    /**
     * Trimmed search text; stays null until the search box first changes, and is sent as is in
     * that case.
     */
    String partnerOrgNameOrSignUserRealName;
    /**
     * True while the filter panel and its bottom bar are visible; GoneTop flips it.
     */
    boolean isFiltrate = false;
    /**
     * Page number, starting at 1. Load-more raises it and an empty or failed later page lowers it
     * again. It is sent as text, for example "3" with size "20".
     */
    int current = 1;
    int pageSize=20;
    /**
     * Both dates are copied from the text views only on commit, so picking a date or a preset
     * changes nothing until commit is pressed; both stay null until then.
     */
    String signStartDay;
    String signEndDay;
    /**
     * Creator-type filter, set by the popup to "", "1" or "2"; the value "2" also keeps the empty
     * view hidden.
     */
    String signAddByUserType="";
    @BindView(R.id.lin_sign_in_bottom)
    LinearLayout linSignInBottom;
    String customerName;
    /**
     * Kept so initView can remove the previous watcher before adding a new one; without that, each
     * resume would stack another watcher and one edit would fire several reloads.
     */
    TextWatcher signinWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_associated_signin_list);
        // Views must be bound before any field below is used, including tvTitle on the next lines.
        unbinder = ButterKnife.bind(this);
        contactId = getIntent().getStringExtra("contactId");
        customerName = getIntent().getStringExtra("customerName");
        orgId = getIntent().getStringExtra("orgId");
        from = getIntent().getStringExtra("from");
        // popWindow highlights its current option by comparing tvTitle's text with the three
        // option labels, so this initial text has to match one of them exactly.
        tvTitle.setText("全部");
    }

    @Override
    protected void onResume() {
        // The pickers, listeners and adapter are rebuilt on every resume, and the list is reloaded
        // from the first page, so returning from a detail or sign-in screen shows fresh data.
        super.onResume();
        initView();
        current = 1;
        addData(current);
    }

    /**
     * The parameter shadows the field of the same name; callers pass the field's value. With from
     * equal to "home", the query uses an empty contact id and the bottom sign-in bar is shown;
     * otherwise it is limited to the contactId extra.
     */
    private void addData(int current) {
        if (from.equals("home")){
            linSignInBottom.setVisibility(View.VISIBLE);
            getHostoryList(current,"");
        }else {
            getHostoryList(current,contactId);
        }
    }

    private void initView() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January and month 11 is December; the
        // pickers allow dates from the first day of the start year to the last day of the end
        // year.
        startDate.set(2021, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        // A date picked by hand no longer matches any preset, so all four preset buttons are
        // cleared; the end picker below does the same.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime.setText(DateUtils.getTimes(date));
                tv7Days.setChecked(false);
                tv1Month.setChecked(false);
                tv3Month.setChecked(false);
                tv6Month.setChecked(false);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒")// 默认设置为年月日时分秒
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate).setRangDate(startDate, endDate).setDecorView(null).build();

        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime.setText(DateUtils.getTimes(date));
                tv7Days.setChecked(false);
                tv1Month.setChecked(false);
                tv3Month.setChecked(false);
                tv6Month.setChecked(false);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒")// 默认设置为年月日时分秒
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate).setRangDate(startDate, endDate).setDecorView(null).build();
        evSignin.removeTextChangedListener(signinWatcher);
        evSignin.addTextChangedListener(signinWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including the setText("") done by reset, and each run
                // reloads page 1 with the new text.
                partnerOrgNameOrSignUserRealName=editable.toString().trim();
                current = 1;
                addData(current);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always starts again at page 1, which makes the callback replace
                // the list rather than append to it.
                current = 1;
                addData(current);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; the callback lowers it again when that
                // page comes back empty or fails.
                current++;
                addData(current);
            }
        });
        // Rebuilt on every resume over the same contentDTOListAll, so rows already in memory stay
        // bound until the reload replaces them.
        associatedSignInListAdapter = new AssociatedSignInListAdapter(contentDTOListAll, RelevanceSignInListActivity.this,from);
        RecyclerUtil.getRecyclerVertical(rvAssociated, RelevanceSignInListActivity.this).setAdapter(associatedSignInListAdapter);
        associatedSignInListAdapter.setMessageListener(new AssociatedSignInListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                // From "home", the record opens in SignInDetailsActivity. Otherwise the screen was
                // opened to choose a record: it hands the record back under "signin" with result
                // code 4 and closes.
                if (from.equals("home")){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("signInbean", contentDTOListAll.get(position));
                    ActivityUtils.showActivity(RelevanceSignInListActivity.this, SignInDetailsActivity.class, bundle);
                }else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("signin", contentDTOListAll.get(position));
                    intent.putExtras(bundle);
                    RelevanceSignInListActivity.this.setResult(4, intent);
                    finish();
                }


            }

            @Override
            public void OnClickNewFollowUp(int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("signin", contentDTOListAll.get(position));
                bundle.putString("from", "signin");
                ActivityUtils.showActivity(RelevanceSignInListActivity.this, NewCustomerFollowUpActivity.class, bundle);

            }

            @Override
            public void OnClickSignOut(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("contactId", contentDTOListAll.get(position).getContactId());
                bundle.putString("customerName", contentDTOListAll.get(position).getPartnerOrgName());
                bundle.putString("orgId", contentDTOListAll.get(position).getPartnerOrgId());
                bundle.putString("from", from);
                ActivityUtils.showActivity(RelevanceSignInListActivity.this, SignInActivity.class, bundle);
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_sign_in, R.id.tv_7_days, R.id.tv_1_month, R.id.tv_3_month, R.id.tv_6_month, R.id.tv_reset, R.id.tv_commit,
            R.id.lin_filtrate, R.id.lin_bottom, R.id.lin_customer_develop, R.id.iv_shaixuan, R.id.lin_sign_in, R.id.lin_sign_in_bottom, R.id.start_time, R.id.end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both sign-in entries open SignInActivity with this screen's own extras and close
            // this screen; lin_sign_in also turns off the transition animation.
            case R.id.tv_sign_in:
                Bundle bundle = new Bundle();
                bundle.putString("contactId", contactId);
                bundle.putString("customerName", customerName);
                bundle.putString("orgId", orgId);
                bundle.putString("from", from);
                ActivityUtils.showActivity(RelevanceSignInListActivity.this, SignInActivity.class, bundle);
                finish();
                break;
            case R.id.lin_sign_in:
                Bundle bundleSginIn = new Bundle();
                bundleSginIn.putString("contactId", contactId);
                bundleSginIn.putString("customerName", customerName);
                bundleSginIn.putString("orgId", orgId);
                bundleSginIn.putString("from", from);
                ActivityUtils.showActivity(RelevanceSignInListActivity.this, SignInActivity.class, bundleSginIn);
                overridePendingTransition(0,0);
                finish();
                break;
            case R.id.tv_7_days:
                // Presets only fill the two date views: the start comes from DateUtils.getDay with
                // 6, 30, 90 or 180, and the end is today formatted by DateUtil.getDateYmd. The
                // query uses them only after commit.
                startTime.setText(DateUtils.getDay(6));
                endTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
            case R.id.iv_shaixuan:
                // The filter icon and the bottom bar both toggle the panel through GoneTop.
                GoneTop();
                break;
            case R.id.lin_bottom:
                GoneTop();
                break;
            case R.id.start_time:
                // Each picker opens for its own text view; its select listener writes the chosen
                // date back into that view.
                pvTime.show(startTime);
                break;
            case R.id.end_time:
                pvTime2.show(endTime);
                break;
            case R.id.tv_1_month:
                startTime.setText(DateUtils.getDay(30));
                endTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
            case R.id.tv_3_month:
                startTime.setText(DateUtils.getDay(90));
                endTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
            case R.id.tv_6_month:
                startTime.setText(DateUtils.getDay(180));
                endTime.setText(DateUtil.getDateYmd(System.currentTimeMillis()));
                break;
            case R.id.lin_customer_develop:
                popWindow();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reset:
                // Clears the presets, both dates, the search text and the creator type without
                // closing the panel. evSignin.setText("") runs the watcher, which reloads page 1;
                // signStartDay and signEndDay keep their values until the next commit.
                tv7Days.setChecked(false);
                tv1Month.setChecked(false);
                tv3Month.setChecked(false);
                tv6Month.setChecked(false);
                startTime.setText("");
                endTime.setText("");
                partnerOrgNameOrSignUserRealName="";
                signAddByUserType="";
                evSignin.setText("");
                break;
            case R.id.tv_commit:
                // An emptied date view gives an empty string here rather than null. Page 1 is
                // reloaded, and GoneTop then toggles the open panel shut.
                signStartDay=startTime.getText().toString();
                signEndDay=endTime.getText().toString();
                current=1;
                addData(1);
                GoneTop();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Turns off the transition animation whenever this screen is paused.
        overridePendingTransition(0, 0);
    }

    /**
     * Both views are hidden first, then shown again only when the panel was closed. Calling it
     * twice therefore returns the panel, the icon and isFiltrate to where they started.
     */
    void GoneTop() {
        linFiltrate.setVisibility(View.GONE);
        linBottom.setVisibility(View.GONE);
        if (isFiltrate) {
            ivShaixuan.setImageResource(R.mipmap.ebei_gray_shaixuan);
            isFiltrate = false;

        } else {
            ivShaixuan.setImageResource(R.mipmap.ebei_blue_shaixuan);
            isFiltrate = true;
            linFiltrate.setVisibility(View.VISIBLE);
            linBottom.setVisibility(View.VISIBLE);

        }
    }
    /**
     * Each call inflates a fresh popup below tvTitle. The arrow icon switches while the popup is
     * open and is switched back by the dismiss listener.
     */
    private void popWindow() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_signin_popwindow, null);

        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(tvTitle);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
            }
        });
        ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_fewer_top);

        TextView allCustomers = (TextView) contentView.findViewById(R.id.tv_pop_all_customers);
        TextView charge = (TextView) contentView.findViewById(R.id.tv_pop_charge);
        TextView underling = (TextView) contentView.findViewById(R.id.tv_pop_underling);
        LinearLayout linCharge = (LinearLayout) contentView.findViewById(R.id.lin_pop_charge);
        LinearLayout linAllCustomers = (LinearLayout) contentView.findViewById(R.id.lin_pop_all_customers);
        LinearLayout linUnderling = (LinearLayout) contentView.findViewById(R.id.lin_pop_underling);
        // Only the option whose label equals the current title is highlighted; any other title
        // leaves every row plain.
        String tv_title_str = tvTitle.getText().toString();
        switch (tv_title_str){
            case "全部"://全部
                linAllCustomers.setBackground(getResources().getDrawable(R.color.blue_normal10));
                allCustomers.setTextColor(getResources().getColor(R.color.button_end));
                break;
            case "我创建的": //我创建的
                linCharge.setBackground(getResources().getDrawable(R.color.blue_normal10));
                charge.setTextColor(getResources().getColor(R.color.button_end));
                break;
            case "下属负责的": //下属负责的
                linUnderling.setBackground(getResources().getDrawable(R.color.blue_normal10));
                underling.setTextColor(getResources().getColor(R.color.button_end));
                break;
            default:
                break;
        }
        linAllCustomers.setOnClickListener(new View.OnClickListener() {//全部
            @Override
            public void onClick(View view) {
                // The filter change reloads from page 1.
                tvTitle.setText("全部");
                signAddByUserType="";
                current = 1;
                addData(current);
                mPopWindow.dismiss();
            }
        });
        linCharge.setOnClickListener(new View.OnClickListener() {//我创建的
            @Override
            public void onClick(View view) {
                tvTitle.setText("我创建的");
                // Sent as the creator-type query value; the reload starts from page 1 like the
                // other options.
                signAddByUserType="1";
                current = 1;
                addData(current);
                mPopWindow.dismiss();
                ivCustomerDevelop.setImageResource(R.mipmap.ebei_customer_develop_top);
            }
        });
        linUnderling.setOnClickListener(new View.OnClickListener() {//下属负责的
            @Override
            public void onClick(View view) {
                tvTitle.setText("下属负责的");
                // With "2", an empty first page or a missing content part does not show the empty
                // view.
                signAddByUserType="2";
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
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * The current parameter is the requested page; the callbacks compare it with the field, which
     * may have moved on by the time the reply arrives. Page and size are sent as text, for example
     * "2" and "20".
     */
    void getHostoryList(int current,String contactId) {
       RetrofitManager.getDefault().requestSignInList(contactId,signStartDay,
              signEndDay,partnerOrgNameOrSignUserRealName,
              signAddByUserType,current+"",pageSize+"").enqueue(new Callback<ResultSignInListBean>() {
           @Override
           public void onResponse(Call<ResultSignInListBean> call, Response<ResultSignInListBean> response) {
               // Both refresh and load-more spinners are stopped whatever the outcome, since the
               // caller does not track which one started the request.
               if (swipeToLoadLayout != null) {
                   swipeToLoadLayout.setRefreshing(false);
                   swipeToLoadLayout.setLoadingMore(false);
               }
               // A null framelayout means the views are no longer bound, so the reply is dropped.
               // A missing body on a later page still steps the page back so the next load-more
               // asks for it again.
               if (framelayout == null || response.body() == null) {
                   if (response.body() == null && current > 1) {
                       RelevanceSignInListActivity.this.current--;
                   }
                   return;
               }
               // A non-200 code shows the server message, steps back a later page and leaves the
               // shown rows unchanged.
               if (response.body().getCode()!=200){
                   PromptUtils.showToast(response.body().getMessage(), 1000);
                   if (current > 1) {
                       RelevanceSignInListActivity.this.current--;
                   }
               }else {
                   if (response.body().getContent()!=null){
                       framelayout.setVisibility(View.GONE);
                       contentDTOList = response.body().getContent().getData();
                       // An empty later page means the end of the list: a toast is shown and the
                       // page is lowered. For example, load-more to page 4 returning nothing sets
                       // current back to 3. An empty first page clears all rows.
                       if (contentDTOList == null || contentDTOList.isEmpty()) {
                           if (current > 1) {
                               PromptUtils.showToast("没有更多数据~", 1000);
                               RelevanceSignInListActivity.this.current--;
                           } else {
                               if (!signAddByUserType.equals("2")&&(!from.equals("home")))
                                   framelayout.setVisibility(View.VISIBLE);
                               contentDTOListAll.clear();
                               associatedSignInListAdapter.setData(contentDTOListAll);
                           }
                       }else {
                           // A later page is appended and a first page replaces everything; for
                           // example, page 1 with 20 rows and then page 2 with 5 rows shows 25
                           // rows.
                           if (current > 1) {
                               if (contentDTOList.size()>0)
                             contentDTOListAll.addAll(contentDTOList);
                           } else {
                               contentDTOListAll.clear();
                               contentDTOListAll.addAll(contentDTOList);
                           }
                           associatedSignInListAdapter.setData(contentDTOListAll);
                       }
                   }else {
                       // A reply without a content part keeps the existing rows and may only show
                       // the empty view.
                       if (!signAddByUserType.equals("2")&&(!from.equals("home")))
                           framelayout.setVisibility(View.VISIBLE);
                   }
               }
           }

           @Override
           public void onFailure(Call<ResultSignInListBean> call, Throwable t) {
               ToastMessageUtil.failMessage(t);
               // The page is lowered only if the field still holds the failed request's page; if a
               // refresh has already reset it to 1, it is left at 1. For example, load-more to 3
               // failing with no refresh in between gives 2.
               if (current > 1 && RelevanceSignInListActivity.this.current == current)
                   RelevanceSignInListActivity.this.current--;
               if (swipeToLoadLayout != null) {
                   swipeToLoadLayout.setRefreshing(false);
                   swipeToLoadLayout.setLoadingMore(false);
               }
           }
       });
    }
}
