/*
 * Lets the user record one or more invoices against a contract for a chosen year and month, then
 * submit them to the server. On start it reads contractId and contractType from the intent, builds
 * the invoice list and date picker, then fetches the contract's years. Selecting a year fills the
 * month spinner, and selecting a month queries the amounts shown in the four summary fields. Each
 * invoice row is edited through pickers, a member list and image or file uploads. All of these
 * write back into the row at the shared index posi and refresh the adapter. Submitting checks
 * every row before sending them all in one request.
 */
package com.calretro.cloud.activity.contract;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.MemberListActivity;
import com.calretro.cloud.adapter.conrtact.ContractEnteringInvoiceListAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.contract.ContractDetailBo;
import com.calretro.cloud.model.contract.ContractReceivavableList;
import com.calretro.cloud.model.contract.InvoiceSaveBo;
import com.calretro.cloud.model.contract.ReceiptQueryVo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.AliyunUploadFile;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.GetFilePathFromUri;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.InputUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.StatusBarUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
录入开票信息
 */
public class ContractInvoiceActivity extends BaseActivity {

    @BindView(R.id.spinner_year)
    Spinner spinnerYear;
    @BindView(R.id.spinner_month)
    Spinner spinnerMonth;
    /**
     * The four amount fields share one typeface set in initView. They are filled either by
     * getValue's query or, when contractType is 2, straight from the selected year entry in
     * MySelectedListener.
     */
    @BindView(R.id.tv_invoice_ysk)
    TextView tvInvoiceYsk;
    @BindView(R.id.tv_invoice_yjk)
    TextView tvInvoiceYjk;
    @BindView(R.id.tv_invoice_dhk)
    TextView tvInvoiceDhk;
    @BindView(R.id.tv_invoice_hz)
    TextView tvInvoiceHz;
    @BindView(R.id.rv_contract_invoice)
    RecyclerView rvContractInvoice;
    Unbinder unbinder;
    /**
     * listYear holds one string per entry of contentDTOList in the same order, so a year spinner
     * position indexes both lists. listMot is replaced with the selected year's month list each
     * time a year is picked.
     */
    List<String> listYear, listMot;
    /**
     * Labels for the single-column picker. They are refilled with the five invoice type labels
     * just before each showing, so their order must match the index-to-code switch in
     * showPickerOnlyOneView.
     */
    List<String> optionsOnlyItems = new ArrayList<>();
    List<ContractReceivavableList.ContentDTO> contentDTOList = new ArrayList<>();
    ContractEnteringInvoiceListAdapter contractEnteringInvoiceListAdapter;
    /**
     * Built once in initView and shared by all rows; it writes the picked date into the row at
     * posi.
     */
    TimePickerView pvTime;
    String contractId;
    int contractType;
    /**
     * year and month hold the current spinner texts and start null. Submitting is refused while
     * year is empty, or while month is empty when contractType is not 2.
     */
    String year;
    String month;
    private static final int REQUEST_CODE = 1111;//打开相册选择图片
    /**
     * Request code for the system file chooser started by openFileSelector; its result is uploaded
     * and stored as the row's enclosure URL. The member list uses request code 1.
     */
    int FILE_CODE = 257;
    @BindView(R.id.lin_software)
    LinearLayout linSoftware;
    /**
     * Index of the invoice row that the next picker, member list or upload result writes into; it
     * is set on each row interaction that leads to such a result.
     */
    int posi;
    /**
     * Backing list handed to the adapter. It begins with one blank row, and the delete action
     * never removes the last one, so the submit loop always has at least one row to check.
     */
    List<InvoiceSaveBo.InvoiceBOListDTO> invoiceBOListDTOS = new ArrayList<>();

    /**
     * Last code chosen in the invoice type picker; only the copy written into the row is
     * submitted.
     */
    int invoiceType;
    /**
     * Last salesman picked from the member list; both values are copied into the row at posi.
     */
    String salemanId, salemanName;

