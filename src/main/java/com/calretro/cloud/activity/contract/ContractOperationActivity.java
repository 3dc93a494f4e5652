/*
 * Records a receipt against one contract for a year and month picked in two spinners. The
 * contract's amount query fills the year spinner, each year's month list fills the month spinner,
 * and picking a month loads that month's saved receipt into the form and voucher grid. Commit
 * first uploads newly picked local images to an object-storage bucket, then sends the fields and
 * voucher URLs. Three lists share the voucher state: mPartnerImageUrls backs the grid,
 * mDoorHeadImages holds the URLs to send with the month's saved ones first (mServerVoucherCount of
 * them), and mUploadImageUrls holds one commit's local files.
 */
package com.calretro.cloud.activity.contract;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.customer.ImageCustomerAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.contract.ContractDetailBo;
import com.calretro.cloud.model.contract.ContractReceivavableList;
import com.calretro.cloud.model.contract.ReceiptQueryVo;
import com.calretro.cloud.model.contract.ReceiptSaveBo;
import com.calretro.cloud.utils.AliyunUploadFile;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.InputUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description : 合同回款
 */
public class ContractOperationActivity extends BaseActivity {
    /**
     * Sent as the receivable amount, filled from the receipt query and required by save().
     */
    @BindView(R.id.et_operation_ysje)
    EditText etOperationYsje;
    /**
     * Shows the pending receipt amount from the receipt query ("0" when the server gives none); it
     * is display only and is not sent by save().
     */
    @BindView(R.id.tv_operation_dhkje)
    TextView tvOperationDhkje;
    /**
     * Sent as the receipt amount; required by save().
     */
    @BindView(R.id.et_operation_yhkje)
    EditText etOperationYhkje;
    /**
     * Sent as the bad debt amount; required by save().
     */
    @BindView(R.id.et_operation_hzje)
    EditText etOperationHzje;
    /**
     * Receipt date, written by the time picker or the receipt query and sent as the receipt time;
     * required by save().
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_operation_remark)
    EditText etOperationRemark;
    /**
     * Three-column grid of voucher tiles, backed by mPartnerImageUrls.
     */
    @BindView(R.id.rv_hkpz)
    RecyclerView rvHkpz;
    /**
     * Its entries come from listYear; choosing one fills spinnerMonth.
     */
    @BindView(R.id.spinner_year)
    Spinner spinnerYear;
    @BindView(R.id.spinner_month)
    Spinner spinnerMonth;
    Unbinder unbinder;

    /**
     * Grid contents: local file paths picked this session, saved voucher URLs from the server and,
     * while there are fewer than five entries, the "addEbeiImage" marker that draws the add tile.
     */
    ArrayList<String> mPartnerImageUrls = new ArrayList<>();
    /**
     * Ties the image selector's result to onActivityResult.
     */
    private static final int REQUEST_CODE = 1111;
    TimePickerView pvTime;
    ImageCustomerAdapter imageCustomerAdapter;
    /**
     * Local files to upload in the current commit; rebuilt on each commit.
     */
    ArrayList<String> mUploadImageUrls = new ArrayList<>();
    /**
     * contractId comes from the launching intent; year and month hold the current spinner choices
     * and stay null until a selection arrives.
     */
    String contractId, year, month;
    /**
     * Saved vouchers of the chosen month come first, then URLs uploaded during the latest commit;
     * this whole list is what save() sends.
     */
    List<String> mDoorHeadImages = new ArrayList<>();//回款凭证图片地址
    // Number of leading entries in mDoorHeadImages that came from the server for this month.
    int mServerVoucherCount;
    /**
     * Parallel to listYear: index i of both lists describes the same year, which lets the year
     * listener take the month list by position.
     */
    List<ContractReceivavableList.ContentDTO> contentDTOList = new ArrayList<>();
    List<String> listYear;
    /**
     * Months of the selected year, shown in spinnerMonth.
     */
    List<String> listMot;

