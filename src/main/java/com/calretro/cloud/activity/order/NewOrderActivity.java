/*
 * Drives an order form in three modes chosen by the intent's type extra: "1" creates, "2" edits
 * and "3" confirms an order. The result is posted as one SaveOrderBO. onCreate reads any passed
 * order, builds the product adapter and time picker in initView, starts the region chain, fills
 * the form from the order in setDetails, then asks for the workflow type and the warehouse list.
 * Every request runs asynchronously and writes its result into fields, and clicks in onClick open
 * pickers, dialogs, child activities and lookups that each store their choice in a field. commit
 * builds the request from those fields plus the texts read at submit time, and workflowType picks
 * which of two endpoints receives it.
 */
package com.calretro.cloud.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ChooseCustomerActivity;
import com.calretro.cloud.adapter.order.ProductListAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.dialog.BottomDialog;
import com.calretro.cloud.dialog.ReceivingEditDialog;
import com.calretro.cloud.dialog.RejectionEditDialog;
import com.calretro.cloud.dialog.WaringDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.DistrictBean;
import com.calretro.cloud.model.DistrictSecondBean;
import com.calretro.cloud.model.order.DeparmentProductBean;
import com.calretro.cloud.model.order.DistributorListVo;
import com.calretro.cloud.model.order.OrderDetailsVo;
import com.calretro.cloud.model.order.OrderInvoiceVo;
import com.calretro.cloud.model.order.OrderOperateBo;
import com.calretro.cloud.model.order.OrderOrgDepartmentVo;
import com.calretro.cloud.model.order.OrderWareHouseList;
import com.calretro.cloud.model.order.RequestFlowBean;
import com.calretro.cloud.model.order.ResultOrderProductListBean;
import com.calretro.cloud.model.order.SaveOrderBO;
import com.calretro.cloud.model.order.SetupVo;
import com.calretro.cloud.model.order.WorkflowVo;
import com.calretro.cloud.ui.CommonPopWindow;
import com.calretro.cloud.ui.PickerFourScrollView;
import com.calretro.cloud.ui.PickerScrollView;
import com.calretro.cloud.ui.PickerSecondScrollView;
import com.calretro.cloud.ui.PickerThreeScrollView;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.InputUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.StorageUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.google.gson.Gson;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the CommonPopWindow.ViewClickListener for the address popup. setAddressSelectorPopup
 * passes this activity to the popup builder, and getChildView then receives the inflated layout so
 * it can wire the four district pickers and the confirm and cancel buttons.
 */
