/*
 * Lets the user choose or type a server base address and saves it in shared preferences under
 * ip_config. onCreate fills the field with the saved address, initView offers preset addresses in
 * a grid that copy into the field, and the commit button checks, stores and closes. After storing,
 * it sets RetrofitManager.SERVICE to null.
 */
package com.calretro.cloud.activity;

import android.content.Context;
import android.content.Intent;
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
import com.calretro.cloud.adapter.IpConfigAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.cloud.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;

public class IpconfigActivity extends BaseActivity {
    @BindView(R.id.tv_delivery_num)
    TextView tvDeliveryNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.rv_ip)
    RecyclerView rvIp;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    Unbinder unbinder;
    /**
     * Opens this screen from any context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, IpconfigActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activity_ipconfig);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("配置ip");
        // An empty saved address leaves the field blank.
        String ip=SharedUtils.getipconfig();
        if (!TextUtils.isEmpty(ip)){
            etNum.setText(ip);
        }
        initView();
    }
    public static String FORMAL_API_HOST = "http://vwork.corp.example";
    public static String FORMAL_API_HOST1 = "https://pre-vwork.corp-cloud.example";
    public static String FORMAL_API_HOST2 = "http://dev-vwork.corp.example";
    public static String FORMAL_API_HOST3 = "http://spd.corp.example";
    public static String FORMAL_API_HOST4 = "http://dev-df.corp.example";
    private void initView() {
        final List<String> mList=new ArrayList<>();
        /***发布环境*/
         mList.add("https://erp.corp-cloud.example/");
        /***预发布环境*/
         mList.add("https://pre-erp.corp-cloud.example/");
         mList.add("http://192.168.3.145:9003/");
         mList.add("http://192.168.3.129:9003/");
         mList.add("http://10.8.7.160:9333/");
        IpConfigAdapter adapter =new IpConfigAdapter(mList,this);
        // The grid has two columns per row.
        RecyclerUtil.getRecyclerGrid(rvIp,2,this).setAdapter(adapter);
        adapter.setMessageListener(new IpConfigAdapter.OnclickMessageSystem() {
            @Override
            public void OnClick(int position) {
                // A preset only fills the text field; nothing is stored until the commit button.
                etNum.setText(mList.get(position));
            }
        });
    }

    @Override
    @OnClick({R.id.tv_commit, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            //获取地址
            case R.id.tv_commit:
                String address=etNum.getText().toString();
                if (address.contains("http://")|address.contains("https://")){
                    // commit writes synchronously, so the new address is already stored when
                    // SERVICE is cleared below.
                    StorageUtils.getSharedPreferences().edit().putString("ip_config", address).commit();
                    PromptUtils.showToast("配置成功",1000);
                    // finish only schedules the close, so the line after it still runs.
                    finish();
                    RetrofitManager.SERVICE=null;
                }else {
                    PromptUtils.showToast("地址规格不正确",1000);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because unbind throws if the binding was already cleared, and unbinder is null
        // if binding never ran.
        if (unbinder!=null){
            unbinder.unbind();
        }
    }
}
