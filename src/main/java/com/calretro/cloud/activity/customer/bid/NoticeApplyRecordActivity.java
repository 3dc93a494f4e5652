/*
 * Shows the application records of one notice, whose id arrives as the noticeId intent extra. One
 * request fetches the notice name and its record list, and the reply fills a header and a vertical
 * list. The adapter is created empty in initView and receives the server list when the reply
 * comes, so initView must run before addData. There is no paging or refresh.
 */
package com.calretro.cloud.activity.customer.bid;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calretro.cloud.BaseActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.adapter.bid.NoticeApplyRecordListAdapter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.bid.BidBo;
import com.calretro.cloud.model.bid.NoticeApplyListVo;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.RecyclerUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeApplyRecordActivity extends BaseActivity {
    @BindView(R.id.tv_notice_name)
    TextView tvNoticeName;
    @BindView(R.id.rv_apply_record)
    RecyclerView rvApplyRecord;
    Unbinder unbinder;
    NoticeApplyRecordListAdapter noticeApplyRecordListAdapter;
    List<NoticeApplyListVo.ContentDTO.ApplyListListDTO> dataDTOListAll  = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_top_main);
        setContent(R.layout.activty_notice_apply_record);
        setTitle("报名记录");
        // Bound before initView, which needs rvApplyRecord.
        unbinder = ButterKnife.bind(this);
        initView();
        addData();
    }

    private void addData() {
        BidBo bo=new BidBo();
        // The id comes from the launching intent; if the extra is absent, the request carries a
        // null id.
        bo.setNoticeId(getIntent().getStringExtra("noticeId"));
        RetrofitManager.getDefault().requestNoticeApplyList(BeanToJsonUtil.toJson(bo))
                .enqueue(new Callback<NoticeApplyListVo>() {
            @Override
            public void onResponse(Call<NoticeApplyListVo> call, Response<NoticeApplyListVo> response) {
                if (response.body() != null) {
                    // A code other than 200 only shows the server's message; the header and list
                    // stay as they were.
                    if (response.body().getCode() != 200) {
                        PromptUtils.showToast(response.body().getMessage(), 1000);
                    } else {
                        String noticeName = response.body().getContent().getNoticeName();
                        tvNoticeName.setText(noticeName);
                        // The field is pointed at the server's list, and the adapter is given that
                        // same list.
                        dataDTOListAll = response.body().getContent().getApplyListList();
                        noticeApplyRecordListAdapter.setNewData(dataDTOListAll);
                    }
                }
            }

            // Failures are not reported, and the screen keeps its empty list.
            @Override
            public void onFailure(Call<NoticeApplyListVo> call, Throwable t) {

            }
        });
    }

    private void initView() {
        noticeApplyRecordListAdapter = new NoticeApplyRecordListAdapter(R.layout.item_notice_apply_record_recycler, dataDTOListAll, NoticeApplyRecordActivity.this);
        RecyclerView recyclerView = RecyclerUtil.getRecyclerVertical(rvApplyRecord, NoticeApplyRecordActivity.this);
        recyclerView.setAdapter(noticeApplyRecordListAdapter);
    }
}
