/*
 * Shows and edits the signed-in user's profile: avatar, phone, real name, gender and current
 * organization. Each onResume calls addData, which fetches the profile, fills the views and keeps
 * contentDTO, gender and belongsOrgInfoListDTO for the click handlers. Taps go through onClick,
 * which either opens another screen or shows a shared BottomDialog whose choice triggers a server
 * call; a successful gender change reloads the profile through addData. An avatar change runs from
 * the image picker into onActivityResult, then an upload, then a server call carrying the upload
 * key. Every reply is checked the same way: missing body first, then the authorization check, then
 * code 200.
 */
package com.calretro.cloud.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.infomation.ModifyNameActivity;
import com.calretro.cloud.activity.infomation.ModifyPhoneActivity;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.dialog.BottomDialog;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseResultBean;
import com.calretro.cloud.model.ChangeOrgBean;
import com.calretro.cloud.model.UpdateUserHeadBO;
import com.calretro.cloud.model.UpdateUserInfoBo;
import com.calretro.cloud.model.UserPersonBo;
import com.calretro.cloud.model.UserPersonVo;
import com.calretro.cloud.utils.ActivityUtils;
import com.calretro.cloud.utils.AliyunUploadFile;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.GlideUtils;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.StorageUtils;
import com.calretro.cloud.utils.ToastMessageUtil;
import com.calretro.cloud.utils.UnauthorizedManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoActivity extends BaseActivity {
    @BindView(R.id.iv_info_head)
    ImageView ivInfoHead;
    @BindView(R.id.tv_info_phone)
    TextView tvInfoPhone;
    @BindView(R.id.tv_info_name)
    TextView tvInfoName;
    @BindView(R.id.tv_info_sex)
    TextView tvInfoSex;
    @BindView(R.id.tv_info_organization)
    TextView tvInfoOrganization;
    @BindView(R.id.tv_user_head)
    TextView tvUserHead;
    /**
     * One BottomDialog is created lazily and reused for the avatar, gender and organization
     * sheets; dialog holds whatever it last returned so onClick can dismiss it.
     */
    BottomDialog bottomDialog;
    String picUrl;
    Dialog dialog;
    /**
     * Stays null until the first successful profile load; the gender sheet ignores a choice while
     * it is null.
     */
    UserPersonVo.ContentDTO contentDTO;
    /**
     * Organizations in the same order the organization sheet lists them, so a sheet position
     * indexes straight into this list; null until addData succeeds.
     */
    List<UserPersonVo.ContentDTO.BelongsOrgInfoListDTO>belongsOrgInfoListDTO;
    /**
     * Ties the image picker started from the avatar sheet to onActivityResult; results with any
     * other request code are ignored there.
     */
    private static final int REQUEST_CODE = 1111;
    /**
     * Gender code from the last load: 0 is shown as female, 1 as male, anything else as unknown;
     * it is 0 until a load succeeds.
     */
    int gender;
    Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_info);
        // The title bar and content layout must be set before binding, because the binding looks
        // its views up in the window's decor view and throws on any that are missing.
        unbinder = ButterKnife.bind(this);
        setTitle("个人中心");
    }
    @Override
    @OnClick({R.id.lin_info_head,R.id.lin_info_phone,R.id.lin_info_name,R.id.lin_info_sex,R.id.lin_info_organization,R.id.iv_back})
    public void onClick(View v) {
        // A sheet still showing from an earlier tap is dismissed first, so two sheets never stack.
        if (dialog!=null){
            if (dialog.isShowing()){
                dialog.dismiss();
            }
        }
        switch (v.getId()) {
            case R.id.lin_info_head:
                List<String> list = new ArrayList<>();
                list.add("拍照");
                list.add("从相册选择");
                if (bottomDialog == null) {
                    bottomDialog = new BottomDialog();
                }
                dialog = bottomDialog.showDialog(list, InfoActivity.this,"","更换头像");
                // The listener is set after each showDialog call, so the choice is handled by the
                // code for the sheet just opened; positions 0 and 1 match take photo and choose
                // from album.
                bottomDialog.setMessageListener(new BottomDialog.OnclickMessageSystem() {
                    @Override
                    public void OnClick(List<String> mlist, int position) {
                        switch (position) {
                            case 0:
                                // Both branches ask for cropping and use the same REQUEST_CODE, so
                                // onActivityResult handles camera and album results alike.
                                ImageSelector.builder()
                                        .onlyTakePhoto(true) // 仅拍照，不打开相册
                                        .setCrop(true)
                                        .start(InfoActivity.this, REQUEST_CODE);
                                break;
                            case 1:
                                ImageSelector.builder()
                                        .useCamera(true)// 设置是否使用拍照
                                        .setCrop(true)
                                        .setSingle(true)  //设置是否单选
                                        .canPreview(false) //是否可以预览图片
                                        .start(InfoActivity.this, REQUEST_CODE);
                                break;
                        }
                    }});
                break;
            case R.id.lin_info_phone:
                ActivityUtils.showActivity(this,ModifyPhoneActivity.class);
                break;
            case R.id.lin_info_name:
                // The name screen receives the gender code from the last load; if no load has
                // succeeded yet this is still 0.
                Bundle bundle=new Bundle();
                bundle.putInt("gender",gender);
                ActivityUtils.showActivity(this,ModifyNameActivity.class,bundle);
                break;
            case R.id.lin_info_sex:
                List<String> list1 = new ArrayList<>();
                // Female is added first and male second so the sheet position equals the gender
                // code addData reads: 0 female, 1 male.
                list1.add("女");
                list1.add("男");
                if (bottomDialog == null) {
                    bottomDialog = new BottomDialog();
                }
                dialog = bottomDialog.showDialog(list1, InfoActivity.this,tvInfoSex.getText().toString(),"");
                bottomDialog.setMessageListener(new BottomDialog.OnclickMessageSystem() {
                    @Override
                    public void OnClick(List<String> mlist, int position) {
                        // Without a loaded profile there is no real name to resend, so the choice
                        // is dropped and the label left as it was.
                        if (contentDTO==null){
                            return;
                        }
                        switch (position) {
                            case 0:
                                tvInfoSex.setText("女");
                                break;
                            case 1:
                                tvInfoSex.setText("男");
                                break;
                        }
                        // The label changes at once, before the server replies; the position is
                        // sent as the gender code with the unchanged real name, so choosing male
                        // sends gender 1, and on success the reload rewrites the label from the
                        // server's value.
                        UpdateDetail(contentDTO.getRealName(),position);
                    }});
                break;
            case R.id.lin_info_organization:
                // Before the first successful load there is no list, so the tap does nothing.
                if (belongsOrgInfoListDTO==null){
                    break;
                }
                List<String> list2 = new ArrayList<>();
                for(UserPersonVo.ContentDTO.BelongsOrgInfoListDTO dto:belongsOrgInfoListDTO){
                    list2.add(dto.getOrgName());
                }
                if (bottomDialog == null) {
                    bottomDialog = new BottomDialog();
                }
                // The sheet lists the names built above in the order of belongsOrgInfoListDTO and
                // is given the organization name read from shared settings.
                dialog = bottomDialog.showDialog(list2, InfoActivity.this, SharedUtils.getOrgName(),"");
                bottomDialog.setMessageListener(new BottomDialog.OnclickMessageSystem() {
                    @Override
                    public void OnClick(List<String> mlist, int position) {
                        // The label and the stored organization change only after a 200 reply.
                        String orgId=belongsOrgInfoListDTO.get(position).getOrgId();
                        RetrofitManager.getDefault().requestUpdateOrgname(Config.MENUCATEGORY,Config.SYSTEMCATEGORY,Config.CHANNELREQUESETTYPE,orgId).enqueue(new Callback<ChangeOrgBean>() {
                            @Override
                            public void onResponse(Call<ChangeOrgBean> call, Response<ChangeOrgBean> response) {
                                if (response.body()==null){
                                    PromptUtils.showToast("系统异常,请稍后重试~",1000);
                                    return;
                                }
                                UnauthorizedManager.unauthorizedoverdue(InfoActivity.this,response.body().getCode());
                                if (response.body().getCode()!=200){
                                    PromptUtils.showToast(response.body().getMessage(),1000);
                                }else {
                                    ChangeOrgBean.Content content=response.body().getContent();
                                    // Checked for null because the reply may arrive after
                                    // onDestroy has unbound the views.
                                    if (tvInfoOrganization!=null){
                                        tvInfoOrganization.setText(content.getOrgName());
                                    }
                                    // Both keys are written with commit, which saves synchronously
                                    // before the next line runs.
                                    StorageUtils.getSharedPreferences().edit().putString("org_id", content.getOrgId()).commit();
                                    StorageUtils.getSharedPreferences().edit().putString("org_name", content.getOrgName()).commit();
                                }
                            }

                            @Override
                            public void onFailure(Call<ChangeOrgBean> call, Throwable t) {
                                ToastMessageUtil.failMessage(t);
                            }
                        });
                    }});
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlideUtils.init(this);
        // Reloading on every resume also refreshes the page when the phone or name screens return.
        addData();
    }

    /**
     * Fetches the profile and fills the page; on success it replaces contentDTO, gender and
     * belongsOrgInfoListDTO, which the click handlers read, while failures and non-200 replies
     * only toast and keep the previous values.
     */
    private void addData() {
        final UserPersonBo bo=new UserPersonBo(Config.MENUCATEGORY,Config.SYSTEMCATEGORY,Config.CHANNELREQUESETTYPE);
        RetrofitManager.getDefault().requestUserPerson(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<UserPersonVo>() {
            @Override
            public void onResponse(Call<UserPersonVo> call, Response<UserPersonVo> response) {
                if (response.body()==null){
                    PromptUtils.showToast("系统异常,请稍后重试~",1000);
                    return;
                }
                // The authorization check runs on every parsed reply, whatever its code, before
                // the code is compared with 200.
                UnauthorizedManager.unauthorizedoverdue(InfoActivity.this,response.body().getCode());
                if (response.body().getCode()!=200){
                    PromptUtils.showToast(response.body().getMessage(),1000);
                }else {
                    // tvUserHead is null once onDestroy has unbound the views, so a reply arriving
                    // after that stops here.
                    if (tvUserHead==null){
                        return;
                    }
                    contentDTO=response.body().getContent();
                    // Without an image URL a text badge takes the picture's place.
                    if (TextUtils.isEmpty(contentDTO.getImageUrl())){
                        tvUserHead.setVisibility(View.VISIBLE);
                        ivInfoHead.setVisibility(View.GONE);
                        // The badge shows the last two characters of the user name: for a
                        // four-character name length is 4 and substring(2, 4) keeps the last two;
                        // names of one or two characters are shown whole.
                        int length=contentDTO.getUserName().length();
                        if(length>2){
                            tvUserHead.setText(contentDTO.getUserName().substring(length-2,length));
                        }else {
                            tvUserHead.setText(contentDTO.getUserName());
                        }
                    }else {
                        GlideUtils.init(InfoActivity.this);
                        tvUserHead.setVisibility(View.GONE);
                        ivInfoHead.setVisibility(View.VISIBLE);
                        GlideUtils.loadDefaultCorners(ivInfoHead,contentDTO.getImageUrl());
                    }
                    tvInfoName.setText(contentDTO.getRealName());
                    gender=contentDTO.getGender();
                    if (gender==0){
                        tvInfoSex.setText("女");
                    }else if (gender==1){
                        tvInfoSex.setText("男");
                    }else {
                        tvInfoSex.setText("不详");
                    }
                    tvInfoPhone.setText(contentDTO.getMobile());
                    // The organization label comes from shared settings, not from this reply.
                    tvInfoOrganization.setText(SharedUtils.getOrgName());
                    belongsOrgInfoListDTO=contentDTO.getBelongsOrgInfoList();
                }
            }

            @Override
            public void onFailure(Call<UserPersonVo> call, Throwable t) {
                ToastMessageUtil.failMessage(t);
            }
        });
    }
    /***更新数据*/
    void UpdateDetail(String realname, int gender){
        UpdateUserInfoBo updateUserInfoBo=new UpdateUserInfoBo(Config.MENUCATEGORY,Config.SYSTEMCATEGORY,Config.CHANNELREQUESETTYPE,realname,gender);
        RetrofitManager.getDefault().requestUpdateDetail(BeanToJsonUtil.toJson(updateUserInfoBo)).enqueue(new Callback<BaseResultBean>() {
            @Override
            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                if (response.body()==null){
                    PromptUtils.showToast("系统异常,请稍后重试~",1000);
                    return;
                }
                UnauthorizedManager.unauthorizedoverdue(InfoActivity.this,response.body().getCode());
                if (response.body().getCode()!=200){
                    PromptUtils.showToast(response.body().getMessage(),1000);
                }else {
                    PromptUtils.showToast("修改成功",1000);
                    addData();
                }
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
        // Only results for REQUEST_CODE that carry data are handled.
        if (requestCode==REQUEST_CODE){
        if (data != null) {
            final List<String> mlist = data.getStringArrayListExtra("select_result");
            // The object name ends in the current time in milliseconds, so each upload gets its
            // own key.
            String objectName="userImage/ebei_app/Android"+System.currentTimeMillis();
            // The chosen file is shown at once as a circle, before any upload finishes.
            GlideUtils.loadCircleTransForm(ivInfoHead, mlist.get(0));
            if (mlist.size() == 1) {
                // The callbacks are registered before UploadFile starts so its result has a
                // handler.
                AliyunUploadFile.setAliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                    @Override
                    public void UploadSuccess(String pictureurl, String key) {
                        // The storage key from the upload, not the picture URL, is what the server
                        // receives as the new head.
                        UpdateUserHeadBO bo=new UpdateUserHeadBO(Config.MENUCATEGORY,Config.SYSTEMCATEGORY,Config.CHANNELREQUESETTYPE,key);
                        RetrofitManager.getDefault().requestUpdateUserHead(BeanToJsonUtil.toJson(bo)).enqueue(new Callback<BaseResultBean>() {
                            @Override
                            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                                if (response.body()==null){
                                    PromptUtils.showToast("系统异常,请稍后重试~",1000);
                                    return;
                                }
                                UnauthorizedManager.unauthorizedoverdue(InfoActivity.this,response.body().getCode());
                                if (response.body().getCode()!=200){
                                    PromptUtils.showToast(response.body().getMessage(),1000);
                                }else {
                                    // Only after the server accepts the key is the avatar redrawn
                                    // from the uploaded picture's URL.
                                    GlideUtils.loadCircleTransForm(ivInfoHead, pictureurl);
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                                ToastMessageUtil.failMessage(t);
                            }
                        });
                    }

                    @Override
                    public void Uploaddefeated(String errorCode) {
                        PromptUtils.showToast("上传出错", 1000);
                    }
                });
                AliyunUploadFile.UploadFile(this, Config.ACCESSKEYID, Config.SECRETKEYID, Config.SECURITYTOKEN,
                        Config.ENDPOINT, Config.BUCKETNAME, objectName, mlist.get(0));
            }
        }
    }
}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind clears the bound views and click listeners and throws if run twice, so it runs
        // only when a binding exists.
        if (unbinder!=null){
            unbinder.unbind();
        }
    }


}
