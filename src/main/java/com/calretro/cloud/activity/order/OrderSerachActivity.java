/*
 * Runs an order search screen that keeps a list of past keywords and shows paged results from the
 * order-page API. On create, the stored keyword list is parsed from JSON and drawn as tappable
 * chips by initHistory. That method also writes the list back to shared preferences each time it
 * runs. Submitting, or tapping a chip, sets keywords and calls addData for page 1. Pull-to-refresh
 * and load-more move the shared current page field. The asynchronous response then appends to or
 * replaces mlistOrderAll, which the adapter displays, and steps current back when a later page
 * fails or comes back empty.
 */
package com.calretro.cloud.activity.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.ErpOrderListAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.order.OrderPageBo;
import com.calretro.cloud.model.order.OrderPageVo;
import com.calretro.cloud.ui.SerachFlowLayout;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.InputUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.StorageUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.UnauthorizedManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderSerachActivity extends BaseActivity {


    @BindView(R.id.history_fl)
    SerachFlowLayout historyFl;
    @BindView(R.id.tv_order_dustbin)
    ImageView tvOrderDustbin;
    Unbinder unbinder;
    @BindView(R.id.ev_order)
    EditText evOrder;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.lin_hostory)
    LinearLayout linHostory;
    @BindView(R.id.fl_nothings)
    FrameLayout flNothings;
    /**
     * Past search keywords, in the order they were added; the same list is rendered as chips and
     * saved as JSON.
     */
    List<String> datas;
    /**
     * Clear icon put at the right end of the input while it holds text; its bounds are also used
     * by the touch test that clears the field.
     */
    Drawable DeawableDelete;
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Page numbers start at 1. When a later page comes back empty or fails, the response handler
     * steps this back one.
     */
    int current=1;
    int pageSize=20;
    /**
     * Filter values sent unchanged with every request; this screen only changes keywords and
     * current.
     */
    String sourceType="";
    Boolean urgent=null;
    String startTime="";
    String endTime="";
    String keywords="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_serach_order);
        unbinder = ButterKnife.bind(this);
        initView();
        // The stored JSON becomes the keyword list; when nothing is stored the parse yields null,
        // so an empty list is used and no chips are drawn.
        datas = new Gson().fromJson(SharedUtils.getSearchJson(), new TypeToken<List<String>>() {
        }.getType());

        if (datas == null) {
            datas = new ArrayList<>();
        } else {
            initHistory(datas);
        }
    }

    private void initView(){
        // Shows the history panel again whenever the input is emptied, hiding both the result list
        // and the no-results view; typing only hides the history.
        evOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    linHostory.setVisibility(View.VISIBLE);
                    flNothings.setVisibility(View.GONE);
                    swipeToLoadLayout.setVisibility(View.GONE);

                } else {
                    linHostory.setVisibility(View.GONE);
                }
            }
        });
        // These two views are looked up by id rather than bound, so the later null check in the
        // response handler guards them separately from the bound views.
        swipeTarget =findViewById(R.id.swipe_target);
        swipeToLoadLayout =  findViewById(R.id.swipeToLoadLayout);
        // The adapter is built on mlistOrderAll, the same list the response handler clears and
        // fills before each setData call.
        erpOrderListAdapter = new ErpOrderListAdapter(mlistOrderAll, this,false);
        RecyclerUtil.getRecyclerVertical(swipeTarget, this).setAdapter(erpOrderListAdapter);
        erpOrderListAdapter.setMessageListener(new ErpOrderListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int Postion) {
                Bundle bundle = new Bundle();
                //传递的订单ID信息
                bundle.putString("OrderId", mlistOrderAll.get(Postion).getOrderId());
                ActivityUtils.showActivity(OrderSerachActivity.this, OrderDetailActivity.class, bundle);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新 重置页码
                current = 1;
                // A refresh always asks for page 1 with the current filters, and the response then
                // replaces the whole list.
                addData(status,current,pageSize,sourceType,urgent,startTime,endTime,keywords);
            }


        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多 加载下一页
                current++;
                // The page is advanced before the request; if that page fails or is empty, the
                // response handler moves current back so the next load-more asks for it again.
                addData(status,current,pageSize,sourceType,urgent,startTime,endTime,keywords);
            }
        });
        DeawableDelete = getResources().getDrawable(R.mipmap.ebei_search_delete,null);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set here to 32 by
        // 32 before the icon is ever attached.
        DeawableDelete.setBounds(0,0,32,32);
        InputUtil.showInput(this, evOrder);
          // Clears the input when a finger is lifted over the clear icon; touches when no icon is
          // shown are ignored.
          evOrder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = evOrder.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }

                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                //如果落点位置在图标区域中
                if (event.getX() > evOrder.getWidth() - evOrder.getPaddingRight() - drawable.getBounds().right) {
                    evOrder.setText("");
                }
                // Returning false lets the EditText still handle the touch, so focus and cursor
                // placement work as usual.
                return false;
            }
        });
        // Second watcher that only adds or removes the clear icon; it runs alongside the first one
        // on every text change.
        evOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                if (!TextUtils.isEmpty(s.toString())){
                    evOrder.setCompoundDrawables(null,null,DeawableDelete,null);
                }else{
                    evOrder.setCompoundDrawables(null,null,null,null);
                }
            }
        });

    }
    /**
     * True for null or the empty string; used to stop drawing history chips at the first blank
     * keyword.
     */
    private boolean isNullorEmpty(String key){
        if(key==null||"".equals(key)){
            return true;
        }else{
            return false;
        }
    }
    /**
     * @param data:历史搜索关键字集合
     */

    private void initHistory(List<String> data) {
        // The whole keyword list is saved before the chips are rebuilt, so every add, delete or
        // clear is persisted by this call.
        String json = new Gson().toJson(datas);
        StorageUtils.getSharedPreferences().edit().putString("search_json", json).commit();

        ViewGroup.MarginLayoutParams layoutPrams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Each chip gets a 10-pixel margin on all four sides; one params object is shared by all
        // chips.
        layoutPrams.setMargins(10, 10, 10, 10);

        // Existing chips are removed first, so each call redraws the full list rather than adding
        // to it.
        historyFl.removeAllViews();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // Drawing stops at the first null or empty entry; entries after it get no chip.
            if(isNullorEmpty(data.get(i))){
                return;
            }
            // The loop index is copied into an effectively final local so the click listeners
            // below can capture it.
            int index = i;
            final View view = getLayoutInflater().inflate(R.layout.item_search_keyword, null);
            final TextView tvSearchValue = (TextView) view.findViewById(R.id.tv_serach_value);
            final ImageView keyDetele = (ImageView) view.findViewById(R.id.tv_delete);
            keyDetele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured index refers to the list as it was drawn; the redraw afterwards
                    // rebuilds all listeners with fresh indices.
                    datas.remove(index);
                    initHistory(datas);
                }
            });
            tvSearchValue.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    keyDetele.setVisibility(View.VISIBLE);
                    return true;
                }
            });
            tvSearchValue.setText(data.get(i));
            historyFl.addView(view, layoutPrams);
            tvSearchValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a chip fills the input, puts the cursor at the end, hides the
                    // keyboard and searches page 1 with that keyword.
                    evOrder.setText(data.get(index));
                    evOrder.setSelection(data.get(index).length());
                    InputUtil.hideInput(OrderSerachActivity.this);
                    keywords = evOrder.getText().toString();
                    current = 1;
                    addData(status,current,pageSize,sourceType,urgent,startTime,endTime,keywords);

                    //搜索数据
                }
            });
        }
    }

    /**
     * 删除历史搜索弹出框
     */

    WaringDialog waringDialog = new WaringDialog();
    /**
     * Handles the submit, clear-history and back buttons, which are bound by ButterKnife.
     */
    @OnClick({R.id.tv_commit, R.id.tv_order_dustbin, R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_commit:
                String keyword = evOrder.getText().toString();
                // A non-empty keyword is added to the history only if it is not already there, so
                // submitting the same text twice keeps one chip.
                if (!TextUtils.isEmpty(keyword)) {
                    if (datas != null) {
                        if (!datas.contains(keyword)) {
                            //如果集合中不包含重复值，添加进入集合，并刷新
                            datas.add(keyword);
                            initHistory(datas);
                        }
                    }
                }
                // The search runs even when the input is empty, in which case an empty keyword is
                // sent.
                keywords = evOrder.getText().toString();
                current = 1;
                addData(status,1,pageSize,sourceType,urgent,startTime,endTime,keywords);
                InputUtil.hideInput(this);
                break;
            case R.id.tv_order_dustbin:

                // The confirm dialog is shown only when there is history; otherwise a short toast
                // says there is nothing to delete.
                if (datas != null&&datas.size()!=0){
                    waringDialog.WaringShow(this,"","是否要清空搜索历史？");
                    waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                        @Override
                        public void onClick() {
                            // A new empty list replaces the old one, and initHistory saves it and
                            // removes every chip.
                            datas= new ArrayList<>();
                            initHistory(datas);
                        }
                    });
                }else{
                    PromptUtils.showToast("没有可以删除的",1000);

                }
                break;
            default:
                break;

        }

    }

    ErpOrderListAdapter erpOrderListAdapter;
    /**
     * mlistOrder holds the most recent page as returned; mlistOrderAll is the accumulated list the
     * adapter shows.
     */
    List<OrderPageVo.ContentDTO.DataDTO> mlistOrder = new ArrayList<>();
    List<OrderPageVo.ContentDTO.DataDTO> mlistOrderAll = new ArrayList<>();
    List<Integer> status;
    /**
     * Builds the request body from the org id, the fixed Config values and the given filters,
     * sends it asynchronously, and updates the views and the paging state in the callback.
     */
    private void addData(List<Integer> status,int current,int pageSize,String sourceType,Boolean urgent,
                         String startTime,String endTime,String keywords) {
        String orgId = SharedUtils.getOrgId();
        OrderPageBo orderPageBo=new OrderPageBo(Config.MENUCATEGORY,Config.SYSTEMCATEGORY,Config.CHANNELREQUESETTYPE,orgId
                ,status,current,pageSize,sourceType,urgent,startTime,endTime,keywords);
        RetrofitManager.getDefault().requestOrderPage(BeanToJsonUtil.toJson(orderPageBo)).enqueue(new Callback<OrderPageVo>() {
            @Override
            public void onResponse(Call<OrderPageVo> call, Response<OrderPageVo> response) {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // The bound views are cleared once the screen is destroyed.
                if (flNothings == null) {
                    return;
                }
                if (response.body() == null) {
                    PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                    // Inside the callback, current is the page this request asked for, since the
                    // parameter hides the field; the field is what gets decremented, so a failed
                    // page 3 sets the field back to 2.
                    if (current > 1) {
                        OrderSerachActivity.this.current--;
                    }
                    return;
                }
                // The response code is passed to the unauthorized handler before the code is
                // checked, so every response, successful or not, goes through it.
                UnauthorizedManager.unauthorizedoverdue(OrderSerachActivity.this, response.body().getCode());
                if (response.body().getCode() != 200) {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                    if (current > 1) {
                        OrderSerachActivity.this.current--;
                    }
                } else {
                    // A success with no orders is handled by page: a later page means the end of
                    // the results, while page 1 means no match, so the list is cleared and the
                    // no-results view is shown.
                    mlistOrder = response.body().getContent().getData();
                    if (mlistOrder == null || mlistOrder.isEmpty()) {
                        linHostory.setVisibility(View.GONE);
                        if (current > 1) {
                            PromptUtils.showToast("没有更多数据~", 1000);
                            OrderSerachActivity.this.current--;
                            return;
                        } else {
                            flNothings.setVisibility(View.VISIBLE);
                            mlistOrderAll.clear();
                            erpOrderListAdapter.setData(mlistOrderAll);
                        }
                    } else {

                        flNothings.setVisibility(View.GONE);
                        linHostory.setVisibility(View.GONE);

                        swipeToLoadLayout.setVisibility(View.VISIBLE);

                        // Page 1 replaces the shown list and later pages append to it; for
                        // example, pages 1 and 2 of 20 each leave 40 rows.
                        if (current > 1) {
                            if (mlistOrder.size() > 0) {
                                mlistOrderAll.addAll(mlistOrder);
                            }

                        } else {
                            mlistOrderAll.clear();
                            mlistOrderAll.addAll(mlistOrder);

                        }
                        erpOrderListAdapter.setData(mlistOrderAll);
                      }
                }
            }
            @Override
            public void onFailure(Call<OrderPageVo> call, Throwable t) {
                // Both loading indicators are stopped on failure as well as on response, so the
                // swipe layout never stays in a loading state.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // A failed later page is asked for again on the next load-more.
                if (current > 1) {
                    OrderSerachActivity.this.current--;
                }
                ToastMessageUtil.failMessage(t);
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Unbinding clears the bound view fields, which is why the response handler checks
        // flNothings for null before touching the views.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