    /**
     * Views are bound before initView() touches them, and contractId is read before addData() puts
     * it into the query.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_contract_operation);
        unbinder = ButterKnife.bind(this);
        contractId = getIntent().getStringExtra("contractId");
        setTitle("合同回款");
        initView();
        addData();
    }

    private void initView() {
        // All three amount fields get a numeric keyboard that accepts a decimal point.
        etOperationYsje.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etOperationYhkje.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etOperationHzje.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so (2021, 0, 1) is 1 January 2021 and (2099, 11, 31) below
        // is 31 December 2099; the picker cannot leave this range.
        startDate.set(2021, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        // The picker shows only year, month and day (the first three flags); a chosen date is
        // formatted by DateUtils.getTimes into tvDate.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvDate.setText(DateUtils.getTimes(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true) //是否显示为对齐样式
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(18)
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .setDecorView(null).build();

        // The adapter is given mPartnerImageUrls itself, so notifiPic() pushes later changes to it
        // through setData.
        imageCustomerAdapter =
                new ImageCustomerAdapter(mPartnerImageUrls, this);
        RecyclerUtil.getRecyclerGrid(rvHkpz, 3, this).setAdapter(imageCustomerAdapter);
        // Adds the add tile at once, so an empty grid still offers one tile to pick images.
        notifiPic();
        imageCustomerAdapter.setMessageListener(new ImageCustomerAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int pos) {
                // Only the marker tile opens the selector. The marker is removed first so it is
                // not passed in as a preselected image; onActivityResult calls notifiPic(), which
                // adds it back.
                if (mPartnerImageUrls.get(pos).equals("addEbeiImage")) {
                    mPartnerImageUrls.remove("addEbeiImage");
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(5) // 图片的最大选择数量
                            .setSelected(mPartnerImageUrls) // 把已选的图片传入默认选中。
                            .canPreview(true) //是否可以预览图片
                            .start(ContractOperationActivity.this, REQUEST_CODE); // 打开相册
                }
            }

            @Override
            public void OnClickDetele(int position) {
                // After a removal the list is below five, so notifiPic() adds the add tile back if
                // it was missing. A saved voucher removed here is not sent again either.
                if (mDoorHeadImages.subList(0, mServerVoucherCount).remove(mPartnerImageUrls.get(position))) {
                    mServerVoucherCount--;
                }
                mPartnerImageUrls.remove(position);
                notifiPic();
            }
        });
    }

    /**
     * Asks for the contract's per-year amounts; on a failed call or a non-200 code the spinners
     * stay empty and year and month stay null.
     */
    private void addData() {
        ContractDetailBo contractDetailBo = new ContractDetailBo();
        contractDetailBo.setContractId(contractId);
        RetrofitManager.getDefault().requestContractAmountQuery(BeanToJsonUtil.toJson(contractDetailBo)).enqueue(new Callback<ContractReceivavableList>() {
            @Override
            public void onResponse(Call<ContractReceivavableList> call, Response<ContractReceivavableList> response) {
                if (response == null || response.body() == null || response.body().getCode() != 200) {
                    return;
                }
                //年份赋值
                listYear = new ArrayList<>();
                contentDTOList = response.body().getContent();
                // One year string per entry, in the same order as contentDTOList.
                for (ContractReceivavableList.ContentDTO content : response.body().getContent()) {
                    listYear.add(content.getContractYear() + "");
                }
                initSpinner();
            }

            @Override
            public void onFailure(Call<ContractReceivavableList> call, Throwable t) {

            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.lin_commit, R.id.lin_commitandgoon, R.id.lin_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_commitandgoon:

                break;
            case R.id.lin_commit:
                if (Utils.isFastClick()) {
                    mUploadImageUrls.clear();
                    // Drops URLs uploaded by an earlier commit, keeping only the month's saved
                    // vouchers. Example: count 2 and size 4 clears indexes 2 and 3, so files
                    // uploaded again below are not listed twice.
                    mDoorHeadImages.subList(mServerVoucherCount, mDoorHeadImages.size()).clear();
                    for (String s : mPartnerImageUrls) {
                        // Leaves out the marker and anything holding "http:" or "https:" (already
                        // on the server), so only local paths are uploaded.
                        if (!s.contains("addEbeiImage") && !s.contains("http:") && !s.contains("https:")) {
                            mUploadImageUrls.add(s);
                        }
                    }
                    if (mUploadImageUrls.size() > 0) {
                        // The month's saved vouchers stay in mDoorHeadImages; uploads of this pass
                        // are counted on top of them.
                        final int saved = mDoorHeadImages.size();
                        for (String filePath : mUploadImageUrls) {
                            // The object key is a fixed prefix plus the current time in
                            // milliseconds and the file's position in this pass.
                            String path = "userImage/ebei_app/Android" + System.currentTimeMillis() + "_" + mUploadImageUrls.indexOf(filePath);
                            // A listener is registered before each file's upload call, one per
                            // file.
                            AliyunUploadFile.setAliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                                @Override
                                public void UploadSuccess(String path, String picUrl) {
                                    mDoorHeadImages.add(picUrl);
                                    System.out.println(mDoorHeadImages.toString() + "------");
                                    // save() runs once every local file of this pass has been
                                    // uploaded.
                                    if (mDoorHeadImages.size() - saved == mUploadImageUrls.size()) {
                                        save();
                                    }
                                }

                                @Override
                                public void Uploaddefeated(String s) {
                                    // A failed upload only shows a toast; the count check above
                                    // then never matches, so save() does not run for this pass.
                                    PromptUtils.showToast("图片上传出错", 1000);
                                }
                            });
                            AliyunUploadFile.UploadFile(this, Config.ACCESSKEYID
                                    , Config.SECRETKEYID
                                    , Config.SECURITYTOKEN
                                    , Config.ENDPOINT
                                    , Config.BUCKETNAME
                                    , path, filePath);
                        }
                    } else {
                        // With no local files, the saved vouchers in mDoorHeadImages are sent
                        // unchanged.
                        save();
                    }
                }
                break;
            case R.id.lin_date:
                InputUtil.hideInput(this);
                // Hides the keyboard first so the picker is not drawn beneath it.
                pvTime.show(tvDate);
                break;
        }
    }