public class NewOrderActivity extends BaseActivity implements CommonPopWindow.ViewClickListener{
    @BindView(R.id.iv_basic)
    ImageView ivBasic;
    @BindView(R.id.lin_basic)
    LinearLayout linBasic;
    /**
     * Expanded state of the basic section, which starts expanded. The delivery flag below starts
     * collapsed and the product flag starts expanded. Each flag is flipped by its own arrow in
     * onClick, together with the section's visibility and the arrow icon.
     */
    boolean isBasic = true;
    @BindView(R.id.iv_delivery)
     ImageView ivDelivery;
    @BindView(R.id.lin_delivery)
     LinearLayout linDelivery;
     boolean isDelivery  = false;
    @BindView(R.id.iv_product)
     ImageView ivProduct;
    @BindView(R.id.lin_product)
     LinearLayout linProduct;
     boolean isProduct = true;
    @BindView(R.id.tv_customer_name)
     TextView tvCustomerName;
    @BindView(R.id.tv_urgent)
     TextView tvUrgent;
    @BindView(R.id.tv_payment)
     TextView tvPayment;
    @BindView(R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(R.id.et_subscription)
    EditText etSubscription;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_remark_max)
    TextView tvRemarkMax;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.et_receiving_phone)
    EditText etReceivingPhone;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.tv_receiving_address)
    TextView tvReceivingAddress;
    @BindView(R.id.view_subscription)
    View viewSubscription;
    @BindView(R.id.lin_subscription)
    LinearLayout linSubscription;
    @BindView(R.id.iv_add_peparment)
    ImageView ivAddPeparment;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.lin_payment)
    LinearLayout linPayment;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.lin_add_time)
    LinearLayout linAddTime;
    @BindView(R.id.lin_choose_costomer)
    LinearLayout linChooseCostomer;
    @BindView(R.id.lin_rejection)
    LinearLayout linRejection;
    /**
     * Built once in initView; the add-time row shows it, and its select callback writes both the
     * visible label and createTime.
     */
    TimePickerView pvTime;
    /**
     * Built in initView around the same mListProduct list; every change to that list in this
     * activity is followed by setData so the rows redraw.
     */
    ProductListAdapter productListAdapter;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    /**
     * Working address selection. The district pickers and the asynchronous region loads overwrite
     * these fields whenever they run. The fields ending in 1 are the committed copy, and commit
     * sends only those. They are written only by the popup's confirm button, setDetails and the
     * customer contact lookup. Keeping two sets lets the reload after confirm or cancel move the
     * pickers back to their first entries without changing the address that will be submitted.
     */
    private String mProvince;
    private String mProvinceCode;
    private String mProvince1;
    private String mProvinceCode1;
    private String mCityCode;
    private String mCity;
    private String mCityCode1;
    private String mCity1;
    private String mDistrictCode;
    private String mDistrict;
    private String mDistrictCode1;
    private String mDistrict1;
    /**
     * Region, province, city and area lists behind the four pickers. Each load appends one extra
     * entry at the end, and the level below is requested again whenever a higher level changes.
     */
    private List<DistrictBean.ContentDTO> datasBeanList;
    private List<DistrictSecondBean.ContentDTO> datasProvinceBeanList;
    private List<DistrictSecondBean.ContentDTO> datasCityBeanList;
    private List<DistrictSecondBean.ContentDTO> datasAreaBeanList;
    PickerScrollView pickerScrollView;
    PickerSecondScrollView pickerSecondScrollView;
    PickerThreeScrollView pickerThreeScrollView;
    PickerFourScrollView pickerFourScrollView;
    /**
     * Set from the first or the picked region, but the province, city and area requests look the
     * region up through posdis instead.
     */
    private String mRegionId;

    /**
     * Chosen customer. customerName and partnerOrgId come from the customer chooser result or from
     * the passed order. customerName must be non-empty to submit, and partnerOrgId must be set
     * before the invoice, department, distributor and product lookups run. commit sends it as both
     * the customer and the partner id.
     */
    String  customerName;
    String  distributorId;
    String distributorName;
    String contactId;
    String partnerOrgId;
    /**
     * Set only in setDetails from a passed order. The rejection request sends it, and commit sends
     * it whenever an order was passed in.
     */
    String orderId;
    /**
     * Receiving contact, first filled from the order or from the customer's contact lookup. commit
     * overwrites name, phone and detail with the current edit texts before sending, so edits the
     * user makes to the prefilled values are what go out.
     */
    private String contactName;
    private String contactPhone;
    private String contactAddress;
    private String contactAddressDetail;
     /**
      * Order passed in the bean extra, or null when creating. When null, setDetails starts with
      * one empty row and commit sends no order id.
      */
     OrderDetailsVo.ContentDTO contentDTO;
    Unbinder unbinder;
    /**
     * One shared list of names for every single-column picker. Each caller clears and refills it
     * just before calling showPickerOnlyOneView, so it always holds the items of the picker opened
     * last.
     */
    List<String> optionsOnlyItems = new ArrayList<>();
    /**
     * One entry per department or warehouse row, each holding a label, a key, a product list and
     * totals. The adapter holds this same list, and the positions it reports index into it. Both
     * the submit checks and commit read these entries.
     */
    List<DeparmentProductBean>mListProduct = new ArrayList<>();
    /**
     * Raw results behind the last invoice, distributor and department pickers. Each is kept in the
     * same order as the names put into optionsOnlyItems, so a picked index selects the matching
     * id.
     */
    List<OrderInvoiceVo.ContentDTO> invoiceDTOList = new ArrayList<>();
    List<DistributorListVo.ContentDTO> distributortList = new ArrayList<>();
    List<OrderOrgDepartmentVo.ContentDTO.CustomerSectionOfficeVOListDTO>partmentList = new ArrayList<>();
    /**
     * Replaced by a new list on every notificationList call and then handed to one row, so two
     * rows never share a product list through this field.
     */
    List<ResultOrderProductListBean.ContentDTO.DataDTO>mProductListAll = new ArrayList<>();
    /**
     * Set only from the receiving dialog in confirm mode; commit includes them only when both are
     * non-null.
     */
    Long deliverTime;
    Long receiveTime;
    /**
     * Created lazily the first time a warehouse is chosen, and only used to carry the selection
     * listener.
     */
    BottomDialog bottomDialog;
    Dialog dialog;
    /**
     * Records whether the address popup last closed through confirm (true) or cancel (false).
     */
    boolean isAddress = false;
    /**
     * Selected indices in the four district lists. posdis picks the region id for every province,
     * city and area request. The others pick the parent id for the next level down. Confirm and
     * cancel reset all four to 0 before the reload.
     */
    int posdis = 0;
    int pospro = 0;
    int poscity = 0;
    int posarea = 0;
    /**
     * Single ButterKnife handler for all clickable rows and icons. It hides the soft keyboard
     * first so pickers and dialogs are not covered, then dispatches on the view id.
     */
    @Override
    @OnClick({R.id.iv_basic, R.id.iv_delivery, R.id.iv_product,R.id.iv_back,R.id.tv_commit,R.id.lin_rejection,R.id.lin_urgent,R.id.lin_payment,R.id.lin_invoice_type
    ,R.id.lin_receiving_address,R.id.lin_delivery_name,R.id.lin_invoice_title,R.id.lin_choose_costomer,R.id.iv_add_peparment,R.id.lin_add_time})
    public void onClick(View view) {
        InputUtil.hideInput(this);
        switch (view.getId()) {
            case R.id.iv_basic:
                // Collapsing switches the arrow to the spread icon and expanding switches it to
                // the pack-up icon. The flag flips after the views change, so it always records
                // the state just shown.
                if (isBasic) {
                    linBasic.setVisibility(View.GONE);
                    ivBasic.setImageResource(R.mipmap.ebei_order_spread);
                } else {
                    linBasic.setVisibility(View.VISIBLE);
                    ivBasic.setImageResource(R.mipmap.ebei_order_packup);
                }
                isBasic  = !isBasic;
                break;
            case R.id.iv_delivery:
                if (isDelivery){
                    linDelivery.setVisibility(View.GONE);
                    ivDelivery.setImageResource(R.mipmap.ebei_order_spread);
                }else {
                    linDelivery.setVisibility(View.VISIBLE);
                    ivDelivery.setImageResource(R.mipmap.ebei_order_packup);
                }
                isDelivery  = !isDelivery;
                break;
            case R.id.iv_product:
                if (isProduct){
                    linProduct.setVisibility(View.GONE);
                    ivProduct.setImageResource(R.mipmap.ebei_order_spread);
                }else {
                    linProduct.setVisibility(View.VISIBLE);
                    ivProduct.setImageResource(R.mipmap.ebei_order_packup);
                }
                isProduct = !isProduct;
                break;
            case R.id.iv_back:{
                finish();
                break;
            }
            case R.id.tv_commit:{
                // Checks run in order and stop at the first failure with a toast. The customer is
                // checked first, then that at least one row exists, then that every row is
                // complete, and finally the advance amount for the deposit option.
                if (TextUtils.isEmpty(customerName)){
                    PromptUtils.showToast("缺少必填信息，请核实",1000);
                    return;
                }
                if (mListProduct == null || mListProduct.isEmpty()){
                    PromptUtils.showToast("请选择产品",1000);
                    return;
                }
                // A row is complete only with a department label from the picker plus the amount
                // and price strings that notificationList writes. A row whose product chooser
                // never returned items keeps both empty and blocks submission.
                for (DeparmentProductBean bean : mListProduct) {
                    if (TextUtils.isEmpty(bean.getAddressLabel()) || TextUtils.isEmpty(bean.getAmount()) || TextUtils.isEmpty(bean.getPrice())){
                        PromptUtils.showToast("请选择产品（科室名称/库房名称不可为空）",1000);
                        return;
                    }
                }
                // Read here rather than in commit so the check below and the later request use the
                // same text; commit sends it only when payableType is 3.
                sellAdvanceAmount = etSubscription.getText().toString();
                // payableType 3 is what the second payment option stores. It is the only option
                // that shows the advance field, so only then is an amount required.
                if (payableType == 3) {
                    if (TextUtils.isEmpty(sellAdvanceAmount)){
                        PromptUtils.showToast("预付定金未填写",1000);
                        return;
                    }
                    //订单总金额
                    double total = 0.0;
                    // The order total is the sum of salePrice times sellQty over every product in
                    // every row. With 10.5 × 2 and 3 × 4 the total is 33.0, so an advance of 40 is
                    // rejected and 33 passes. sellQty must parse as an integer string.
                    for (DeparmentProductBean bean : mListProduct) {
                        for (ResultOrderProductListBean.ContentDTO.DataDTO dataDTO : bean.getDataDTOList()) {
                            total = total + dataDTO.getSalePrice() * Integer.parseInt(dataDTO.getSellQty());
                        }
                    }
                    if (Double.parseDouble(sellAdvanceAmount) > total){
                        PromptUtils.showToast("预付订金不可大于订单金额",1000);
                        return;
                    }
                }
                // Confirm mode submits through the receiving dialog instead. The break below skips
                // the direct commit, and the dialog's commit button calls commit once both times
                // are picked.
                if (type.equals("3")){
                    ReceivingEditDialog receivingEditDialog = new ReceivingEditDialog(NewOrderActivity.this);
                    receivingEditDialog.show();
                    receivingEditDialog.setMessageListener(new ReceivingEditDialog.OnclickMessageSystem() {
                        @Override
                        public void OnChooseHouse() {
                            // orderList is filled by requestListMyWareHouse and stays empty until
                            // that request succeeds.
                            if (orderList.isEmpty()){
                                PromptUtils.showToast("指定仓库列表为空",1000);
                            }else {
                                if (bottomDialog == null){
                                    bottomDialog = new BottomDialog();
                                }
                                dialog = BottomDialog.showDialog(orderList, NewOrderActivity.this, "", "指定仓库");
                                bottomDialog.setMessageListener(new BottomDialog.OnclickMessageSystem() {
                                    @Override
                                    public void OnClick(List<String> mlist, int position) {
                                        receivingEditDialog.setHouse(mlist.get(position));
                                        // orderList was built from orderWareHouseListList in the
                                        // same order, so the clicked position picks the matching
                                        // warehouse id and name. commit sends them only when both
                                        // are non-empty.
                                        mWarehouseId = orderWareHouseListList.get(position).getWarehouseId();
                                        mWarehouseName = orderWareHouseListList.get(position).getWarehouseName();
                                    }
                                });
                            }
                        }

                        @Override
                        public void OnClickCancel() {
                            receivingEditDialog.dismiss();
                        }

                        @Override
                        public void OnClickCommit() {
                            // Times are read from the dialog on each press. The dialog stays open
                            // with a toast until both are set, and it is dismissed only after
                            // commit has queued the request.
                            deliverTime = receivingEditDialog.getStratTime();
                            receiveTime = receivingEditDialog.getEndTime();
                            if (deliverTime != null && receiveTime != null){
                                commit();
                                receivingEditDialog.dismiss();
                            }else {
                                PromptUtils.showToast("请选择时间",1000);
                            }
                        }
                    });
                    break;
                }
                commit();
                break;
            }
            case R.id.lin_add_time:{
                pvTime.show(tvAddTime);
                break;
            }
            case R.id.lin_choose_costomer:{
                Bundle bundle = new Bundle();
                // Request code 2 is matched in onActivityResult, together with result code 2, to
                // take the customer name, contact id and partner id.
                bundle.putString("OrgType","4");
                ActivityUtils.showActivityForResult(NewOrderActivity.this, ChooseCustomerActivity.class,bundle,2);
                break;
            }
            case R.id.iv_add_peparment:{
                addDeparmentList();
                break;
            }
            case R.id.lin_urgent:{
                //紧急程度
                optionsOnlyItems.clear();
                optionsOnlyItems.add("是");
                optionsOnlyItems.add("否");
                showPickerOnlyOneView(2,0,"加急");
                break;
            }
            case R.id.lin_payment:{
                // Mode 3 maps index 0 to payableType 1, index 1 to 3 and index 2 to 2, the same
                // codes setDetails turns back into these labels. Only index 1 keeps the advance
                // field visible; the other two clear it.
                optionsOnlyItems.clear();
                optionsOnlyItems.add("先货后款");
                optionsOnlyItems.add("先款后货（预付订金）");
                optionsOnlyItems.add("先款后货（预付款）");
                showPickerOnlyOneView(3,0,"付款协议");
                break;
            }
            case R.id.lin_invoice_type:{
                // Mode 4 maps the five indices to invoiceType 3, 5, 2, 4 and 1. setDetails uses
                // the same pairs in reverse, so for example code 5 shows the second label again.
                optionsOnlyItems.clear();
                optionsOnlyItems.add("纸质专票");
                optionsOnlyItems.add("电子专票");
                optionsOnlyItems.add("纸质普票");
                optionsOnlyItems.add("电子普票");
                optionsOnlyItems.add("周期开票");
                showPickerOnlyOneView(4,0,"发票类型");
                break;
            }
            case R.id.lin_invoice_title:{
               // Invoice titles depend on the customer, so the lookup needs partnerOrgId. Names
               // fill optionsOnlyItems in the order of invoiceDTOList, which lets mode 5 take the
               // invoice id by the picked index.
               if (!TextUtils.isEmpty(partnerOrgId)) {
                   OrderOperateBo bo = new OrderOperateBo();
                   bo.setPartnerOrgId(partnerOrgId);
                   RetrofitManager.getDefault().requestOrderCustomerInvoice(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<OrderInvoiceVo>() {
                       @Override
                       public void onResponse(Call<OrderInvoiceVo> call, Response<OrderInvoiceVo> response) {
                           // A null body is ignored without a message; a non-200 code shows the
                           // server's message and opens no picker.
                           if (response.body() != null){
                               if (response.body().getCode() != 200){
                                   PromptUtils.showToast(response.body().getMessage(),1000);
                               }else {
                                   optionsOnlyItems.clear();
                                   invoiceDTOList= response.body().getContent();
                                   for (OrderInvoiceVo.ContentDTO contentDTO :invoiceDTOList){
                                       optionsOnlyItems.add(contentDTO.getOrgName());
                                   }
                                   showPickerOnlyOneView(5,0,"发票抬头");
                               }
                           }
                       }

                       @Override
                       public void onFailure(Call<OrderInvoiceVo> call, Throwable t) {
                            PromptUtils.showToast(t.getMessage(),1000);
                       }
                   });
               }else {
                   PromptUtils.showToast("请先选择客户~",1000);
               }
                break;
            }
            case R.id.lin_delivery_name:{
                // Same pattern for distributors, with a progress dialog that both callbacks
                // dismiss. distributortList and the names stay index-aligned for mode 6.
                if (!TextUtils.isEmpty(partnerOrgId)) {
                    PromptUtils.showProgressDialog(NewOrderActivity.this, "配送商加载中...");
                    OrderOperateBo bo = new OrderOperateBo();
                    bo.setPartnerOrgId(partnerOrgId);
                    RetrofitManager.getDefault().requestOrderDistributorList(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<DistributorListVo>() {
                        @Override
                        public void onResponse(Call<DistributorListVo> call, Response<DistributorListVo> response) {
                            PromptUtils.dismissProgressDialog();
                            if (response.body() != null) {
                                if (response.body().getCode() != 200) {
                                    PromptUtils.showToast(response.body().getMessage(), 1000);
                                } else {
                                    optionsOnlyItems.clear();
                                    distributortList = response.body().getContent();
                                    for (DistributorListVo.ContentDTO contentDTO : distributortList) {
                                        optionsOnlyItems.add(contentDTO.getDistributorName());
                                    }
                                    showPickerOnlyOneView(6, 0, "配送商");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<DistributorListVo> call, Throwable t) {
                            PromptUtils.dismissProgressDialog();
                            PromptUtils.showToast(t.getMessage(), 1000);
                        }
                    });
                }else {
                    PromptUtils.showToast("请先选择客户~",1000);
                }
                break;
            }
            case R.id.lin_receiving_address:{
                // The popup opens only once the region, province and city lists have loaded;
                // otherwise a retry toast is shown.
                setAddressSelectorPopup(view);
                break;
            }
            case R.id.lin_rejection:{
                // Rejecting needs a non-empty reason, sent together with orderId. Only a 200
                // answer closes the dialog and the screen. Any other answer leaves the dialog open
                // for another try.
                RejectionEditDialog rejectionEditDialog = new RejectionEditDialog(NewOrderActivity.this);
                rejectionEditDialog.show();
                rejectionEditDialog.setMessageListener(new RejectionEditDialog.OnclickMessageSystem() {
                    @Override
                    public void OnClickCancel() {
                        rejectionEditDialog.dismiss();
                    }

                    @Override
                    public void OnClickCommit() {
                        String remark = rejectionEditDialog.getEditView();
                        if (TextUtils.isEmpty(remark)){
                            PromptUtils.showToast("原因为必填项",1000);
                        }else {
                            OrderOperateBo bo = new OrderOperateBo();
                            bo.setOrderId(orderId);
                            bo.setRemark(remark);
                            RetrofitManager.getDefault().requestOrderReject(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<BaseResultBean>() {
                                @Override
                                public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                    if (response.body()!= null){
                                        if (response.body().getCode() != 200){
                                            PromptUtils.showToast(response.body().getMessage(),1000);
                                        }else {
                                            rejectionEditDialog.dismiss();
                                            PromptUtils.showToast("拒单成功",1000);
                                            finish();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                     PromptUtils.showToast(t.getMessage(),1000);
                                }
                            });
                        }
                    }
                });
                break;
            }


        }
    }

    /**
     * Appends an empty row with no label or products. It must get a department and products before
     * the submit checks accept it.
     */
    private void addDeparmentList() {
        mListProduct.add(new DeparmentProductBean());
        productListAdapter.setData(mListProduct);
        System.out.println(mListProduct.size());
    }

    /**
     * Defaults used until the user picks a value or setDetails copies the order's values: not
     * urgent, payableType 1 and invoiceType 3. These are the codes the first entries of the
     * payment and invoice-type pickers map to.
     */
    boolean urgent = false;
    int payableType = 1;
    int invoiceType = 3;
    long createTime;
    String invoiceId;
    String sellAdvanceAmount;
    /**
     * Mode from the intent, which replaces this default in onCreate: "1" create, "2" edit, "3"
     * confirm. setDetails, the adapter, the submit path and the success toast all switch on it.
     */
    String type = "1";
    //商品列表的选择
    int home_position;
    /**
     * Price setup from the biz-setup request in initView. The two ranges and pricesUpdated are
     * also written to shared preferences, while overwritePriceConfig is kept only in this field.
     */
    private boolean overwritePriceConfig;
    private boolean pricesUpdated;
    /**
     * workflowType 1 stays until requestVerifyWorkflow answers. A value of 3 routes commit to
     * requestCreateOrder.
     */
    int workflowType = 1;
    /**
     * Defaults to 3 and is replaced by the passed order's source type. It is handed to the
     * adapter, and in edit mode a value of 2 hides the time row.
     */
    int sourceType = 3;
    private int adjustRangeUp;
    private int adjustRangeDown;


    /**
     * type and sourceType are read before initView because the adapter is built with them.
     * initView must run before setDetails because setDetails fills rows through notificationList
     * and setData on that adapter. getDistrictList, requestVerifyWorkflow and
     * requestListMyWareHouse return at once, and their results land later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_new_order);
        unbinder = ButterKnife.bind(this);
        setTitle("新增订单");
        contentDTO = (OrderDetailsVo.ContentDTO) getIntent().getSerializableExtra("bean");
        type = getIntent().getStringExtra("type");
        if (contentDTO != null) {
            sourceType = contentDTO.getSourceType();
        }
        initView();
        getDistrictList();
        setDetails();
        requestVerifyWorkflow();
        requestListMyWareHouse();
    }

    /**
     * One warning dialog reused for every delete confirmation; each use sets a new listener bound
     * to that row's position.
     */
    WaringDialog waringDialog = new WaringDialog();
    String  mWarehouseId;
    String mWarehouseName;
    /**
     * Loads the user's warehouses with property 1 for confirm mode's warehouse choice. On success
     * it rebuilds orderList from the names and keeps orderWareHouseListList as the matching
     * objects in the same order. Failures and non-200 answers leave both lists as they were.
     */
    private void requestListMyWareHouse() {
        OrderOperateBo bo = new OrderOperateBo();
        bo.setWarehouseProperty(1);
        RetrofitManager.getDefault().requestOrderListMyWareHouse(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<OrderWareHouseList>() {
            @Override
            public void onResponse(Call<OrderWareHouseList> call, Response<OrderWareHouseList> response) {
                if (response.body() != null && response.body().getCode() == 200){
                    orderList.clear();
                    orderWareHouseListList = response.body().getContent();
                    for (OrderWareHouseList.ContentDTO contentDTO : orderWareHouseListList) {
                        orderList.add(contentDTO.getWarehouseName());
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderWareHouseList> call, Throwable t) {
            }
        });
    }

    /**
     * Asks which workflow applies to process type 0 and stores its type. Until the answer arrives,
     * or if the request fails, workflowType keeps 1, so commit uses save-and-submit.
     */
    private void requestVerifyWorkflow() {
        RequestFlowBean bean = new RequestFlowBean();
        bean.setProcessType(0);
        RetrofitManager.getDefault().requestVerifyWorkflow(BeanToJsonUtil.toJson(bean)).enqueue(new Callback<WorkflowVo>() {
            @Override
            public void onResponse(Call<WorkflowVo> call, Response<WorkflowVo> response) {
                if (response.body() != null && response.body().getCode() == 200){
                    workflowType = response.body().getContent().getType();
                }
            }

            @Override
            public void onFailure(Call<WorkflowVo> call, Throwable t) {

            }
        });
    }

    List<String> orderList = new ArrayList<>();
    List<OrderWareHouseList.ContentDTO> orderWareHouseListList = new ArrayList<>();
    /**
     * First adjusts the form for the mode, then copies a passed order into fields and views. Edit
     * mode disables and hides the customer and payment rows, and also hides the time row for
     * source type 2. Confirm mode hides the customer, payment and time rows and the add-row
     * button, and shows the reject row.
     */
    private void setDetails() {
        switch (type){
            case "1":break;
            case "2":{
                setTitle("编辑订单");
                linChooseCostomer.setEnabled(false);
                linPayment.setEnabled(false);
                linChooseCostomer.setVisibility(View.GONE);
                linPayment.setVisibility(View.GONE);
                if (sourceType == 2){
                    linAddTime.setVisibility(View.GONE);
                }
                tvCommit.setText("提交");
                break;
            }
            case "3":{
                setTitle("确认订单");
                linChooseCostomer.setVisibility(View.GONE);
                linPayment.setVisibility(View.GONE);
                linAddTime.setVisibility(View.GONE);
                ivAddPeparment.setVisibility(View.GONE);
                linRejection.setVisibility(View.VISIBLE);
                tvCommit.setText("提交");
                break;
            }
        }

        if (contentDTO != null){
            orderId = contentDTO.getOrderId();
            partnerOrgId = contentDTO.getCustomerOrgId();
            customerName = contentDTO.getCustomerOrgName();
            tvCustomerName.setText(customerName);
            urgent = contentDTO.isUrgent();
            if (urgent){
                tvUrgent.setText("是");
            }else {
                tvUrgent.setText("否");
            }
            // Codes 1, 2 and 3 show the labels that picker mode 3 maps back to the same codes; any
            // other code leaves the label unchanged.
            payableType = contentDTO.getPayableType();
            switch (payableType){
                case 1:{
                    tvPayment.setText("先货后款");
                    break;
                }
                case 2:{
                    tvPayment.setText("先款后货（预付款）");
                    break;
                }
                case 3:{
                    tvPayment.setText("先款后货（预付订金）");
                    break;
                }
            }
            etSubscription.setText(contentDTO.getSellAdvanceAmount());
            // Replaces the current time that initView stored, so an edited or confirmed order
            // keeps its own creation time unless the user picks another.
            createTime = contentDTO.getCreatedAt();
            tvAddTime.setText(DateUtils.getTimesYYMMddHHmm(new Date(createTime)));
            etRemark.setText(contentDTO.getRemark());
            // Same code-to-label pairs that picker mode 4 produces; an unknown code leaves the
            // label unchanged.
            invoiceType = contentDTO.getInvoiceType();
            switch (invoiceType){
                case 1:{
                    tvInvoiceType.setText("周期开票");
                    break;
                }
                case 2:{
                    tvInvoiceType.setText("纸质普票");
                    break;
                }
                case 3:{
                    tvInvoiceType.setText("纸质专票");
                    break;
                }
                case 4:{
                    tvInvoiceType.setText("电子普票");
                    break;
                }
                case 5:{
                    tvInvoiceType.setText("电子专票");
                    break;
                }
            }
            distributorId = contentDTO.getDistributorId();
            distributorName = contentDTO.getDistributorName();
            tvDelivery.setText(distributorName);
            // Invoice id and title come only from invoice info when it is present; otherwise
            // invoiceId stays unset.
            if (contentDTO.getInvoiceInfo() != null) {
                invoiceId = contentDTO.getInvoiceInfo().getInvoiceId();
                tvInvoiceTitle.setText(contentDTO.getInvoiceInfo().getTitle());
            }
            contactName = contentDTO.getReceiveName();
            contactPhone = contentDTO.getReceivePhone();
            etConsignee.setText(contactName);
            etReceivingPhone.setText(contactPhone);

            // Each level present is copied into both the working and the committed fields. A
            // submit made without opening the popup therefore sends the order's own address.
            if (contentDTO.getAddress() != null){
                if (contentDTO.getAddress().getProvince() != null) {
                    mProvinceCode = contentDTO.getAddress().getProvince().getCode();
                    mProvince = contentDTO.getAddress().getProvince().getName();
                    mProvinceCode1 = mProvinceCode;
                    mProvince1 = mProvince;
                }
                if (contentDTO.getAddress().getCity() != null) {
                    mCityCode = contentDTO.getAddress().getCity().getCode();
                    mCity = contentDTO.getAddress().getCity().getName();
                    mCityCode1 = mCityCode;
                    mCity1 = mCity;
                }
                if (contentDTO.getAddress().getDistrict() != null) {
                    mDistrictCode = contentDTO.getAddress().getDistrict().getCode();
                    mDistrict = contentDTO.getAddress().getDistrict().getName();
                    mDistrictCode1 = mDistrictCode;
                    mDistrict1 = mDistrict;
                }
                contactAddressDetail = contentDTO.getAddress().getDetailAddress();
                // The dash placeholders go only into the working names, after the copy. The
                // committed names keep the order's empty values, and only the label shows dashes.
                if (TextUtils.isEmpty(mProvince)){
                    mProvince="-";
                }
                if (TextUtils.isEmpty(mCity)){
                    mCity="-";
                }
                if (TextUtils.isEmpty(mDistrict)){
                    mDistrict="-";
                }
                tvReceivingAddress.setText(mProvince + "/" + mCity + "/" + mDistrict);
                etDetailedAddress.setText(contactAddressDetail);
            }
            // Rebuilds one row per address block, keyed by its address id and labelled with its
            // address data. Each order item is converted into the product type that the chooser
            // and the adapter use.
            if (contentDTO.getAddressAndItemInfos() != null) {
                for (OrderDetailsVo.ContentDTO.AddressAndItemInfosDTO bean : contentDTO.getAddressAndItemInfos()) {
                    DeparmentProductBean departmentBean = new DeparmentProductBean();
                    departmentBean.setAddresskey(bean.getAddressId());
                    departmentBean.setAddressLabel(bean.getAddressData());
                    List<ResultOrderProductListBean.ContentDTO.DataDTO> list = null;
                    if (bean.getOrderItemInfos() != null) {
                        list = new ArrayList<>();
                        for (OrderDetailsVo.ContentDTO.AddressAndItemInfosDTO.OrderItemInfosDTO listpro : bean.getOrderItemInfos()) {
                            ResultOrderProductListBean.ContentDTO.DataDTO  product = new ResultOrderProductListBean.ContentDTO.DataDTO();
                            product.setProductCatalogId(listpro.getProductCatalogId());
                            product.setMaterialsSku(listpro.getMaterialsSku());
                            product.setMaterialsModel(listpro.getMaterialsModel());
                            product.setMaterialsName(listpro.getProductName());
                            product.setProductName(listpro.getProductName());
                            product.setFactoryName(listpro.getFactoryName());
                            product.setBrandName(listpro.getBrandName());
                            product.setCertificateNo(listpro.getCertificateNo());
                            product.setSkuUnitName(listpro.getSkuUnitValue());
                            product.setSkuUnitId(listpro.getSkuUnitId());
                            product.setTaxRate(listpro.getTaxRate());
                            product.setGiveaway(listpro.isGiveaway());
                            product.setProductPrice(listpro.getProductPrice());
                            product.setSalePrice(listpro.getSellPrice());
                            // sellQty is kept as a string because the totals and the submit checks
                            // parse it with Integer.parseInt.
                            product.setSellQty(""+listpro.getSellQty());
                            list.add(product);
                        }
                    }
                    departmentBean.setDataDTOList(list);
                    mListProduct.add(departmentBean);
                }
                // notificationList fills amount, price and tax totals for each row. A row whose
                // item list is null or empty gets no totals and will fail the completeness check
                // on submit.
                for (int j = 0; j < mListProduct.size(); j++) {
                    notificationList(mListProduct.get(j).getDataDTOList(), j);
                }
            }
        }else {
            // A new order starts with one empty row to fill.
            mListProduct.add(new DeparmentProductBean());
            productListAdapter.setData(mListProduct);
        }
    }

    /**
     * Requests the price setup, prepares the advance field, the remark counter and the time
     * picker, and builds the product adapter with its row callbacks. The callbacks are only wired
     * here, not run.
     */
    private void initView() {
        SetupVo.ContentDTO setup = new SetupVo.ContentDTO();
        setup.setBizType(2);
        RetrofitManager.getDefault().requestOrderBizSetupLoad(BeanToJsonUtil.toJson(setup)).enqueue(new Callback<SetupVo>() {
            @Override
            public void onResponse(Call<SetupVo> call, Response<SetupVo> response) {
                if (response.body() != null && response.body().getCode() == 200){
                    SetupVo.ContentDTO dto = response.body().getContent();
                    // The setup arrives as a JSON string inside the content and is parsed
                    // separately with Gson.
                    SetupVo.Setup s = new Gson().fromJson(dto.getSetup(), SetupVo.Setup.class);
                    adjustRangeUp = s.getAdjustRangeUp();
                    adjustRangeDown = s.getAdjustRangeDown();
                    overwritePriceConfig = s.isOverwritePriceConfig();
                    pricesUpdated = s.isPricesUpdated();
                    StorageUtils.getSharedPreferences().edit().putBoolean("pricesUpdated",pricesUpdated).commit();
                    StorageUtils.getSharedPreferences().edit().putInt("adjustRangeUp",adjustRangeUp).commit();
                    StorageUtils.getSharedPreferences().edit().putInt("adjustRangeDown",adjustRangeDown).commit();
                }
            }

            @Override
            public void onFailure(Call<SetupVo> call, Throwable t) {

            }
        });
        // Limits the advance field to decimal number input, which the deposit check later parses
        // with Double.parseDouble.
        etSubscription.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tvAddTime.setText(DateUtils.getTimesYYMMddHHmm(new Date(System.currentTimeMillis())));
        createTime = System.currentTimeMillis();
        // 显示备注已输入字数
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 200, for example 0/200 when cleared
                // and 12/200 after twelve characters.
                if (TextUtils.isEmpty(s.toString())) {
                    tvRemarkMax.setText("0/" + 200);
                } else {
                    tvRemarkMax.setText(s.toString().length() + "/" + 200);
                }
            }
        });
        //时间选择器初始化
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January and 11 is December. The range runs
        // from the first day of the start year to the last day of the end year. The picker shows
        // year through minute, with seconds hidden.
        startDate.set(2021, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        pvTime = new TimePickerBuilder(NewOrderActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvAddTime.setText(DateUtils.getTimesYYMMddHHmm(date));
                createTime = date.getTime();
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        // The adapter receives the mode and source type together with the list it shares with this
        // activity.
        productListAdapter = new ProductListAdapter(mListProduct, NewOrderActivity.this,type,sourceType);
        RecyclerUtil.getRecyclerVerticalNoScroll(rvProduct, NewOrderActivity.this).setAdapter(productListAdapter);
        productListAdapter.setMessageListener(new ProductListAdapter.OnclickMessageSystem() {
            // Departments need a customer. getDepartmentList in mode 1 then opens the department
            // picker for this row's position.
            @Override
            public void OnClickChooseDeparment(int position) {
                //选择科室
                if (TextUtils.isEmpty(partnerOrgId)) {
                    PromptUtils.showToast("请先选择客户", 1000);
                } else {
                    getDepartmentList(1, position);
                }
            }

            // Without a customer this does nothing. The row's current products go out as a
            // Serializable list along with the row index. The chooser's result under request code
            // 1 comes back through onActivityResult to notificationList for the same row.
            @Override
            public void OnClickAddCount(int position) {
                //选择商品数量
                if (!TextUtils.isEmpty(partnerOrgId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("customerOrgId", partnerOrgId);
                    bundle.putInt("home_position", position);
                    bundle.putSerializable("productbean", (Serializable) mListProduct.get(position).getDataDTOList());
                    ActivityUtils.showActivityForResult(NewOrderActivity.this, OrderProductListActivity.class, bundle, 1);
                }
            }

            // A row without a department label is removed at once. A labelled row, which may hold
            // products, is removed only after the warning dialog is confirmed. The adapter is
            // refreshed after either removal.
            @Override
            public void OnclickDelete(int position) {
                if (TextUtils.isEmpty(mListProduct.get(position).getAddressLabel())){
                    mListProduct.remove(position);
                    productListAdapter.setData(mListProduct);
                }else {
                    waringDialog.WaringShow(NewOrderActivity.this,"提示","是否删除"+mListProduct.get(position).getAddressLabel()+"，删除后该科室/库房下添加的产品也将一同删除？");
                    waringDialog.setMessageListener(new WaringDialog.OnclickMessageSystem() {
                        @Override
                        public void onClick() {
                            mListProduct.remove(position);
                            productListAdapter.setData(mListProduct);
                        }
                    });
                }
            }
        });
    }

    /**
     * Recomputes a row's totals from a product list and stores the list and totals on the row at
     * home_position. For 10.5 × 2 at tax rate 0.13 plus 3 × 4 at rate 0, the amount is "6" and the
     * price is "33.0". The tax-exclusive price is 18.270 + 12.00 = 30.270, and the tax is 33.0 −
     * 30.270 = 2.730. A null or empty list leaves the row unchanged.
     */
    void notificationList(List<ResultOrderProductListBean.ContentDTO.DataDTO> intentBeans, int home_position) {
        if (intentBeans != null && !intentBeans.isEmpty()) {
            mProductListAll = new ArrayList<>();
            mProductListAll.addAll(intentBeans);
            //总件数
            int lastCount = 0;
            //含税总价
            BigDecimal bigDecimal = new BigDecimal(0);
            //不含税价
            BigDecimal priceTax = new BigDecimal(0);
            for (ResultOrderProductListBean.ContentDTO.DataDTO dataDTO : mProductListAll) {
                lastCount = lastCount + Integer.parseInt(dataDTO.getSellQty());
                // Building each BigDecimal from Double.toString keeps the short decimal form, such
                // as 10.5, instead of the double's exact binary expansion, so the totals carry no
                // stray digits.
                BigDecimal unitPrice = new BigDecimal(Double.toString(dataDTO.getSalePrice()));  // 含税单价
                BigDecimal quantity = new BigDecimal(Integer.parseInt(dataDTO.getSellQty()));
                bigDecimal = bigDecimal.add(unitPrice.multiply(quantity));  //添加含税总价
                priceTax = priceTax.add(unitPrice.multiply(quantity).subtract(unitPrice.multiply(quantity).multiply(new BigDecimal(Double.toString(dataDTO.getTaxRate()))))); //不含税价

            }
            // The row gets the fresh copy built above rather than the caller's list object.
            mListProduct.get(home_position).setDataDTOList(mProductListAll);
            mListProduct.get(home_position).setAmount("" + lastCount);
            mListProduct.get(home_position).setPrice("" + bigDecimal);
            mListProduct.get(home_position).setTax_exclusive_price(priceTax);
            mListProduct.get(home_position).setTaxprice(bigDecimal.subtract(priceTax));
            productListAdapter.setData(mListProduct);
        }
    }

    /**
     * Shows a one-column picker over optionsOnlyItems. type selects what the pick updates: 1 the
     * department of the row at position, 2 urgency, 3 payment, 4 invoice type, 5 invoice title and
     * 6 distributor. The callback reads optionsOnlyItems and the matching raw list only when the
     * user confirms, so both must still hold this picker's items then.
     */
    private void showPickerOnlyOneView(int type, int position, String mTitle) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(NewOrderActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (type){
                    case 1:{
                        // The chosen name is compared with every row's label, including the row
                        // being set, and any match stops with a toast. The label and office id are
                        // written only after the last row passes, so re-picking a row's own
                        // department is also rejected.
                        for (int i =0;i<mListProduct.size();i++){
                            DeparmentProductBean bean = mListProduct.get(i);

                            if ( bean.getAddressLabel() != null&&bean.getAddressLabel().equals(optionsOnlyItems.get(options1))){
                                PromptUtils.showToast("已包含此科室 换一个试试",1000);
                                return;
                            }else {
                                if (i == mListProduct.size()-1) {
                                    mListProduct.get(position).setAddressLabel(partmentList.get(options1).getOfficeName());
                                    mListProduct.get(position).setAddresskey(partmentList.get(options1).getOfficeId());
                                    productListAdapter.setData(mListProduct);
                                }
                            }
                        }
                        break;
                    }
                    case 2:{
                        tvUrgent.setText(optionsOnlyItems.get(options1));
                        if (options1 == 0){
                            urgent = true;
                        }else {
                            urgent = false;
                        }
                        break;
                    }
                    case 3:{
                        tvPayment.setText(optionsOnlyItems.get(options1));
                        // Switching away from the deposit option clears the advance text and hides
                        // its field, so an old amount is neither checked nor sent.
                        switch (options1){
                            case 0:{
                                payableType = 1;
                                etSubscription.setText("");
                                linSubscription.setVisibility(View.GONE);
                                viewSubscription.setVisibility(View.GONE);
                                break;
                            }
                            case 1:{
                                payableType = 3;
                                linSubscription.setVisibility(View.VISIBLE);
                                viewSubscription.setVisibility(View.VISIBLE);
                                break;
                            }
                            case 2:{
                                payableType = 2;
                                etSubscription.setText("");
                                linSubscription.setVisibility(View.GONE);
                                viewSubscription.setVisibility(View.GONE);
                                break;
                            }

                        }
                        break;
                    }
                    case 4:{
                        tvInvoiceType.setText(optionsOnlyItems.get(options1));
                        switch (options1){
                            case 0:{
                                invoiceType = 3;
                                break;
                            }
                            case 1:{
                                invoiceType = 5;
                                break;
                            }
                            case 2:{
                                invoiceType =2;
                                break;
                            }
                            case 3:{
                                invoiceType = 4;
                                break;
                            }
                            case 4:{
                                invoiceType = 1;
                                break;
                            }

                        }
                        break;
                    }

                    case 5:{
                        // invoiceDTOList and optionsOnlyItems were filled in the same order, so
                        // options1 indexes both.
                        invoiceId = invoiceDTOList.get(options1).getInvoiceId();
                        tvInvoiceTitle.setText(optionsOnlyItems.get(options1));
                        break;
                    }
                    case 6:{
                        distributorName = distributortList.get(options1).getDistributorName();
                        distributorId = distributortList.get(options1).getDistributorId();
                        tvDelivery.setText(distributorName);
                        break;
                    }


                }
            }
        }).setTitleText(mTitle)
                .setLineSpacingMultiplier(2.4f)
                .setDividerColor(getColor(R.color.view_color2))
                .setTextColorCenter(getColor(R.color.ebei333)) //设置选中项文字颜色
                .setContentTextSize(16)
                .build();
        // The picker binds the current contents of optionsOnlyItems, which each caller has just
        // cleared and refilled.
        pvOptions.setPicker(optionsOnlyItems);
        pvOptions.show();
    }


    /**
     * Handles the product chooser (request and result code 1) and the customer chooser (both codes
     * 2). A result with no Intent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                List<ResultOrderProductListBean.ContentDTO.DataDTO> list = (List<ResultOrderProductListBean.ContentDTO.DataDTO>) data.getSerializableExtra("productbean");
                // Falls back to row 0 when the index extra is missing.
                home_position = data.getIntExtra("home_position", 0);
                notificationList(list, home_position);
            }
        }
        if (requestCode == 2 && resultCode == 2) {
            customerName = data.getStringExtra("customerName");
            contactId = data.getStringExtra("contactId");
            partnerOrgId = data.getStringExtra("partnerOrgId");
            tvCustomerName.setText(customerName);
                // Changing the customer clears the invoice title, the distributor and all rows,
                // leaving one empty row, since those were chosen for the previous customer. The
                // comparison is by name against lastCustomerName, which starts empty, so the first
                // pick also resets. Picking the same customer again keeps everything.
                if (!lastCustomerName.equals(customerName)){
                    invoiceId="";
                    tvInvoiceTitle.setText("");
                    distributorName = "";
                    distributorId = "";
                    tvDelivery.setText("");
                    mListProduct.clear();
                    mListProduct.add(new DeparmentProductBean());
                    productListAdapter.setData(mListProduct);
                }
                lastCustomerName = customerName;
                // Mode 2 of getDepartmentList reloads the customer's receiving contact and
                // address. It runs even when the customer is unchanged, replacing any edits to
                // those fields.
                getDepartmentList(2, 0);

        }
    }
    String lastCustomerName = "";
    /**
     * Fetches the customer's contact record, with contact type "2", for one of two uses. Type 1
     * lists its departments for the row at position. Type 2 copies its receiving contact and
     * address into the form. The progress dialog is dismissed in both callbacks.
     */
    private void getDepartmentList(int type, int position) {
        PromptUtils.showProgressDialog(NewOrderActivity.this, "科室加载中...");
        OrderOperateBo bo = new OrderOperateBo();
        bo.setPartnerOrgId(partnerOrgId);
        bo.setContactType("2");
        RetrofitManager.getDefault().requestOrderContactPartnerInfo(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<OrderOrgDepartmentVo>() {
            @Override
            public void onResponse(Call<OrderOrgDepartmentVo> call, Response<OrderOrgDepartmentVo> response) {
                PromptUtils.dismissProgressDialog();
                if (response.body() != null){
                    if (response.body().getCode() != 200){
                        PromptUtils.showToast(response.body().getMessage(),1000);
                    }else {
                        if (type == 1){
                            optionsOnlyItems.clear();
                            if (response.body().getContent().getCustomerSectionOfficeVOList() != null && response.body().getContent().getCustomerSectionOfficeVOList().size()>0) {
                                partmentList = response.body().getContent().getCustomerSectionOfficeVOList();
                                for (int i = 0; i < partmentList.size(); i++) {
                                    OrderOrgDepartmentVo.ContentDTO.CustomerSectionOfficeVOListDTO dto = partmentList.get(i);
                                    optionsOnlyItems.add(dto.getOfficeName());
                                    // The picker opens after the last name is added, so it shows
                                    // the full list.
                                    if (i == partmentList.size() - 1) {
                                        showPickerOnlyOneView(1,position,"科室选择");
                                    }
                                }
                            }else {
                                PromptUtils.showToast("科室列表为空~",1000);
                            }
                        }else {
                            // Contact values go into both the working and the committed address
                            // fields. Then, as in setDetails, dash placeholders replace empty
                            // working names for the label only.
                            contactName = response.body().getContent().getContactName();
                            contactPhone = response.body().getContent().getContactPhone();
                            contactAddress = response.body().getContent().getContactAddress();
                            contactAddressDetail = response.body().getContent().getContactAddressDetail();
                            etConsignee.setText(contactName);
                            etReceivingPhone.setText(contactPhone);
                            etDetailedAddress.setText(contactAddressDetail);
                            mProvinceCode = response.body().getContent().getContactProvinceCode();
                            mCityCode = response.body().getContent().getContactCityCode();
                            mDistrictCode = response.body().getContent().getContactDistrictCode();
                            mProvince = response.body().getContent().getContactProvince();
                            mCity = response.body().getContent().getContactCity();
                            mDistrict = response.body().getContent().getContactDistrict();
                            mProvinceCode1 = mProvinceCode;
                            mCityCode1 = mCityCode;
                            mDistrictCode1 = mDistrictCode;
                            mProvince1 = mProvince;
                            mCity1 = mCity;
                            mDistrict1 = mDistrict;
                            if (TextUtils.isEmpty(mProvince)){
                                mProvince="-";
                            }
                            if (TextUtils.isEmpty(mCity)){
                                mCity="-";
                            }
                            if (TextUtils.isEmpty(mDistrict)){
                                mDistrict="-";
                            }
                            tvReceivingAddress.setText(mProvince + "/" + mCity + "/" + mDistrict);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderOrgDepartmentVo> call, Throwable t) {
                PromptUtils.dismissProgressDialog();
                PromptUtils.showToast(t.getMessage(),1000);
            }
        });
    }

    /**
     * Each of the three lists gains an appended entry when it loads, so a non-empty list means its
     * response has arrived; the area list is optional. The popup is 32% of the screen height, for
     * example 614 pixels on a 1920-pixel screen.
     */
    private void setAddressSelectorPopup(View v) {
        if (datasBeanList!= null && datasBeanList.size() > 0) {
            if (datasProvinceBeanList!= null && datasProvinceBeanList.size() > 0) {
                if (datasCityBeanList!= null && datasCityBeanList.size() > 0) {
                    int height = getResources().getDisplayMetrics().heightPixels;
                    CommonPopWindow.newBuilder()
                            .setView(R.layout.pop_picker_selector_bottom)
                            .setBackgroundDrawable(new BitmapDrawable())
                            .setSize(WindowManager.LayoutParams.MATCH_PARENT, Math.round(height * 0.32F))
                            .setViewOnClickListener(this)
                            .setBackgroundDarkEnable(true) //设置弹窗背景
                            .setBackgroundAlpha(0.6f)
                            .setBackgroundDrawable(new ColorDrawable(0x000f423f))
                            .build(this)
                            .showAsBottom(v);
                    return;
                }
            }
        }
        PromptUtils.showToast("数据加载中,请重试", 1000);
    }

    /**
     * Called with the popup's inflated view, and acts only on the address layout. Each picker is
     * given the list already loaded and moved to index 0. The area picker is filled only when
     * areas exist.
     */
    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int mLayoutResId) {
        if (mLayoutResId == R.layout.pop_picker_selector_bottom) {
            TextView mMakeSure = (TextView) view.findViewById(R.id.img_commit);
            TextView mCancel = (TextView) view.findViewById(R.id.img_cancel);
            pickerScrollView = (PickerScrollView) view.findViewById(R.id.address);
            pickerSecondScrollView = (PickerSecondScrollView) view.findViewById(R.id.address2);
            pickerThreeScrollView = (PickerThreeScrollView) view.findViewById(R.id.address3);
            pickerFourScrollView = (PickerFourScrollView) view.findViewById(R.id.address4);
            pickerScrollView.setData(datasBeanList);
            posdis = PickerScrollView.getCurrentSeleted();
            pickerScrollView.setSelected(0);

            pickerSecondScrollView.setData(datasProvinceBeanList);
            pospro = PickerSecondScrollView.getCurrentSeleted();
            pickerSecondScrollView.setSelected(0);
            pickerThreeScrollView.setData(datasCityBeanList);
            poscity = PickerThreeScrollView.getCurrentSeleted();
            pickerThreeScrollView.setSelected(0);
            if (datasAreaBeanList != null && datasAreaBeanList.size() > 0) {
                pickerFourScrollView.setData(datasAreaBeanList);
                posarea = PickerFourScrollView.getCurrentSeleted();
                pickerFourScrollView.setSelected(0);
            }
            // Picking a region stores posdis before calling getProvinceList, because that method
            // reads posdis. The load then cascades down to cities and areas.
            pickerScrollView.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(DistrictBean.ContentDTO pickers, int mCurrentSelected) {
                    mRegionId = datasBeanList.get(mCurrentSelected).getRegionId();
                    posdis = mCurrentSelected;
                    getProvinceList();
                }

            });

            // Picking a province or city updates its working code and name and reloads the level
            // below with the picked district id. The appended entry passes "-1" as that id.
            pickerSecondScrollView.setOnSelectListener(new PickerSecondScrollView.onSelectListener() {
                @Override
                public void onSelect(DistrictSecondBean.ContentDTO pickers, int mCurrentSelected) {
                    mProvinceCode = datasProvinceBeanList.get(mCurrentSelected).getCode();
                    pospro = mCurrentSelected;
                    getCityList(datasProvinceBeanList.get(pospro).getDistrictId());
                    mProvince = datasProvinceBeanList.get(pospro).getName();
                }
            });
            pickerThreeScrollView.setOnSelectListener(new PickerThreeScrollView.onSelectListener() {
                @Override
                public void onSelect(DistrictSecondBean.ContentDTO pickers, int mCurrentSelected) {
                    mCityCode = datasCityBeanList.get(mCurrentSelected).getCode();
                    poscity = mCurrentSelected;
                    getAreaList(datasCityBeanList.get(poscity).getDistrictId());
                    mCity = datasCityBeanList.get(poscity).getName();
                }
            });
            // Area is the last level, so picking one only updates the working district code and
            // name.
            pickerFourScrollView.setOnSelectListener(new PickerFourScrollView.onSelectListener() {
                @Override
                public void onSelect(DistrictSecondBean.ContentDTO pickers, int mCurrentSelected) {
                    mDistrictCode = datasAreaBeanList.get(mCurrentSelected).getCode();
                    posarea = mCurrentSelected;
                    mDistrict = datasAreaBeanList.get(posarea).getName();
                }
            });

            mMakeSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm copies the working selection into the committed fields that commit
                    // sends. It then resets the indices and reloads the regions so the next popup
                    // starts from the first entries. The picker references are cleared first, so
                    // the reload's callbacks skip the closed views.
                    mPopupWindow.dismiss();
                    pickerScrollView = null;
                    pickerSecondScrollView = null;
                    pickerThreeScrollView = null;
                    pickerFourScrollView = null;
                    mProvinceCode1 = mProvinceCode;
                    mCityCode1 = mCityCode;
                    mDistrictCode1 = mDistrictCode;
                    mProvince1 = mProvince;
                    mCity1 = mCity;
                    mDistrict1 = mDistrict;
                    posdis = 0;
                    pospro = 0;
                    poscity = 0;
                    posarea = 0;
                    tvReceivingAddress.setText(mProvince1 + "/" + mCity1 + "/" + mDistrict1);
                    getDistrictList();
                    isAddress = true;
                }
            });
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel does the same reset and reload without copying, so the committed
                    // address stays as it was.
                    mPopupWindow.dismiss();
                    pickerScrollView = null;
                    pickerSecondScrollView = null;
                    pickerThreeScrollView = null;
                    pickerFourScrollView = null;
                    posdis = 0;
                    pospro = 0;
                    poscity = 0;
                    posarea = 0;
                    getDistrictList();
                    isAddress = false;
                }
            });
        }

    }

    /**
     * Starts the region chain: regions, then provinces of posdis's region, cities of the selected
     * province and areas of the selected city. Each level is requested from the previous response.
     * The server's regions get one entry added at the end with an empty region id.
     */
    void getDistrictList() {
        RetrofitManager.getDefault().requestDistrictRegions().enqueue(new Callback<DistrictBean>() {
            @Override
            public void onResponse(Call<DistrictBean> call, Response<DistrictBean> response) {
                if (response.body() == null) {
                    PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                    return;
                }
                if (response.body().getCode() != 200) {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                } else {
                    datasBeanList = response.body().getContent();
                    DistrictBean.ContentDTO f = new DistrictBean.ContentDTO();
                    f.setName("全国");
                    f.setRegionId("");
                    datasBeanList.add(f);
                    if (datasBeanList != null && datasBeanList.size() > 0) {
                        // mRegionId takes the first region, while getProvinceList uses posdis,
                        // which is 0 at start and after every reset.
                        mRegionId = datasBeanList.get(0).getRegionId();
                        getProvinceList();
                    }
                }
            }

            @Override
            public void onFailure(Call<DistrictBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    /**
     * Loads provinces for the region at posdis and appends a "-1" entry with an empty code. When
     * the popup is open, its picker is refreshed and reset to the first entry before the cities
     * are requested. City and district codes are cleared first, so no code from the previous
     * province survives until the new ones arrive.
     */
    void getProvinceList() {
        RetrofitManager.getDefault().requestDistrictRegions(datasBeanList.get(posdis).getRegionId(), "", 2).enqueue(new Callback<DistrictSecondBean>() {
            @Override
            public void onResponse(Call<DistrictSecondBean> call, Response<DistrictSecondBean> response) {
                if (response.body() != null) {
                    datasProvinceBeanList = response.body().getContent();
                    DistrictSecondBean.ContentDTO p = new DistrictSecondBean.ContentDTO();
                    p.setName("不限");
                    p.setDistrictId("-1");
                    p.setCode("");
                    datasProvinceBeanList.add(p);
                    if (pickerSecondScrollView != null) {
                        pickerSecondScrollView.setData(datasProvinceBeanList);
                        pickerSecondScrollView.setSelected(0);
                        pospro = PickerSecondScrollView.getCurrentSeleted();
                    }
                    if (datasProvinceBeanList.size() > 0) {
                        mCityCode = "";
                        mDistrictCode = "";
                        getCityList(datasProvinceBeanList.get(pospro).getDistrictId());
                        mProvinceCode = datasProvinceBeanList.get(pospro).getCode();
                        mProvince = datasProvinceBeanList.get(pospro).getName();
                    }
                }
            }

            @Override
            public void onFailure(Call<DistrictSecondBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    /**
     * Same pattern one level down: appends the "-1" entry, refreshes the city picker when the
     * popup is open, clears the district code and requests areas for the selected city.
     */
    void getCityList(String parentDistrictId) {
        RetrofitManager.getDefault().requestDistrictRegions(datasBeanList.get(posdis).getRegionId(), parentDistrictId, 3).enqueue(new Callback<DistrictSecondBean>() {
            @Override
            public void onResponse(Call<DistrictSecondBean> call, Response<DistrictSecondBean> response) {
                if (response.body() != null) {
                    datasCityBeanList = response.body().getContent();
                    DistrictSecondBean.ContentDTO c = new DistrictSecondBean.ContentDTO();
                    c.setName("不限");
                    c.setDistrictId("-1");
                    c.setCode("");
                    datasCityBeanList.add(c);
                    if (pickerThreeScrollView != null) {
                        pickerThreeScrollView.setData(datasCityBeanList);
                        pickerThreeScrollView.setSelected(0);
                        poscity = PickerThreeScrollView.getCurrentSeleted();
                        if (datasCityBeanList.size() > 0) {
                            pickerThreeScrollView.setVisibility(View.VISIBLE);
                        } else {
                            pickerThreeScrollView.setVisibility(View.GONE);
                            if (pickerFourScrollView != null) {
                                pickerFourScrollView.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (datasCityBeanList.size() > 0) {
                        mDistrictCode = "";
                        getAreaList(datasCityBeanList.get(poscity).getDistrictId());
                        mCityCode = datasCityBeanList.get(poscity).getCode();
                        mCity = datasCityBeanList.get(poscity).getName();
                    }
                }
            }

            @Override
            public void onFailure(Call<DistrictSecondBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    /**
     * Last level: appends the "-1" entry, refreshes the area picker when the popup is open and
     * takes the selected area's code and name.
     */
    void getAreaList(String parentDistrictId) {
        RetrofitManager.getDefault().requestDistrictRegions(datasBeanList.get(posdis).getRegionId(), parentDistrictId, 4).enqueue(new Callback<DistrictSecondBean>() {
            @Override
            public void onResponse(Call<DistrictSecondBean> call, Response<DistrictSecondBean> response) {
                if (response.body() != null) {
                    datasAreaBeanList = response.body().getContent();
                    DistrictSecondBean.ContentDTO a = new DistrictSecondBean.ContentDTO();
                    a.setName("不限");
                    a.setDistrictId("-1");
                    a.setCode("");
                    datasAreaBeanList.add(a);
                    if (pickerFourScrollView != null) {
                        pickerFourScrollView.setData(datasAreaBeanList);
                        pickerFourScrollView.setSelected(0);
                        posarea = PickerFourScrollView.getCurrentSeleted();
                        if (datasAreaBeanList.size() > 0) {
                            pickerFourScrollView.setVisibility(View.VISIBLE);
                        } else {
                            pickerFourScrollView.setVisibility(View.GONE);
                        }
                    }

                    // Guards the lookup in case posarea points past the end of the newly loaded
                    // list.
                    if (datasAreaBeanList.size() > posarea) {
                        mDistrictCode = datasAreaBeanList.get(posarea).getCode();
                        mDistrict = datasAreaBeanList.get(posarea).getName();
                    }
                }
            }

            @Override
            public void onFailure(Call<DistrictSecondBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    /**
     * While the address popup is showing, touches to the form are swallowed by returning false.
     * The popup is its own window, so its pickers still receive events.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (CommonPopWindow.mPopupWindow != null && CommonPopWindow.mPopupWindow.isShowing()){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    //提交操作


    void commit() {
        // Builds the request from fields and a few edit texts. It is called only after onClick's
        // checks pass, either directly or from the confirm-mode dialog.
        SaveOrderBO bo = new SaveOrderBO();
        SaveOrderBO.CustomerOrgDTO customerOrgDTO = new SaveOrderBO.CustomerOrgDTO();
        SaveOrderBO.DistributorDTO distributorDTO = new SaveOrderBO.DistributorDTO();
        SaveOrderBO.AddressDTO addressDTO = new SaveOrderBO.AddressDTO();
        SaveOrderBO.AddressDTO.ProvinceDTO provinceDTO = new SaveOrderBO.AddressDTO.ProvinceDTO();
        SaveOrderBO.AddressDTO.CityDTO cityDTO = new SaveOrderBO.AddressDTO.CityDTO();
        SaveOrderBO.AddressDTO.DistrictDTO districtDTO = new SaveOrderBO.AddressDTO.DistrictDTO();

        customerOrgDTO.setKey(partnerOrgId);
        customerOrgDTO.setLabel(customerName);
        bo.setCustomerOrgId(partnerOrgId);
        bo.setPartnerOrgId(partnerOrgId);
        bo.setCustomerOrgName(customerName);
        // Only an existing order sends its id; a new order leaves it unset.
        if (contentDTO != null){
            bo.setOrderId(orderId);
        }

        bo.setCustomerOrg(customerOrgDTO);
        bo.setUrgent(urgent);
        bo.setPayableType(payableType);
        if (payableType == 3) {
            bo.setSellAdvanceAmount(sellAdvanceAmount);
        }
        // Receiving times are set only by the confirm-mode dialog, so other modes send none.
        if (deliverTime != null && receiveTime != null){
            bo.setDeliverTime(deliverTime);
            bo.setReceiveTime(receiveTime);
        }
        // The warehouse comes from confirm mode's dialog and is sent only when both its id and
        // name are present.
        if (!TextUtils.isEmpty(mWarehouseId)&& !TextUtils.isEmpty(mWarehouseName)){
            bo.setWarehouseId(mWarehouseId);
            bo.setWarehouseName(mWarehouseName);
        }
        bo.setCreateTime(createTime);
        bo.setRemark(etRemark.getText().toString());
        bo.setInvoiceType(invoiceType);
        bo.setInvoiceId(invoiceId);
        bo.setDistributorId(distributorId);
        bo.setDistributorName(distributorName);
        bo.setOrgName(SharedUtils.getOrgName());
        bo.setSellType(1);
        bo.setSourceType(sourceType);
        bo.setMenuCategory(Config.MENUCATEGORY);
        bo.setSystemCategory(Config.SYSTEMCATEGORY);
        bo.setChannelRequestType(Config.CHANNELREQUESETTYPE);
        distributorDTO.setKey(distributorId);
        distributorDTO.setLabel(distributorName);
        bo.setDistributor(distributorDTO);
        // Contact fields are reread from the edit texts here, so the request carries what is on
        // screen at submit time.
        contactName = etConsignee.getText().toString();
        contactPhone = etReceivingPhone.getText().toString();
        contactAddressDetail = etDetailedAddress.getText().toString();
        bo.setReceiveName(contactName);
        bo.setReceivePhone(contactPhone);
        bo.setDetailAddress(contactAddressDetail);
        // The committed codes are sent as they are. A name equal to the appended entry's label is
        // left out, so picking that entry sends an empty code and no name.
        provinceDTO.setCode(mProvinceCode1);
        if (mProvince1 != null && !mProvince1.equals("不限")){
            provinceDTO.setName(mProvince1);
        }

        cityDTO.setCode(mCityCode1);
        if (mCity1 != null && !mCity1.equals("不限")){
            cityDTO.setName(mCity1);
        }

        districtDTO.setCode(mDistrictCode1);
        if (mDistrict1 != null && !mDistrict1.equals("不限")){
            districtDTO.setName(mDistrict1);
        }

        addressDTO.setDetailAddress(contactAddressDetail);
        addressDTO.setProvince(provinceDTO);
        addressDTO.setCity(cityDTO);
        addressDTO.setDistrict(districtDTO);
        bo.setAddress(addressDTO);
        //提交商品列表
        if (!mListProduct.isEmpty()) {
            // Each row becomes one item carrying its product list as the sell items. Rows without
            // products were already blocked by the checks in onClick.
            List<SaveOrderBO.ItemListDTO> list = new ArrayList<>();
            for (DeparmentProductBean bean : mListProduct) {
                SaveOrderBO.ItemListDTO itemListDTO = new SaveOrderBO.ItemListDTO();
                SaveOrderBO.ItemListDTO.AddressDataObjDTO addressDataObjDTO = new SaveOrderBO.ItemListDTO.AddressDataObjDTO();
                addressDataObjDTO.setKey(bean.getAddresskey());
                addressDataObjDTO.setLabel(bean.getAddressLabel());
                itemListDTO.setAddressDataObj(addressDataObjDTO);
                // Every mode sends the department key and label as the address id and data; setDetails
                // fills them from the passed order.
                itemListDTO.setAddressId(bean.getAddresskey());
                itemListDTO.setAddressData(bean.getAddressLabel());
                itemListDTO.setKey(bean.getKey());
                itemListDTO.setSellItemList(bean.getDataDTOList());
                list.add(itemListDTO);
            }
            bo.setItemList(list);
        }
        // workflowType 3, from requestVerifyWorkflow, sends the order to requestCreateOrder; any
        // other value uses requestSaveAndSubmit. Both paths show a progress dialog that each
        // callback dismisses, and only a 200 answer closes the screen.
        if (workflowType != 3) {
            PromptUtils.showProgressDialog(NewOrderActivity.this, "提交中...");
            RetrofitManager.getDefault().requestSaveAndSubmit(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<BaseResultBean>() {
                @Override
                public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                    PromptUtils.dismissProgressDialog();
                    if (response.body() != null) {
                        if (response.body().getCode() != 200) {
                            PromptUtils.showToast(response.body().getMessage(), 1000);
                        } else {
                            // The success toast follows the mode. A non-200 answer shows the
                            // server message and keeps the form open for another try.
                            switch (type){
                                case "1":{
                                    PromptUtils.showToast("新建订单成功",1000);
                                    break;
                                }
                                case "2":{
                                    PromptUtils.showToast("编辑订单成功",1000);
                                    break;
                                }
                                case "3":{
                                    PromptUtils.showToast("确认订单成功",1000);
                                    break;
                                }
                            }
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResultBean> call, Throwable t) {
                    PromptUtils.dismissProgressDialog();
                    PromptUtils.showToast(t.getMessage(), 1000);
                }
            });
        }else {
            PromptUtils.showProgressDialog(NewOrderActivity.this, "提交中...");
            RetrofitManager.getDefault().requestCreateOrder(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<BaseResultBean>() {
                @Override
                public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                    PromptUtils.dismissProgressDialog();
                    if (response.body() != null) {
                        if (response.body().getCode() != 200) {
                            PromptUtils.showToast(response.body().getMessage(), 1000);
                        } else {
                            switch (type){
                                case "1":{
                                    PromptUtils.showToast("新建订单成功",1000);
                                    break;
                                }
                                case "2":{
                                    PromptUtils.showToast("编辑订单成功",1000);
                                    break;
                                }
                                case "3":{
                                    PromptUtils.showToast("确认订单成功",1000);
                                    break;
                                }
                            }
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResultBean> call, Throwable t) {
                    PromptUtils.dismissProgressDialog();
                    PromptUtils.showToast(t.getMessage(), 1000);
                }
            });
        }
    }
}
