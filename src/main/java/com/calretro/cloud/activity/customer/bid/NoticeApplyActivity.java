/*
 * Builds a tender application form: onCreate reads the noticeId, applyId and resubmission extras,
 * wires the attachment list and calls addData to prefill the notice, supplier and contact fields
 * from requestApplyInfo. Picking a file through lin_accessory comes back in onActivityResult,
 * which uploads it with AliyunUploadFile and, on success, appends an entry to fileList. tv_commit
 * checks the contact and phone before submit sends the ids, contact fields, remark, supplier name,
 * user id, resubmission flag and attachments as JSON. fileList is shared by the adapter, the
 * delete and preview clicks, the upload callback and the submit body.
 */
package com.calretro.cloud.activity.customer.bid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.bid.NoticeAttachmentListAdapter;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.bid.ApplyInfoVo;
import com.calretro.cloud.model.bid.BidBo;
import com.calretro.cloud.model.bid.SaveNoticeBo;
import com.calretro.cloud.utils.AliyunUploadFile;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.GetFilePathFromUri;
import com.calretro.cloud.utils.PhoneUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.ToastMessageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 公告报名: the supplier's application to a tender notice, or its resubmission after a
 * rejection (extras noticeId, applyId, resubmission).
 */
public class NoticeApplyActivity extends BaseActivity {
    /**
     * Request code that matches the file picker's result back to this screen in onActivityResult.
     */
    private static final int FILE_CODE = 10;
    @BindView(R.id.tv_notice_name)
    TextView tvNoticeName;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.et_linkman_name)
    EditText etLinkmanName;
    @BindView(R.id.et_linkman_phone)
    EditText etLinkmanPhone;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;
    Unbinder unbinder;
    String noticeId;
    String applyId;
    /**
     * Picks the title between 重新报名 and 报名 and is sent with the submission.
     */
    boolean resubmission;
    /**
     * Attachments uploaded so far; the same list object is shown by the adapter and serialized by
     * submit, so additions and removals appear in both.
     */
    List<SaveNoticeBo.FileListDTO> fileList = new ArrayList<>();
    NoticeAttachmentListAdapter noticeAttachmentListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_notice_apply_submit);
        unbinder = ButterKnife.bind(this);
        noticeId = getIntent().getStringExtra("noticeId");
        applyId = getIntent().getStringExtra("applyId");
        resubmission = getIntent().getBooleanExtra("resubmission", false);
        setTitle(resubmission ? "重新报名" : "报名");
        noticeAttachmentListAdapter = new NoticeAttachmentListAdapter(R.layout.item_notice_attachment_recycler, fileList, this);
        RecyclerUtil.getRecyclerVertical(rvAttachment, this).setAdapter(noticeAttachmentListAdapter);
        noticeAttachmentListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Removing then calling setNewData with the same list refreshes the rows so positions
            // stay in step with fileList.
            if (view.getId() == R.id.iv_file_delete) {
                fileList.remove(position);
                noticeAttachmentListAdapter.setNewData(fileList);
            } else if (view.getId() == R.id.tv_attachment_preview) {
                // Hands the stored file URL to whichever app handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fileList.get(position).getFileUrl())));
            }
        });
        addData();
    }

    /**
     * Prefills the supplier, contact and phone from the applicant's organisation and account.
     */
    private void addData() {
        BidBo bidBo = new BidBo();
        bidBo.setNoticeId(noticeId);
        // applyId is set only when present, so a first application sends just the notice id.
        if (!TextUtils.isEmpty(applyId))
            bidBo.setApplyId(applyId);
        RetrofitManager.getDefault().requestApplyInfo(BeanToJsonUtil.toJson(bidBo)).enqueue(new Callback<ApplyInfoVo>() {
            @Override
            public void onResponse(Call<ApplyInfoVo> call, Response<ApplyInfoVo> response) {
                if (response.body() == null) {
                    PromptUtils.showToast("系统异常,请稍后重试~", 1000);
                } else if (response.body().getCode() != 200) {
                    PromptUtils.showToast(response.body().getMessage(), 1000);
                } else {
                    // The views are null after onDestroy unbinds them, so a late reply leaves the
                    // form alone.
                    if (tvNoticeName == null) return;
                    ApplyInfoVo.ContentDTO content = response.body().getContent();
                    tvNoticeName.setText(content.getNoticeName());
                    tvSupplierName.setText(content.getOrgName());
                    etLinkmanName.setText(content.getUserRealName());
                    etLinkmanPhone.setText(content.getUserMobile());
                }
            }

            @Override
            public void onFailure(Call<ApplyInfoVo> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    @Override
    @OnClick({R.id.lin_accessory, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_accessory:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Any MIME type is accepted; CATEGORY_OPENABLE limits the picker to content that
                // can be opened as a stream.
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, FILE_CODE);
                break;
            case R.id.tv_commit:
                String contacts = etLinkmanName.getText().toString().trim();
                String phone = etLinkmanPhone.getText().toString().trim();
                // Contact must be non-empty and the phone must pass PhoneUtils.checkPhone; only
                // when both hold is the request sent.
                if (TextUtils.isEmpty(contacts)) {
                    PromptUtils.showToast("请填写联系人", 1000);
                } else if (!PhoneUtils.checkPhone(phone)) {
                    PromptUtils.showToast("请填写正确的联系电话", 1000);
                } else {
                    submit(contacts, phone);
                }
                break;
        }
    }

    private void submit(String contacts, String phone) {
        SaveNoticeBo saveNoticeBo = new SaveNoticeBo();
        saveNoticeBo.setApplyId(applyId);
        saveNoticeBo.setNoticeId(noticeId);
        saveNoticeBo.setContacts(contacts);
        saveNoticeBo.setPhone(phone);
        saveNoticeBo.setRemark(etRemark.getText().toString());
        // The supplier name is read from the label that addData filled, not from a stored field.
        saveNoticeBo.setSupplierName(tvSupplierName.getText().toString());
        saveNoticeBo.setUserId(SharedUtils.getUserId());
        saveNoticeBo.setResubmission(resubmission);
        saveNoticeBo.setFileList(fileList);
        RetrofitManager.getDefault().requestApplySubmit(BeanToJsonUtil.toJson(saveNoticeBo)).enqueue(new Callback<BaseResultBean>() {
            @Override
            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                ToastMessageUtil.successMessage(response, true, NoticeApplyActivity.this);
            }

            @Override
            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a result with no intent.
        if (requestCode != FILE_CODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        String path = GetFilePathFromUri.getFileAbsolutePath(this, data.getData());
        // A null path stops here with a prompt and nothing is uploaded.
        if (path == null) {
            PromptUtils.showToast("文件读取失败", 1000);
            return;
        }
        File file = new File(path);
        // The listener is registered before UploadFile starts so the success or failure callback
        // has a receiver.
        AliyunUploadFile.setAliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
            @Override
            public void UploadSuccess(String localPath, String url) {
                SaveNoticeBo.FileListDTO dto = new SaveNoticeBo.FileListDTO();
                dto.setFileName(file.getName());
                // Size in whole kilobytes by integer division: 2,560,000 bytes gives 2500KB, and a
                // 900-byte file gives 0KB.
                dto.setFileSize(file.length() / 1024 + "KB");
                dto.setFileUrl(url);
                // The same URL is stored as fileUrl, which the preview click opens, and as
                // realUrl.
                dto.setRealUrl(url);
                fileList.add(dto);
                noticeAttachmentListAdapter.setNewData(fileList);
            }

            @Override
            public void Uploaddefeated(String message) {
                PromptUtils.showToast("附件上传出错", 1000);
            }
        });
        // Credentials, endpoint and bucket come from Config; the object key puts the current
        // millis in the folder, e.g. tender/ebei_app/Android123/report.pdf, so two uploads with
        // the same file name get different keys.
        AliyunUploadFile.UploadFile(this, Config.ACCESSKEYID, Config.SECRETKEYID, Config.SECURITYTOKEN,
                Config.ENDPOINT, Config.BUCKETNAME, "tender/ebei_app/Android" + System.currentTimeMillis() + "/" + file.getName(), path);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the views, which the addData callback checks for a late reply.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
