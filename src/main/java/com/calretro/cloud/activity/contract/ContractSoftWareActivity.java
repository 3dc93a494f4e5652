/*
 * Lets a user record a payment against one contract's receivables: it loads the contract's yearly
 * receivable entries, shows the chosen year's figures, and posts either a receipt or a bad-debt
 * amount back to the server. onCreate reads the contract id from the intent, builds the date
 * picker and the image grid, then requests the receivable list. That response fills the year
 * spinner, and the spinner's selection sets year, receivableId and the figure views that later
 * requests read. Locally picked images are uploaded to object storage first, and save() runs once
 * their URLs come back; with no local images save() runs directly. A successful save closes the
 * screen.
 */
package com.calretro.cloud.activity.contract;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.customer.ImageCustomerAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.dialog.ContractEntryOfBadDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.contract.ContractDetailBo;
import com.calretro.cloud.model.contract.ContractReceivavableList;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContractSoftWareActivity extends BaseActivity {
    /**
     * Request code passed to the image selector and matched in onActivityResult to pick out its
     * result.
     */
    private static final int REQUEST_CODE = 1111;
    @BindView(R.id.rv_hkpz)
    RecyclerView rvHkpz;
    @BindView(R.id.tv_rntryofbad)
    TextView tvRntryofbad;
    @BindView(R.id.tv_receivable_date)
    TextView tvReceivableDate;
    @BindView(R.id.tv_receivable)
    TextView tvReceivable;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R.id.tv_refunded)
    TextView tvRefunded;
    @BindView(R.id.tv_badDebt)
    TextView tvBadDebt;
    @BindView(R.id.tv_clearing)
    TextView tvClearing;
    @BindView(R.id.et_receivable_amount)
    EditText etReceivableAmount;
    @BindView(R.id.tv_collection_days)
    TextView tvCollectionDays;
    @BindView(R.id.et_remart)
    EditText etRemart;

    Unbinder unbinder;
    ImageCustomerAdapter imageCustomerAdapter;
    /**
     * Grid contents: local paths or web URLs of chosen vouchers, plus the "addEbeiImage" sentinel
     * that acts as the add tile while there are fewer than five entries.
     */
    ArrayList<String> mPartnerImageUrls = new ArrayList<>();
    /**
     * Local paths (no http: or https:) picked out on submit for upload; cleared on each submit.
     */
    ArrayList<String> mUploadImageUrls = new ArrayList<>();
    /**
     * Web URLs returned by finished uploads; their count compared with mUploadImageUrls decides
     * when save() runs, and they are sent as the settlement vouchers.
     */
    List<String> mDoorHeadImages = new ArrayList<>();
    private ArrayList<String> optionsOnlyItems = new ArrayList<>();
    /**
     * Bad-debt amount typed in the dialog; null until entered, and sent with both the bad-debt
     * request and the full save.
     */
    String baddebt;
    //时间选择器
    TimePickerView pvTime;
    /**
     * Read once from the intent extra "contractId" and sent in every request.
     */
    String contractId;
    /**
     * Set from the spinner selection; stays null if the receivable list is empty or never arrives.
     */
    String receivableId;
    /**
     * Spinner text of the selected year; null until a selection is made.
     */
    String year;
    /**
     * 1-based index of the picked settlement option; stays 0 if the picker is never used.
     */
    int settlementMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_contract_software);
        // Binding must come before initView, which uses the bound views.
        unbinder = ButterKnife.bind(this);
        contractId = getIntent().getStringExtra("contractId");
        setTitle("合同回款");
        initView();
        addData();
    }

    /**
     * Receivable entries in server order; entry i here matches item i of listYear and of the
     * spinner.
     */
    List<ContractReceivavableList.ContentDTO> contentDTOList = new ArrayList<>();
    List<String> listYear;

    private void addData() {
        ContractDetailBo detailBo = new ContractDetailBo();
        detailBo.setContractId(contractId);
        // A failed request is ignored, which leaves the spinner empty and year and receivableId
        // null.
        RetrofitManager.getDefault().requestContractReceivableList(BeanToJsonUtil.toJson(detailBo)).enqueue(new Callback<ContractReceivavableList>() {
            @Override
            public void onResponse(Call<ContractReceivavableList> call, Response<ContractReceivavableList> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        contentDTOList = response.body().getContent();
                        listYear = new ArrayList<>();
                        for (ContractReceivavableList.ContentDTO g : contentDTOList) {
                            // Each entry's year, as text, becomes one spinner item.
                            listYear.add(g.getContractYear() + "");
                        }
                        // Called only after listYear is built, because the adapter reads it.
                        initSpinner();
                        BigDecimal big = new BigDecimal(0);
                        for (ContractReceivavableList.ContentDTO receivables : contentDTOList) {
                            BigDecimal bs = (receivables.getReceivableAmount() == null ? new BigDecimal(0) : receivables.getReceivableAmount());
                            big = big.add(bs);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ContractReceivavableList> call, Throwable t) {

            }
        });
    }

    private void initView() {
        //设置数字字体
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DINPro-CondBold.otf");
        tvReceivable.setTypeface(typeface);
        tvWelcome.setTypeface(typeface);
        tvRefunded.setTypeface(typeface);
        tvBadDebt.setTypeface(typeface);

        //设置开始选择的时间
        Calendar selectedDate = Calendar.getInstance();
        //设置开始的时间范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based, so this is 1 January 2021, and the end bound below is 31
        // December 2099.
        startDate.set(2021, 0, 1);
        //设置结束的时间范围
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is shown as text and later sent by save() as the receipt time.
                tvCollectionDays.setText(DateUtils.getTimes(date));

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

        // The adapter starts with mPartnerImageUrls; notifiPic pushes later changes to it through
        // setData.
        imageCustomerAdapter = new ImageCustomerAdapter(mPartnerImageUrls, this);
        // Vouchers are shown in a three-column grid.
        RecyclerUtil.getRecyclerGrid(rvHkpz, 3, this).setAdapter(imageCustomerAdapter);
        // Adds the add tile so that an empty grid still offers a way to pick images.
        notifiPic();
        imageCustomerAdapter.setMessageListener(new ImageCustomerAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                if (mPartnerImageUrls.get(position).equals("addEbeiImage")) {
                    // The sentinel is removed first so that only real paths are passed as
                    // preselected; onActivityResult puts it back.
                    mPartnerImageUrls.remove("addEbeiImage");
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(5)
                            .setSelected(mPartnerImageUrls) // 添加已选中的照片路径
                            .canPreview(true) //是否可以预览图片
                            .start(ContractSoftWareActivity.this, REQUEST_CODE); // 打开相册
                }
            }

            @Override
            public void OnClickDetele(int position) {
                // Removing an image frees a slot, and notifiPic re-adds the add tile if needed;
                // for example, deleting one of five images leaves four images plus the tile.
                mPartnerImageUrls.remove(position);
                notifiPic();
            }
        });
    }

    void notifiPic() {
        GlideUtils.init(this);
        // The tile shows only below five entries, matching the selector's limit of five; its
        // presence is checked on the list's string form.
        if (mPartnerImageUrls.size() < 5) {
            if (!mPartnerImageUrls.toString().contains("addEbeiImage")) {
                mPartnerImageUrls.add("addEbeiImage");
            }
        }
        if (mPartnerImageUrls != null && mPartnerImageUrls.size() != 0) {
            imageCustomerAdapter.setData(mPartnerImageUrls);
        }
    }


    @Override
    @OnClick({R.id.iv_back, R.id.tv_rntryofbad, R.id.lin_clearing, R.id.lin_commit, R.id.lin_collection_days})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rntryofbad:
                // The dialog opens with the current bad-debt value.
                ContractEntryOfBadDialog contractEntryOfBadDialog = new ContractEntryOfBadDialog(this, baddebt);
                contractEntryOfBadDialog.setMessageListener(new ContractEntryOfBadDialog.OnclickMessageSystem() {
                    @Override
                    public void OnClickCancel() {
                        contractEntryOfBadDialog.dismiss();
                    }

                    @Override
                    public void OnClickCommit() {
                        baddebt = contractEntryOfBadDialog.getEditView();
                        // The shown bad debt updates before the server replies, and it keeps the
                        // new value even if the request fails.
                        tvBadDebt.setText(baddebt);
                        // This request carries only the year, contract, receivable and bad-debt
                        // fields, not the receipt fields that save() sends.
                        ReceiptSaveBo bo = new ReceiptSaveBo();
                        bo.setContractYear(year);
                        bo.setContractId(contractId);
                        bo.setBadDebtAmount(baddebt);
                        bo.setReceivableId(receivableId);
                        RetrofitManager.getDefault().requestContractSaveOrUpdate(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<BaseResultBean>() {
                            @Override
                            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                if (response != null && response.body() != null) {
                                    if (response.body().getCode() != 200) {
                                        PromptUtils.showToast(response.body().getMessage(), 1000);
                                    } else {
                                        // On a non-200 code the dialog stays open so the value can
                                        // be changed.
                                        contractEntryOfBadDialog.dismiss();
                                        PromptUtils.showToast(response.body().getMessage(), 1000);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                ToastMessageUtil.failMessage(t);
                            }
                        });
                    }
                });
                contractEntryOfBadDialog.show();
                break;
            case R.id.lin_clearing:
                showPickerOnlyOneView();
                break;
            case R.id.lin_collection_days:
                // Hides the keyboard so it doesn't cover the picker.
                InputUtil.hideInput(this);
                pvTime.show(tvCollectionDays);
                break;
            case R.id.lin_commit:
                if (Utils.isFastClick()) {
                    // Both lists are reset so a repeated submit doesn't count uploads from an
                    // earlier attempt.
                    mUploadImageUrls.clear();
                    mDoorHeadImages.clear();
                    for (String s : mPartnerImageUrls) {
                        if (!s.contains("addEbeiImage")) {
                            // Entries that already hold an http or https URL are skipped; only
                            // local paths are uploaded.
                            if (!s.contains("http:") && !s.contains("https:")) {
                                mUploadImageUrls.add(s);
                            }
                        }
                    }
                    if (mUploadImageUrls.size() > 0) {
                        for (String s : mUploadImageUrls) {
                            // The key takes the current millisecond time and the file's position as its suffix.
                            String netKey = "userImage/ebei_app/Android" + System.currentTimeMillis() + "_" + mUploadImageUrls.indexOf(s);
                            // A listener is set before each upload call; each success appends its
                            // URL, and the check below runs save() once every local file has
                            // returned or five have.
                            AliyunUploadFile.setAliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                                @Override
                                public void UploadSuccess(String netName, String netUrl) {
                                    mDoorHeadImages.add(netUrl);
                                    System.out.println(mDoorHeadImages.toString() + "------");
                                    // Example: with three local images, save() runs on the third
                                    // success; if any upload fails, this count is never reached
                                    // and save() is not called.
                                    if (mUploadImageUrls.size() == mDoorHeadImages.size() || mDoorHeadImages.size() == 5) {
                                        save();
                                    }
                                }

                                @Override
                                public void Uploaddefeated(String netName) {
                                    PromptUtils.showToast("图片上传出错", 1000);
                                }
                            });
                            // Uploads the local file at s under netKey, with credentials and
                            // bucket settings taken from Config.
                            AliyunUploadFile.UploadFile(this, Config.ACCESSKEYID, Config.SECRETKEYID, Config.SECURITYTOKEN, Config.ENDPOINT, Config.BUCKETNAME, netKey, s);
                        }
                    } else {
                        // No local images to upload, so the save goes out at once with
                        // mDoorHeadImages left empty.
                        save();
                    }
                }
                break;
        }
    }

    private void save() {
        String s = etReceivableAmount.getText().toString();
        // The receipt amount and the receipt date are required; if either is missing, the save
        // stops with a prompt.
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(tvCollectionDays.getText().toString())) {
            PromptUtils.showToast("请填写必填项", 1000);
            return;
        }
        ReceiptSaveBo bo = new ReceiptSaveBo();
        bo.setContractYear(year);
        // The receivable amount is taken from the displayed text, which is the stripped form set
        // by getValueText.
        bo.setReceivableAmount(tvReceivable.getText().toString());
        bo.setContractId(contractId);
        bo.setSettlementMethod(settlementMethod);
        bo.setReceiptAmount(s);
        bo.setReceiptTime(tvCollectionDays.getText().toString());
        bo.setRemark(etRemart.getText().toString());
        // Only URLs from this submit's uploads are sent as vouchers.
        bo.setSettlementVouchers(mDoorHeadImages);
        bo.setReceivableId(receivableId);
        bo.setBadDebtAmount(baddebt);
        RetrofitManager.getDefault().requestContractSaveOrUpdate(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<BaseResultBean>() {
            @Override
            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    } else {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                        // The screen closes only on code 200; any other code just shows the
                        // server's message.
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    private void initSpinner() {
        // Spinner items come straight from listYear, so each position maps one-to-one to
        // contentDTOList.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_spinner_select, listYear);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setPrompt("年份选择");
        spinner.setAdapter(adapter);
        // Starts at the first year; the listener below fills year, receivableId and the figures
        // for the selected entry.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new ContractSoftWareActivity.MySelectedListener());
    }

    /**
     * 下拉菜单选中
     */
    class MySelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                   long arg3) {
            getValueText(arg2);
            // Both lookups use the same position, which relies on listYear and contentDTOList
            // sharing their order.
            year = listYear.get(arg2);
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    private void getValueText(int position) {
        // Copies one entry's values into the figure views and into receivableId, which later
        // requests send.
        ContractReceivavableList.ContentDTO receivables = contentDTOList.get(position);
        receivableId = receivables.getReceivableId();
        tvReceivableDate.setText(DateUtils.getDateToStringyyMMdd(receivables.getExpectReceivableTime()));
        // A null amount shows as "0"; other amounts drop trailing zeros in plain notation, so
        // 1500.00 becomes "1500" and 12.50 becomes "12.5".
        tvReceivable.setText(receivables.getReceivableAmount() == null ? "0" : receivables.getReceivableAmount().stripTrailingZeros().toPlainString());
        tvWelcome.setText(receivables.getPaddingReceiptAmount() == null ? "0" : receivables.getPaddingReceiptAmount().stripTrailingZeros().toPlainString());
        tvRefunded.setText(receivables.getReceiptAmount() == null ? "0" : receivables.getReceiptAmount().stripTrailingZeros().toPlainString());
        tvBadDebt.setText(receivables.getBadDebtAmount() == null ? "0" : receivables.getBadDebtAmount().stripTrailingZeros().toPlainString());
    }

    private void showPickerOnlyOneView() {
        // The options are rebuilt each time the picker opens, so the list never holds duplicates.
        optionsOnlyItems.clear();
        optionsOnlyItems.add("现金");
        optionsOnlyItems.add("电汇");
        optionsOnlyItems.add("网银");
        optionsOnlyItems.add("其他");
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvClearing.setText(optionsOnlyItems.get(options1));
                // Stored 1-based: the first option gives 1, the second gives 2, and so on up to 4.
                settlementMethod = options1 + 1;
            }
        })
                .setTitleText("结算方式")
                .setLineSpacingMultiplier(2.4f)
                .setDividerColor(getColor(R.color.view_color2))
                .setTextColorCenter(getColor(R.color.button_end))
                .setContentTextSize(16)
                .build();

        //设置选择的数据
        pvOptions.setPicker(optionsOnlyItems);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data means the selector returned no result, so the add tile that was removed before
        // opening is restored.
        if (data == null) {
            if (requestCode == REQUEST_CODE) {
                notifiPic();
            }
        } else {
            if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
                // 获取返回的图片列表
                mPartnerImageUrls = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                notifiPic();

            }
        }
    }
}