    /**
     * Runs only after all uploads of the pass succeed, so validation happens after uploading. If
     * it fails, the uploaded URLs stay past mServerVoucherCount until the next commit trims them.
     */
    private void save() {
        //回款金额录入
        System.out.println(etOperationYsje.getText().toString());
        System.out.println(tvOperationDhkje.getText().toString());
        System.out.println(etOperationYhkje.getText().toString());
        System.out.println(etOperationHzje.getText().toString());
        System.out.println(tvDate.getText().toString());
        System.out.println(etOperationRemark.getText().toString());
        System.out.println(mPartnerImageUrls);

        String ysje = etOperationYsje.getText().toString();
        // The receivable, receipt and bad debt amounts and the date must all be non-empty; the
        // remark and vouchers may be empty.
        if (TextUtils.isEmpty(ysje) || TextUtils.isEmpty(etOperationYhkje.getText().toString())
                || TextUtils.isEmpty(etOperationHzje.getText().toString()) || TextUtils.isEmpty(tvDate.getText().toString())) {
            PromptUtils.showToast("请填写必填项", 1000);
            return;
        }

        ReceiptSaveBo receiptSaveBo = new ReceiptSaveBo();
        // Year and month come from the spinner listeners, not from the form fields.
        receiptSaveBo.setContractMonth(month);
        receiptSaveBo.setContractYear(year);
        receiptSaveBo.setContractId(contractId);
        receiptSaveBo.setReceivableAmount(ysje);
        receiptSaveBo.setReceiptAmount(etOperationYhkje.getText().toString());
        receiptSaveBo.setReceiptTime(tvDate.getText().toString());
        receiptSaveBo.setRemark(etOperationRemark.getText().toString());
        // Sends the saved vouchers that remain plus this pass's uploads, in that order.
        receiptSaveBo.setSettlementVouchers(mDoorHeadImages);
        receiptSaveBo.setBadDebtAmount(etOperationHzje.getText().toString());

        RetrofitManager.getDefault().requestContractSaveOrUpdate(BeanToJsonUtil.toJson(receiptSaveBo)).enqueue(new Callback<BaseResultBean>() {
            @Override
            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                // A missing body is ignored silently; a non-200 code shows the server message and
                // keeps the screen open for another try.
                if (response == null || response.body() == null) {
                    return;
                } else if (response.body().getCode() != 200) {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                } else {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                    // The screen closes only when the server returns code 200.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    /**
     * Keeps at most five tiles: an add tile is added only while fewer than five entries exist.
     * Example: four images become four plus the add tile; five images show no add tile, so no more
     * can be picked.
     */
    void notifiPic() {
        GlideUtils.init(this);
        if (mPartnerImageUrls.size() < 5
                && !mPartnerImageUrls.toString().contains("addEbeiImage")) {
            mPartnerImageUrls.add("addEbeiImage");
        }
        // After the step above the list is never empty, so the grid is refreshed from the current
        // list each time.
        if (mPartnerImageUrls != null && mPartnerImageUrls.size() != 0) {
            //展示回款凭证图片
            imageCustomerAdapter.setData(mPartnerImageUrls);
        }
    }

    //选择图片后返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the selector without a result gives null data; the add tile removed before
        // opening is restored here.
        if (data == null) {
            if (requestCode == REQUEST_CODE) {
                notifiPic();
            }
            return;
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // Replaces the list with the selector's result; notifiPic() adds the add tile and
            // passes the new list to the adapter, which still held the old one.
            mPartnerImageUrls = data.getStringArrayListExtra("select_result");
            notifiPic();
        }
    }

    /**
     * Needs listYear to have been filled by addData(); it is called only from that response.
     */
    private void initSpinner() {
        //设置数据适配器
        ArrayAdapter<String> adapter = new ArrayAdapter(this, R.layout.item_spinner_select, listYear);
        //设置下拉列表框的样式
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        //设置Spinner的提示文字
        spinnerYear.setPrompt("年份选择");
        spinnerYear.setAdapter(adapter);
        // The spinner reports this first selection to the listener set next, which fills the month
        // spinner for the first year.
        spinnerYear.setSelection(0);
        spinnerYear.setOnItemSelectedListener(new MySelectedListener());
    }

    class MySelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The same position is valid in contentDTOList and listYear because both were built
            // from one response in the same order.
            listMot = contentDTOList.get(position).getContractMonths();
            year = listYear.get(position);
            initSpinner2();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    //设置Spinner组件的显示信息
    private void initSpinner2() {
        //设置数据适配器
        ArrayAdapter<String> adapter = new ArrayAdapter(this, R.layout.item_spinner_select, listMot);
        //设置下拉列表框的样式
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        //设置Spinner的提示文字
        spinnerMonth.setPrompt("月份选择");
        spinnerMonth.setAdapter(adapter);
        spinnerMonth.setSelection(0);
        spinnerMonth.setOnItemSelectedListener(new MySelectedListener2());
    }

    //设置下拉框的数据选中事件监听器
    class MySelectedListener2 implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            //获取选中的项的显示文字
            System.out.println(listMot.get(position));
            // Each month choice stores the month and asks the server for that year and month's
            // saved receipt.
            month = listMot.get(position);
            ContractDetailBo contractDetailBo = new ContractDetailBo();
            contractDetailBo.setContractId(contractId);
            contractDetailBo.setContractYear(year);
            contractDetailBo.setContractMonth(month);
            RetrofitManager.getDefault().requestContractReceiptQuery(BeanToJsonUtil.toJson(contractDetailBo)).enqueue(new Callback<ReceiptQueryVo>() {
                @Override
                public void onResponse(Call<ReceiptQueryVo> call, Response<ReceiptQueryVo> response) {
                    // A missing body ends silently; a non-200 code shows the server message and
                    // leaves the form unchanged.
                    if (response.body() == null) {
                        return;
                    } else if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    } else {
                        ReceiptQueryVo.ContentDTO contentDTO = response.body().getContent();
                        if (contentDTO != null) {
                            // stripTrailingZeros with toPlainString drops trailing zeros without
                            // switching to exponent form: 1500.00 becomes "1500", 12.50 becomes
                            // "12.5".
                            etOperationYsje.setText(contentDTO.getReceivableAmount() == null ? "" : contentDTO.getReceivableAmount().stripTrailingZeros().toPlainString());
                            // The pending amount shows "0" when absent; the editable amounts show
                            // an empty field.
                            tvOperationDhkje.setText(contentDTO.getPaddingReceiptAmount() == null ? "0" : contentDTO.getPaddingReceiptAmount().stripTrailingZeros().toPlainString());
                            etOperationYhkje.setText(contentDTO.getReceiptAmount() == null ? "" : contentDTO.getReceiptAmount().stripTrailingZeros().toPlainString());
                            etOperationHzje.setText(contentDTO.getBadDebtAmount() == null ? "" : contentDTO.getBadDebtAmount().stripTrailingZeros().toPlainString());
                            // The server's receipt time is formatted for display; save() sends
                            // this text back as the receipt time.
                            tvDate.setText(DateUtils.getDateToStringyyMMdd(contentDTO.getReceiptTime()));
                            etOperationRemark.setText(contentDTO.getRemark());
                            // Both voucher lists are rebuilt from the server's list. notifiPic()
                            // only touches mPartnerImageUrls, so it can run before mDoorHeadImages
                            // is filled.
                            if (contentDTO.getSettlementVouchers() != null) {
                                mDoorHeadImages.clear();
                                mPartnerImageUrls.clear();
                                mPartnerImageUrls.addAll(contentDTO.getSettlementVouchers());
                                notifiPic();
                                mDoorHeadImages.addAll(contentDTO.getSettlementVouchers());
                                // Every voucher now in the list came from the server, so all of
                                // them count as saved.
                                mServerVoucherCount = mDoorHeadImages.size();
                            }
                        } else {
                            // No saved receipt for this month: every field is emptied, including
                            // the pending amount, which shows "" rather than "0".
                            etOperationYsje.setText("");
                            tvOperationDhkje.setText("");
                            etOperationYhkje.setText("");
                            etOperationHzje.setText("");
                            tvDate.setText("");
                            etOperationRemark.setText("");
                            mDoorHeadImages.clear();
                            mServerVoucherCount = 0;
                            // The grid goes back to the picked images, emptied, with its add tile,
                            // so vouchers can be added for this month.
                            mPartnerImageUrls.clear();
                            notifiPic();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ReceiptQueryVo> call, Throwable t) {

                }
            });
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    private void updateValue() {
    }
}