    /**
     * Refreshes the invoice list after an upload succeeds. The upload callbacks post an empty
     * message from a new thread, and this handler, created with the activity on the main thread,
     * handles it on that thread's looper. As a result, setNewData runs on the UI thread.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            contractEnteringInvoiceListAdapter.setNewData(invoiceBOListDTOS);
        }
    };

    /**
     * The extras are read before initView because contractType decides whether the software
     * section is shown. addDate then starts the chain from year spinner to month spinner to amount
     * query.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_contract_invoice);
        StatusBarUtil.StatusBarLightMode3(this);
        unbinder = ButterKnife.bind(this);
        contractId = getIntent().getStringExtra("contractId");
        contractType = getIntent().getIntExtra("contractType", 0);
        initView();
        addDate();
    }


    /**
     * Posts the contract id to the amount query. On a 200 code it keeps the returned year entries
     * and builds listYear from their contractYear values before initSpinner, because the spinner
     * adapter reads listYear directly. A null body, another code or a failed call leaves the
     * spinners empty and year unset, so a later submit stops at the year check.
     */
    private void addDate() {
        final ContractDetailBo detailBo = new ContractDetailBo();//放入合同id
        detailBo.setContractId(contractId);
        RetrofitManager.getDefault().requestContractAmountQuery(BeanToJsonUtil.toJson(detailBo)).enqueue(
                new Callback<ContractReceivavableList>() {
                    @Override
                    public void onResponse(Call<ContractReceivavableList> call, Response<ContractReceivavableList> response) {
                        if (null != response.body()) {
                            if (response.body().getCode() == 200) {
                                listYear = new ArrayList<>();
                                contentDTOList = response.body().getContent();
                                for (ContractReceivavableList.ContentDTO contentDTO : contentDTOList) {
                                    listYear.add("" + contentDTO.getContractYear());
                                }
                                initSpinner();
                                BigDecimal bigDecimal = new BigDecimal(0);
                                for (ContractReceivavableList.ContentDTO contentDTO : contentDTOList) {
                                    BigDecimal bigDecimal1 = contentDTO.getReceivableAmount() == null ? new BigDecimal(0) : contentDTO.getReceivableAmount();
                                    bigDecimal = bigDecimal.add(bigDecimal1);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ContractReceivavableList> call, Throwable t) {

                    }
                }
        );

    }

    /**
     * Sets up the fonts, the invoice list with its click handling, and the shared date picker. The
     * row listeners read pvTime and invoiceBOListDTOS, so both are ready before any row can be
     * tapped.
     */
    private void initView() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DINPro-CondBold.otf");
        tvInvoiceYsk.setTypeface(typeface);
        tvInvoiceYjk.setTypeface(typeface);
        tvInvoiceDhk.setTypeface(typeface);
        tvInvoiceHz.setTypeface(typeface);
        // contractType 2 hides the software section; the same value also drops the month spinner
        // and the month check elsewhere.
        if (contractType == 2) {
            linSoftware.setVisibility(View.GONE);
        } else {
            linSoftware.setVisibility(View.VISIBLE);
        }

        // Seed row, so the form opens with one empty invoice to fill in.
        invoiceBOListDTOS.add(new InvoiceSaveBo.InvoiceBOListDTO());
        contractEnteringInvoiceListAdapter = new ContractEnteringInvoiceListAdapter(R.layout.item_entering_invoice, invoiceBOListDTOS, this);
        RecyclerUtil.getRecyclerVertical(rvContractInvoice, this).setAdapter(contractEnteringInvoiceListAdapter);
        contractEnteringInvoiceListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each case handles one control inside a row, and position is that row's adapter
                // index. Cases that open another screen or picker keep the index in posi so the
                // result lands in the same row.
                switch (view.getId()) {
                    case R.id.iv_invoice_del:
                        // Deleting is ignored when only one row remains, which keeps the list
                        // non-empty for submission.
                        if (invoiceBOListDTOS.size() > 1) {
                            invoiceBOListDTOS.remove(position);
                            contractEnteringInvoiceListAdapter.setNewData(invoiceBOListDTOS);
                        }
                        break;
                    case R.id.lin_invoice_add:
                        invoiceBOListDTOS.add(new InvoiceSaveBo.InvoiceBOListDTO());
                        contractEnteringInvoiceListAdapter.setNewData(invoiceBOListDTOS);
                        // Scrolls to the new last row; size minus one is its index, e.g. 3 after a
                        // fourth row is added.
                        rvContractInvoice.smoothScrollToPosition(invoiceBOListDTOS.size() - 1);
                        break;
                    // Opens the image selector for a single photo. Its result arrives in
                    // onActivityResult under REQUEST_CODE and becomes the row's invoice image URL,
                    // which submission requires.
                    case R.id.lin_invoice_pic:
                        ImageSelector.builder()
                                .useCamera(true) // 设置是否使用拍照
                                .setCrop(false)  // 设置是否使用图片剪切功能。
                                .setSingle(true) //设置是否单选
                                .canPreview(false) //是否可以预览图片
                                .start(ContractInvoiceActivity.this, REQUEST_CODE); // 打开相册
                        posi = position;
                        break;
                    // Opens the system file chooser; the chosen file is uploaded and stored as the
                    // row's enclosure.
                    case R.id.lin_invoice_update:
                        openFileSelector();
                        posi = position;
                        break;
                    // Starts the member list for result with request code 1. onActivityResult
                    // accepts the result only when that screen returns result code 1 with
                    // salemanId and salemanName.
                    case R.id.lin_invoice_salesman:
                        posi = position;
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "receivable");
                        bundle.putString("businessId", contractId);//合同id
                        bundle.putInt("businessType", 3);
                        ActivityUtils.showActivityForResult(ContractInvoiceActivity.this, MemberListActivity.class, bundle, 1);
                        break;
                    // Fills the labels in the order the picker's switch maps to type codes, then
                    // shows them for this row.
                    case R.id.lin_invoice_type:
                        optionsOnlyItems.clear();
                        optionsOnlyItems.add("纸质专票");
                        optionsOnlyItems.add("电子专票");
                        optionsOnlyItems.add("纸质普票");
                        optionsOnlyItems.add("电子普票");
                        optionsOnlyItems.add("周期开票");
                        showPickerOnlyOneView(position, "发票类型");
                        break;
                }
            }
        });
        // Invoice time field: hides the keyboard so it does not cover the picker, then opens the
        // shared date picker for the row.
        contractEnteringInvoiceListAdapter.setMessageListener(new ContractEnteringInvoiceListAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position, TextView textView) {
                posi = position;
                InputUtil.hideInput(ContractInvoiceActivity.this);
                pvTime.show(textView);
            }
        });
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 2021, the earliest date the picker
        // allows.
        startDate.set(2021, 0, 1);
        // Months are zero-based here too, so the upper bound is 31 December 2099.
        endDate.set(2099, 11, 31);
        // Only the year, month and day columns are shown, since the time-of-day flags are false.
        // On confirm, the date is formatted with DateUtils and stored as the invoice time of the
        // row at posi.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                invoiceBOListDTOS.get(posi).setInvoiceTime(DateUtils.getTimesYYMMddHHmmss(date));
                contractEnteringInvoiceListAdapter.setNewData(invoiceBOListDTOS);//返回点击的时间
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
    }

    @Override
    @OnClick({R.id.iv_back, R.id.lin_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Submission checks year first, then month unless contractType is 2, then every row.
            // It returns at the first gap with a toast, and nothing is sent until all checks pass.
            case R.id.lin_commit:
                // 提交开票
                System.out.println(year);
                System.out.println(month);
                InvoiceSaveBo invoiceSaveBo = new InvoiceSaveBo();
                invoiceSaveBo.setContractId(contractId);
                // year always comes from listYear, which is built from numeric contractYear
                // values, so it parses as an integer.
                if (!TextUtils.isEmpty(year)) {
                    invoiceSaveBo.setContractYear(Integer.valueOf(year));
                } else {
                    PromptUtils.showToast("选择年份", 1000);
                    return;
                }
                if (contractType != 2) {
                    if (!TextUtils.isEmpty(month)) {
                        invoiceSaveBo.setContractMonth(Integer.valueOf(month));
                    } else {
                        PromptUtils.showToast("选择月份", 1000);
                        return;
                    }
                }
                // The request is sent from inside the loop only at the last index, which is
                // reached only after every earlier row passed the check. With three rows, for
                // example, a missing invoice number in row index 1 returns before i reaches 2.
                // Each row needs a non-zero type, a number, a time, an amount and an invoice image
                // URL; salesman and enclosure are not checked here.
                for (int i = 0; i < invoiceBOListDTOS.size(); i++) {
                    InvoiceSaveBo.InvoiceBOListDTO invoiceBOListDTO = invoiceBOListDTOS.get(i);
                    //判断是否有空数据
                    if ((invoiceBOListDTO.getInvoiceType() == 0) ||
                            TextUtils.isEmpty(invoiceBOListDTO.getInvoiceNo()) ||
                            TextUtils.isEmpty(invoiceBOListDTO.getInvoiceTime()) ||
                            TextUtils.isEmpty(invoiceBOListDTO.getInvoiceAmount()) ||
                            TextUtils.isEmpty(invoiceBOListDTO.getInvoiceUrl())
                    ) {
                        PromptUtils.showToast("填写必填项", 1000);
                        return;
                    }
                    if (i == invoiceBOListDTOS.size() - 1) {
                        //到接口提交的
                        invoiceSaveBo.setInvoiceBOList(invoiceBOListDTOS);
                        // On a 200 code the server message is shown and the screen closes. Any
                        // other code only shows the message and leaves the rows for correction. A
                        // null body does nothing.
                        RetrofitManager.getDefault().requestContractInvoiceSave(BeanToJsonUtil.toJson(invoiceSaveBo)).enqueue(
                                new Callback<BaseResultBean>() {
                                    @Override
                                    public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                        if (null != response.body()) {
                                            if (response.body().getCode() != 200) {
                                                PromptUtils.showToast(response.body().getMessage(), 1000);
                                            } else {
                                                PromptUtils.showToast(response.body().getMessage(), 1000);
                                                finish();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                        // Transport failures are passed whole to ToastMessageUtil
                                        // for display.
                                        ToastMessageUtil.failMessage(t);
                                    }
                                }
                        );
                        System.out.println(invoiceBOListDTOS.toString());
                    }
                }
                break;
        }
    }

    /**
     * 单列选择
     *
     * @param mTitle
     */
    private void showPickerOnlyOneView(final int posi, String mTitle) {
        // Builds a fresh options picker on each call over optionsOnlyItems. posi inside this
        // method is the parameter, the tapped row, not the field.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Maps the picked label index to the stored type code: index 0 gives 3, 1 gives 5,
                // 2 gives 2, 3 gives 4 and 4 gives 1. Every code is non-zero, so any pick
                // satisfies the submit check that the type is not 0.
                switch (options1) {
                    case 0:
                        invoiceType = 3;
                        break;
                    case 1:
                        invoiceType = 5;
                        break;
                    case 2:
                        invoiceType = 2;
                        break;
                    case 3:
                        invoiceType = 4;
                        break;
                    case 4:
                        invoiceType = 1;
                        break;
                }
                invoiceBOListDTOS.get(posi).setInvoiceType(invoiceType);//发票类型
                contractEnteringInvoiceListAdapter.setNewData(invoiceBOListDTOS);
            }
        }).setTitleText(mTitle)
                .setLineSpacingMultiplier(2.4f)
                .setDividerColor(getColor(R.color.view_color2))
                .setTextColorCenter(getColor(R.color.ebei333))
                .setContentTextSize(16)
                .build();
        pvOptions.setPicker(optionsOnlyItems);
        pvOptions.show();
    }

    /**
     * Handles three kinds of result, each written into the row at posi. A null data intent, as
     * when a chooser is cancelled, is ignored entirely.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            // Member list result: both the id and the name go into the row so the adapter can show
            // the name.
            if (requestCode == 1 && resultCode == 1) {
                salemanId = data.getStringExtra("salemanId");
                salemanName = data.getStringExtra("salemanName");
                invoiceBOListDTOS.get(posi).setSalemanId(salemanId);
                invoiceBOListDTOS.get(posi).setSalemanName(salemanName);
                contractEnteringInvoiceListAdapter.setNewData(invoiceBOListDTOS);
            }
            // The content URI is turned into a file path so the upload can read the file from
            // disk.
            if (requestCode == FILE_CODE && resultCode == RESULT_OK) {
                Uri uri = data.getData();
                String filePath = GetFilePathFromUri.getFileAbsolutePath(this, uri);
                File file = new File(filePath);
                System.out.println(file.getName());
                // The row is captured now, so a later change of posi, from tapping another row
                // while the upload runs, cannot send the URL to the wrong row.
                final InvoiceSaveBo.InvoiceBOListDTO row = invoiceBOListDTOS.get(posi);
                try {
                    // The listener is registered before UploadFile starts the upload. On success,
                    // realUrl goes into enclosureUrl and the list refresh is routed through
                    // handler.
                    AliyunUploadFile.setAliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                        @Override
                        public void UploadSuccess(String url, String realUrl) {
                            row.setEnclosureUrl(realUrl);
                            final Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    handler.sendMessage(message);
                                }
                            };
                            new Thread(runnable).start();

                        }

                        @Override
                        public void Uploaddefeated(String result) {
                            PromptUtils.showToast("上传出错", 1000);
                        }
                    });
                    // The object key is the prefix, the current time in milliseconds and the file
                    // name with no separator, e.g. "userFile/ebei_app/Android" + time + "a.pdf".
                    AliyunUploadFile.UploadFile(this, Config.ACCESSKEYID, Config.SECRETKEYID, Config.SECURITYTOKEN, Config.ENDPOINT, Config.BUCKETNAME, "userFile/ebei_app/Android" + System.currentTimeMillis() + file.getName(), file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Image selector result. Only a selection of exactly one image is uploaded, which
            // matches the single-choice setting. Its key is the prefix plus the millisecond time,
            // with no file name.
            if (requestCode == REQUEST_CODE && data != null) {
                GlideUtils.init(this);
                List<String> images = data.getStringArrayListExtra("select_result");
                String key = "userImage/ebei_app/Android" + System.currentTimeMillis();
                if (images.size() == 1) {
                    // Captured for the same reason as in the file branch, so the image URL lands
                    // in the row that was tapped.
                    final InvoiceSaveBo.InvoiceBOListDTO row = invoiceBOListDTOS.get(posi);
                    AliyunUploadFile.setAliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                        @Override
                        public void UploadSuccess(String url, String realUrl) {
                            row.setInvoiceUrl(realUrl);
                            final Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    handler.sendMessage(message);
                                }
                            };
                            new Thread(runnable).start();
                        }

                        @Override
                        public void Uploaddefeated(String result) {
                            PromptUtils.showToast("上传出错", 1000);
                        }
                    });
                    AliyunUploadFile.UploadFile(this, Config.ACCESSKEYID, Config.SECRETKEYID, Config.SECURITYTOKEN, Config.ENDPOINT, Config.BUCKETNAME, key, images.get(0));
                }
            }
        }
    }

    /**
     * Binds listYear to the year spinner and selects the first entry. Spinner then reports that
     * selection to MySelectedListener, which sets year and starts the month or amount update
     * without any user action.
     */
    private void initSpinner() {
        //数据
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner_select, listYear);
        //设置下拉时的样式
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        spinnerYear.setPrompt("年份选择");
        spinnerYear.setAdapter(arrayAdapter);
        spinnerYear.setSelection(0);
        spinnerYear.setOnItemSelectedListener(new MySelectedListener());

    }

    /**
     * Works like initSpinner for the selected year's months and is rebuilt on each year change.
     * Its first selection sets month and triggers getValue.
     */
    private void initSpinner2() {
        //数据
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner_select, listMot);
        //设置下拉时的样式
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        spinnerMonth.setPrompt("月份选择");
        spinnerMonth.setAdapter(arrayAdapter);
        spinnerMonth.setSelection(0);
        spinnerMonth.setOnItemSelectedListener(new MySelectedListener2());

    }

    /**
     * Queries amounts for contractId, year and, unless contractType is 2, month. The results go
     * into the four fields with trailing zeros stripped and in plain notation, so 1200.00 shows as
     * 1200 rather than 1.2E+3. Null amounts show blank, except the value for tvInvoiceDhk, which
     * shows 0.
     */
    void getValue() {
        ContractDetailBo bo = new ContractDetailBo();
        bo.setContractId(contractId);
        bo.setContractYear(year);

        if (contractType != 2) {
            bo.setContractMonth(month);
        }
        RetrofitManager.getDefault().requestContractReceiptQuery(BeanToJsonUtil.toJson(bo)).enqueue(
                new Callback<ReceiptQueryVo>() {
                    @Override
                    public void onResponse(Call<ReceiptQueryVo> call, Response<ReceiptQueryVo> response) {
                        if (null != response.body()) {
                            if (response.body().getCode() != 200) {
                                PromptUtils.showToast(response.body().getMessage(), 1000);
                            } else {
                                ReceiptQueryVo.ContentDTO content = response.body().getContent();
                                if (null != content) {
                                    tvInvoiceYsk.setText(content.getReceivableAmount() == null ? "" : content.getReceivableAmount().stripTrailingZeros().toPlainString());
                                    tvInvoiceDhk.setText(content.getPaddingReceiptAmount() == null ? "0" : content.getPaddingReceiptAmount().stripTrailingZeros().toPlainString());
                                    tvInvoiceYjk.setText(content.getReceiptAmount() == null ? "" : content.getReceiptAmount().stripTrailingZeros().toPlainString());
                                    tvInvoiceHz.setText(content.getBadDebtAmount() == null ? "" : content.getBadDebtAmount().stripTrailingZeros().toPlainString());
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ReceiptQueryVo> call, Throwable t) {

                    }
                }
        );

    }


    /**
     * Relies on listYear and contentDTOList sharing indices: the position picks both the year text
     * and that entry's months. With contractType 2 there is no month, so the entry's own amounts
     * fill the fields, and null shows as 0.
     */
    class MySelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            listMot = contentDTOList.get(position).getContractMonths();
            year = listYear.get(position);
            if (contractType != 2)
                initSpinner2();
            else {
                tvInvoiceYsk.setText(contentDTOList.get(position).getReceivableAmount() == null ? "0" : contentDTOList.get(position).getReceivableAmount().stripTrailingZeros().toPlainString());
                tvInvoiceDhk.setText(contentDTOList.get(position).getPaddingReceiptAmount() == null ? "0" : contentDTOList.get(position).getPaddingReceiptAmount().stripTrailingZeros().toPlainString());
                tvInvoiceYjk.setText(contentDTOList.get(position).getReceiptAmount() == null ? "0" : contentDTOList.get(position).getReceiptAmount().stripTrailingZeros().toPlainString());
                tvInvoiceHz.setText(contentDTOList.get(position).getBadDebtAmount() == null ? "0" : contentDTOList.get(position).getBadDebtAmount().stripTrailingZeros().toPlainString());
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Stores the picked month and queries the amounts again for the year and month pair. It runs
     * each time the month spinner is rebuilt for a new year.
     */
    class MySelectedListener2 implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            System.out.println(listMot.get(position));
            month = listMot.get(position);
            getValue();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Asks for content of any MIME type. CATEGORY_OPENABLE limits the choice to items whose URIs
     * can be opened as streams, which the upload path needs.
     */
    private void openFileSelector() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, FILE_CODE);
    }
}
