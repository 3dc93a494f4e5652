/*
 * Shows one sales order, fetched by the id passed in the launching intent, and offers the actions
 * its status allows. Each onResume runs initView, which builds a fresh adapter over the current
 * item list, requests the order details and, on a code 200 reply, fills the header labels, picks
 * the visible bottom buttons and hands the address groups and order content to the adapter. A
 * scroll listener keeps a sticky header in step with the address group at the top of the list,
 * reading the group index from each row's content description. The confirm, edit, cancel,
 * terminate and withdraw buttons act on the order content stored by the last successful details
 * reply.
 */
package com.calretro.cloud.activity.order;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.order.OrderDetailAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.dialog.BottomDialog;
import com.calretro.cloud.dialog.OrderDetailsDialog;
import com.calretro.cloud.dialog.OrderInvoiceDialog;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.order.OrderDetailsBo;
import com.calretro.cloud.model.order.OrderDetailsVo;
import com.calretro.cloud.model.order.OrderOperateBo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.UnauthorizedManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the views bound by ButterKnife in onCreate, plus the state shared between the details
 * callback, the scroll listener and the click handlers.
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_order_left)
    ImageView ivOrderLeft;
    @BindView(R.id.iv_left_image)
    ImageView ivLeftImage;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_fram)
    TextView tvFram;
    @BindView(R.id.tv_jj)
    TextView tvJj;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.rv_order_detail)
    RecyclerView rvOrderDetail;
    @BindView(R.id.tv_order_left)
    TextView tvOrderLeft;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_order_ohter)
    TextView tvOrderOhter;
    @BindView(R.id.iv_item_zk)
    ImageView ivItemZk;
    @BindView(R.id.tv_item_zk)
    TextView tvItemZk;
    @BindView(R.id.lin_item_zk)
    LinearLayout linItemZk;
    @BindView(R.id.lin_header)
    LinearLayout linHeader;
    @BindView(R.id.lin_confirm_order)
    LinearLayout linConfirmOrder;
    @BindView(R.id.lin_edit)
    LinearLayout linEdit;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.lin_termination)
    LinearLayout linTermination;
    /**
     * Order id read from the launching intent's "OrderId" extra in onCreate and sent in every
     * details request.
     */
    String OrderId;
    /**
     * Address groups shown by the list. It starts empty and is replaced by the reply's list; the
     * scroll listener and the expand toggle index into it with viewPos.
     */
    List<OrderDetailsVo.ContentDTO.AddressAndItemInfosDTO> orderDetailsBos = new ArrayList<>();
    /**
     * Created on the first call-phone tap and reused afterwards, only to carry the listener for
     * the dialog's choice.
     */
    BottomDialog bottomDialog;
    /**
     * Latest dialog returned by BottomDialog.showDialog.
     */
    Dialog dialog;
    /**
     * Order content from the last successful details reply, null until then; the action handlers
     * read id, number, invoice info and salesmen from it.
     */
    OrderDetailsVo.ContentDTO contentDTO;
    @BindView(R.id.lin_withdraw)
    LinearLayout linWithdraw;
    @BindView(R.id.lin_cancellation)
    LinearLayout linCancellation;

    /**
     * Index of the address group under the top of the list, set by the scroll listener; the expand
     * toggle flips that group's isShow flag. Starts at 0.
     */
    int viewPos;
    OrderDetailAdapter orderDetailAdapter;
    Unbinder unbinder;
    /**
     * One warning dialog shared by the cancel, terminate and withdraw actions; each tap replaces
     * its confirm listener before the user answers.
     */
    WaringDialog waringDialog = new WaringDialog();


    /**
     * Binds views and reads the order id; loading is left to onResume so the order is fetched
     * again whenever the screen returns to the front, for example after editing in
     * NewOrderActivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_order_details);
        // Keeps the unbinder so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        OrderId = getIntent().getStringExtra("OrderId");
        tvOption.setText("审批流程");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the whole load on every resume; the withdraw action also calls initView directly to
        // show the changed status.
        initView();

    }

    /**
     * Builds the list over the current orderDetailsBos, then enqueues the details request. The
     * reply arrives later, so the listeners registered below are attached before contentDTO is
     * filled; the tvOption handler checks for that null case.
     */
    private void initView() {
        orderDetailAdapter = new OrderDetailAdapter(orderDetailsBos, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvOrderDetail.setLayoutManager(layoutManager);
        rvOrderDetail.setAdapter(orderDetailAdapter);
        // Request body is the three fixed Config values plus the order id, serialized to JSON by
        // BeanToJsonUtil.
        OrderDetailsBo orderDetailsBo = new OrderDetailsBo(Config.MENUCATEGORY, Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE, OrderId);
        RetrofitManager.getDefault().requestOrderDetails(BeanToJsonUtil.toJson(orderDetailsBo)).enqueue(new Callback<OrderDetailsVo>() {
            @Override
            public void onResponse(Call<OrderDetailsVo> call, Response<OrderDetailsVo> response) {
                // A reply with no parsed body, such as a non-2xx HTTP status, shows a generic
                // retry toast and leaves the screen as it was.
                if (response.body() == null) {
                    PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                    return;
                }
                // The code goes to UnauthorizedManager before the 200 check, so the unauthorized
                // handling sees every code, including those that also take the error-toast branch.
                UnauthorizedManager.unauthorizedoverdue(OrderDetailActivity.this, response.body().getCode());
                if (response.body().getCode() != 200) {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                } else {
                    // When present, this replaces the list the adapter was built with. Header code after this
                    // reads the new list, and the adapter only sees it through setData below.
                    if (response.body().getContent().getAddressAndItemInfos() != null) {
                        orderDetailsBos = response.body().getContent().getAddressAndItemInfos();
                    }
                    // Kept for the click handlers and the adapter; every label below is read from
                    // it.
                    contentDTO = response.body().getContent();
                    tvAddress.setText(contentDTO.getCustomerOrgName());
                    // Org types 1 to 3 share the company icon and type 4 gets the hospital icon;
                    // any other value leaves the icon as it was.
                    switch (contentDTO.getCustomerOrgType()) {
                        case 1:
                        case 2:
                        case 3:
                            ivLeftImage.setImageResource(R.mipmap.ebei_order_company);
                            break;
                        case 4:
                            ivLeftImage.setImageResource(R.mipmap.ebei_order_hospital);
                            break;
                    }
                    // Sell type and source type each map codes 1 to 3 to fixed labels; an unknown
                    // code keeps the previous text.
                    switch (contentDTO.getSellType()) {
                        case 1:
                            tvType.setText("普耗");
                            break;
                        case 2:
                            tvType.setText("寄售");
                            break;
                        case 3:
                            tvType.setText("跟台");
                            break;
                    }
                    switch (contentDTO.getSourceType()) {
                        case 1:
                            tvFram.setText("企业采购");
                            break;
                        case 2:
                            tvFram.setText("医院采购");
                            break;
                        case 3:
                            tvFram.setText("手工创建");
                            break;
                    }
                    if (contentDTO.isUrgent()) {
                        tvJj.setVisibility(View.VISIBLE);
                    } else {
                        tvJj.setVisibility(View.GONE);
                    }
                    // Sets the reject badge from the warehouse flag, but the process status check
                    // below runs afterwards and overrides it, so an empty or unmatched process
                    // status hides the badge even when isWhReject is true.
                    if (contentDTO.isWhReject()) {
                        tvOrderOhter.setVisibility(View.VISIBLE);
                        tvOrderOhter.setText("驳");
                        tvOrderOhter.setTextColor(getResources().getColor(R.color.order_text_red));
                        tvOrderOhter.setBackground(getResources().getDrawable(R.drawable.order_red_shape_r2));
                    } else {
                        tvOrderOhter.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(contentDTO.getProcessStatus())) {
                        tvOrderOhter.setVisibility(View.GONE);
                    } else {
                        // Process status "4" shows the red reject badge and "5" the gray withdrawn
                        // badge; for example isWhReject true with status "5" ends with the gray
                        // badge.
                        switch (contentDTO.getProcessStatus()) {
                            case "4":
                                tvOrderOhter.setVisibility(View.VISIBLE);
                                tvOrderOhter.setText("驳");
                                tvOrderOhter.setTextColor(getResources().getColor(R.color.order_text_red));
                                tvOrderOhter.setBackground(getResources().getDrawable(R.drawable.order_red_shape_r2));
                                break;
                            case "5":
                                tvOrderOhter.setVisibility(View.VISIBLE);
                                tvOrderOhter.setText("撤");
                                tvOrderOhter.setTextColor(getResources().getColor(R.color.ebei666));
                                tvOrderOhter.setBackground(getResources().getDrawable(R.drawable.order_gray_shape_r2));
                                break;
                            default:
                                tvOrderOhter.setVisibility(View.GONE);
                                break;
                        }
                    }
                    // Resets the bottom bar to visible with these four buttons hidden, so the
                    // status switch only turns on the ones it needs.
                    linBottom.setVisibility(View.VISIBLE);
                    linCancellation.setVisibility(View.GONE);
                    linEdit.setVisibility(View.GONE);
                    linConfirmOrder.setVisibility(View.GONE);
                    linWithdraw.setVisibility(View.GONE);
                    // Status sets the title image, label and buttons: 1 allows edit and confirm,
                    // plus cancel when source type is 3; 2 allows withdraw; 3 allows cancel when
                    // source type is 3 and otherwise hides the bar; 4 shows terminate; 5 to 7 hide
                    // the bar.
                    switch (contentDTO.getStatus()) {
                        case 1:
                            ivOrderLeft.setImageResource(R.mipmap.ebei_order_top_left_dtj);
                            tvOrderLeft.setText("待提交");
                            if (contentDTO.getSourceType() == 3) {
                                linCancellation.setVisibility(View.VISIBLE);
                            }
                            linEdit.setVisibility(View.VISIBLE);
                            linConfirmOrder.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            ivOrderLeft.setImageResource(R.mipmap.ebei_order_top_left_shz);
                            tvOrderLeft.setText("审批中");
                            linWithdraw.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            ivOrderLeft.setImageResource(R.mipmap.ebei_order_top_left_dck);
                            tvOrderLeft.setText("待出库");
                            if (contentDTO.getSourceType() == 3) {
                                linCancellation.setVisibility(View.VISIBLE);
                            } else {
                                linBottom.setVisibility(View.GONE);
                            }
                            break;
                        case 4:
                            ivOrderLeft.setImageResource(R.mipmap.ebei_order_top_left_dck);
                            tvOrderLeft.setText("部分出库");
                            linTermination.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            ivOrderLeft.setImageResource(R.mipmap.ebei_order_top_left_yzz);
                            tvOrderLeft.setText("已终止");
                            linBottom.setVisibility(View.GONE);
                            break;
                        case 6:
                            ivOrderLeft.setImageResource(R.mipmap.ebei_order_top_left_yzf);
                            tvOrderLeft.setText("已作废");
                            linBottom.setVisibility(View.GONE);
                            break;
                        case 7:
                            ivOrderLeft.setImageResource(R.mipmap.ebei_order_top_left_ywc);
                            tvOrderLeft.setText("已完成");
                            linBottom.setVisibility(View.GONE);
                            break;
                    }
                    // The page title reuses the status label just set, so an unknown status keeps
                    // the previous label.
                    setTitle(tvOrderLeft.getText().toString());
                    // The workflow link shows only when the order has a process id to open.
                    if (TextUtils.isEmpty(contentDTO.getProcessId())) {
                        tvOption.setVisibility(View.GONE);
                    } else {
                        tvOption.setVisibility(View.VISIBLE);
                    }
                    // This is the only path by which the fetched groups reach the list, since the
                    // adapter was built with the earlier list object.
                    if (orderDetailsBos != null) {
                        orderDetailAdapter.setData(orderDetailsBos, contentDTO);
                    }
                }

            }

            @Override
            public void onFailure(Call<OrderDetailsVo> call, Throwable t) {
                // Network failures are passed to ToastMessageUtil with the throwable.
                ToastMessageUtil.failMessage(t);
            }
        });
        linHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });
        // Opens OrderWorkflowActivity with the process id and the current status label as title;
        // does nothing before a details reply has arrived.
        tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentDTO == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("processId", contentDTO.getProcessId());
                bundle.putString("title", tvOrderLeft.getText().toString());
                ActivityUtils.showActivity(OrderDetailActivity.this, OrderWorkflowActivity.class, bundle);
            }
        });
        // Toggles the expanded state of the group shown in the sticky header, swaps icon and label
        // to match, then re-sends the list so the adapter redraws with the new flag.
        linItemZk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetailsBos.get(viewPos).isShow) {
                    orderDetailsBos.get(viewPos).setShow(false);
                    ivItemZk.setImageResource(R.mipmap.ebei_order_detail_zk);
                    tvItemZk.setText("展开");
                } else {
                    orderDetailsBos.get(viewPos).setShow(true);
                    ivItemZk.setImageResource(R.mipmap.ebei_order_detail_sq);
                    tvItemZk.setText("收起");
                }
                orderDetailAdapter.setData(orderDetailsBos, contentDTO);

            }
        });
        // Runs on every scroll step: hides the header at the very top and very bottom of the list,
        // refreshes its text from the top row, then offsets it for the push-up effect.
        rvOrderDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean isUp = recyclerView.canScrollVertically(-1);
                boolean isDown = recyclerView.canScrollVertically(1);
                // Translation is reset first so an offset from an earlier step does not linger
                // when no row below the header carries a tag.
                linHeader.setTranslationY(0);
                // canScrollVertically(-1) false means the list is at its top and (1) false means
                // it is at the bottom; either hides the sticky header.
                if (!isUp) {
                    linHeader.setVisibility(View.INVISIBLE);
                } else {
                    linHeader.setVisibility(View.VISIBLE);
                }
                if (!isDown) {
                    linHeader.setVisibility(View.INVISIBLE);
                }

                // The item at the top of the list drives the sticky header's address and contact info
                View stickyInfoView = recyclerView.findChildViewUnder(linHeader.getMeasuredWidth() / 2, 5);
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    viewPos = Integer.valueOf(String.valueOf(stickyInfoView.getContentDescription()));
                    String addressString = orderDetailsBos.get(viewPos).getAddressString();
                    if (addressString != null) {
                        // Spaces are stripped only for the emptiness test: an address made of
                        // spaces alone shows the placeholder, otherwise the address is shown
                        // unchanged.
                        tvOrderAddress.setText(!TextUtils.isEmpty(orderDetailsBos.get(viewPos).getAddressString().replaceAll(" ", ""))
                                ? orderDetailsBos.get(viewPos).getAddressString() : "暂无收货地址");
                    } else {
                        tvOrderAddress.setText("暂无收货地址");
                    }
                    // Builds the name, a space, then the phone; only a phone gives just the
                    // number, and neither gives an empty line.
                    StringBuffer stringBuffer = new StringBuffer();
                    if (TextUtils.isEmpty(orderDetailsBos.get(viewPos).getReceiverName())) {
                        stringBuffer.append("");
                    } else {
                        stringBuffer.append(orderDetailsBos.get(viewPos).getReceiverName() + " ");
                    }
                    if (TextUtils.isEmpty(orderDetailsBos.get(viewPos).getReceiverPhone())) {
                        stringBuffer.append("");
                    } else {
                        stringBuffer.append(orderDetailsBos.get(viewPos).getReceiverPhone());
                    }

                    tvNamePhone.setText(stringBuffer.toString());
                    // Keeps the toggle label and icon in step with the group now under the header.
                    if (orderDetailsBos.get(viewPos).isShow) {
                        tvItemZk.setText("收起");
                        ivItemZk.setImageResource(R.mipmap.ebei_order_detail_sq);
                    } else {
                        tvItemZk.setText("展开");
                        ivItemZk.setImageResource(R.mipmap.ebei_order_detail_zk);
                    }
                }
                // The item just below the header decides whether the header is pushed up
                View transInfoView = recyclerView.findChildViewUnder(linHeader.getMeasuredWidth() / 2, linHeader.getMeasuredHeight() + 1);
                if (transInfoView != null && transInfoView.getTag() != null) {
                    int transViewStatus = (int) transInfoView.getTag();
                    // Offset that lifts the header so its bottom meets that row's top; a header 80
                    // px tall with the row top at 50 gives -30, moving the header up 30 px.
                    int dealtY = transInfoView.getTop() - linHeader.getMeasuredHeight();
                    // HAS_STICKY_VIEW pushes the header only while the next group's top is still
                    // below the list top. NONE_STICKY_VIEW keeps it pinned.
                    if (transViewStatus == OrderDetailAdapter.HAS_STICKY_VIEW) {
                        if (transInfoView.getTop() > 0) {
                            linHeader.setTranslationY(dealtY);
                        } else {
                            linHeader.setTranslationY(0);
                        }
                    } else if (transViewStatus == OrderDetailAdapter.NONE_STICKY_VIEW) {
                        linHeader.setTranslationY(0);
                    }

                }
            }
        });
        // Callbacks from buttons inside the adapter's rows; each reads contentDTO or
        // orderDetailsBos as filled by the last reply.
        orderDetailAdapter.setMessageListener(new OrderDetailAdapter.OnclickMessageSystem() {
            @Override
            public void OnClickInvoice() {
                // Shows the order's invoice info in a dialog whose confirm button only closes it.
                OrderInvoiceDialog orderInvoiceDialog = new OrderInvoiceDialog(OrderDetailActivity.this, contentDTO.getInvoiceInfo());
                orderInvoiceDialog.setPositiveButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderInvoiceDialog.dismiss();
                    }
                });
                orderInvoiceDialog.show();
            }

            @Override
            public void OnClickOrderNumCopy() {
                // Copies the order number as plain text and confirms with a toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("simple text", contentDTO.getOrderNo()));
                PromptUtils.showToast("复制成功", 1000);
            }

            @Override
            public void OnClickOrderDetails(int position, int position2) {
                // position picks the address group and position2 the item within it; the dialog
                // shows that single item.
                OrderDetailsDialog orderDetailsDialog = new OrderDetailsDialog(OrderDetailActivity.this, orderDetailsBos.get(position).getOrderItemInfos().get(position2));
                orderDetailsDialog.setPositiveButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderDetailsDialog.dismiss();
                    }
                });
                orderDetailsDialog.show();

            }

            @Override
            public void OnClickOrderCallPhone(int position) {
                // Only the chosen salesman's phone goes into the list, so the bottom dialog offers
                // one option; choice 0 dials that number and any other choice does nothing.
                List<String> list = new ArrayList<>();
                if (contentDTO.getSalemanInfos() != null) {
                    list.add(contentDTO.getSalemanInfos().get(position).getPhone());
                    String phoneNum = contentDTO.getSalemanInfos().get(position).getPhone();
                    // The BottomDialog instance is made once, while its listener is replaced on
                    // each tap so it captures the current phoneNum.
                    if (bottomDialog == null) {
                        bottomDialog = new BottomDialog();
                    }
                    dialog = BottomDialog.showDialog(list, OrderDetailActivity.this, phoneNum, "");
                    bottomDialog.setMessageListener(new BottomDialog.OnclickMessageSystem() {
                        @Override
                        public void OnClick(List<String> mlist, int position2) {
                            switch (position2) {
                                case 0:
                                    callPhone(phoneNum);
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Opens the dialer prefilled with the number through ACTION_DIAL, which leaves placing the
     * call to the user and needs no call permission.
     */
    public void callPhone(String num) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + num);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Handles the bar buttons bound by ButterKnife; every case except back reads contentDTO, so
     * they depend on a completed details load.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_option,
            R.id.lin_confirm_order, R.id.lin_termination, R.id.lin_edit, R.id.lin_withdraw,
            R.id.lin_cancellation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.lin_cancellation:
                // Cancel asks for confirmation with the order number, then posts the order id to
                // the cancel endpoint; on code 200 the screen closes, otherwise the server message
                // is shown, and a null body is ignored.
                waringDialog.WaringShow(this, "提示", "是否确认作废订单" + contentDTO.getOrderNo() + "?");
                waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                    @Override
                    public void onClick() {
                        OrderOperateBo orderOperateBo = new OrderOperateBo();
                        orderOperateBo.setOrderId(contentDTO.getOrderId());
                        RetrofitManager.getDefault().requestOrderSellCancel(BeanToJsonUtil.toJson(orderOperateBo)).enqueue(new Callback<BaseResultBean>() {
                            @Override
                            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                if (response.body() == null) {
                                    return;
                                }
                                if (response.body().getCode() != 200) {
                                    PromptUtils.showToast(response.body().getMessage(), 1000);
                                } else {
                                    PromptUtils.showToast("操作成功", 1000);
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                // Failures show the throwable's message as a toast.
                                PromptUtils.showToast(t.getMessage(), 1000);
                            }
                        });
                    }
                });
                break;
            case R.id.lin_confirm_order:
                // Confirm and edit both open NewOrderActivity with the whole order content; they
                // differ only in the type extra, "3" for confirm and "2" for edit.
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("type", "3");
                bundle1.putSerializable("bean", contentDTO);
                ActivityUtils.showActivity(this, NewOrderActivity.class, bundle1);
                break;
            case R.id.lin_edit:
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", contentDTO);
                bundle.putSerializable("type", "2");
                ActivityUtils.showActivity(this, NewOrderActivity.class, bundle);
                break;
            case R.id.lin_termination:
                // Terminate follows the same confirm, post and close flow as cancel, but calls the
                // end endpoint.
                waringDialog.WaringShow(this, "提示", "是否确认终止客户订单" + contentDTO.getOrderNo() + "发货?");
                waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                    @Override
                    public void onClick() {
                        OrderOperateBo orderOperateBo = new OrderOperateBo();
                        orderOperateBo.setOrderId(contentDTO.getOrderId());
                        RetrofitManager.getDefault().requestOrderSellEnd(BeanToJsonUtil.toJson(orderOperateBo)).enqueue(new Callback<BaseResultBean>() {
                            @Override
                            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                if (response.body() == null) {
                                    return;
                                }
                                if (response.body().getCode() != 200) {
                                    PromptUtils.showToast(response.body().getMessage(), 1000);
                                } else {
                                    PromptUtils.showToast("操作成功", 1000);
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                PromptUtils.showToast(t.getMessage(), 1000);
                            }
                        });
                    }
                });

                break;

            case R.id.tv_option:

                break;
            case R.id.lin_withdraw:
                waringDialog.WaringShow(this, "提示", "是否确认撤回订单" + contentDTO.getOrderNo() + "的审批?");
                waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {

                    @Override
                    public void onClick() {
                        OrderOperateBo orderOperateBo = new OrderOperateBo();
                        // Withdraw sends the order id as bizId rather than orderId, and on success
                        // stays on this screen instead of closing it.
                        orderOperateBo.setBizId(contentDTO.getOrderId());
                        RetrofitManager.getDefault().requestOrderSellWithdraw(BeanToJsonUtil.toJson(orderOperateBo)).enqueue(new Callback<BaseResultBean>() {
                            @Override
                            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                if (response.body() == null) {
                                    return;
                                }
                                if (response.body().getCode() != 200) {
                                    PromptUtils.showToast(response.body().getMessage(), 1000);
                                } else {
                                    PromptUtils.showToast("单据回到待提交，标记已撤回", 1000);
                                    // initView builds a new adapter over the current list and
                                    // fetches the order again, so the changed status and buttons
                                    // show.
                                    initView();
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                PromptUtils.showToast(t.getMessage(), 1000);
                            }
                        });
                    }
                });
                break;
        }
    }
}
