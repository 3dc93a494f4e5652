/*
 * Renders the workflow approval cards of a list page, one WorkflowPageVo data item per
 * RecyclerView row. The list comes from the constructor or from setData, and setData also sets a
 * mode that only controls the top-right status image. onBindViewHolder first resets the optional
 * rows, then shows the rows that match the item's processType and fills the title, labels and
 * values. A tap on a card sends its position to the OnclickMessageSystem given to
 * setMessageListener, which is called without a null check, so it needs to be set before any card
 * is tapped.
 */
package com.calretro.cloud.adapter.workflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.workflow.WorkflowPageVo;
import com.calretro.cloud.utils.DateUtils;
import com.calretro.cloud.utils.DensityUtil;

import java.util.List;

public class WorkflowDisposeListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    List<WorkflowPageVo.ContentDTO.DataDTO> informBeanList;
    /**
     * Status mode set by setData: 1 hides the status image, 2 picks the image from processStatus
     * and 3 from taskStatus. Any other value leaves the status image as it was, including the
     * default 0 when only the constructor was used.
     */
    private int type;
    public WorkflowDisposeListAdapter(List<WorkflowPageVo.ContentDTO.DataDTO> informBeanList, Context context) {
        this.mContext = context;
        this.informBeanList = informBeanList;
    }

    /**
     * Replaces the list and the status mode together, then redraws every row. The list reference
     * is stored as given, so later changes to it only show after another notify.
     */
    public   void setData(List<WorkflowPageVo.ContentDTO.DataDTO> informBeanList,int type){
        this.informBeanList=informBeanList;
        this.type=type;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself, while the
        // parent still supplies the layout params of the root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_workflow_recycle, viewGroup, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RoomViewHolder roomViewHolder = (RoomViewHolder) holder;
        // Leaves the holder as it is when there is no data. getItemCount returns 0 for such a
        // list, so this path is normally not reached.
        if (informBeanList == null || informBeanList.size() <= 0) {
            return;
        }
        //第一项额外留出上边距
        if (position == 0) {
            // Every card gets 15dp side margins and a 10dp bottom margin, and only the first card
            // also gets 10dp on top. The list therefore starts 10dp below its edge, and each card
            // is kept apart from the next by its own 10dp bottom margin.
            LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.setMargins(DensityUtil.dpToPx2(mContext,15),DensityUtil.dpToPx2(mContext,10),DensityUtil.dpToPx2(mContext,15),DensityUtil.dpToPx2(mContext,10));
            roomViewHolder.mLinItem.setLayoutParams(linearParams);
        } else  {
            LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The top margin is set to 0 explicitly, so a view that was last bound at position 0
            // loses its extra top margin when it is reused further down.
            linearParams.setMargins(DensityUtil.dpToPx2(mContext,15),0,DensityUtil.dpToPx2(mContext,15),DensityUtil.dpToPx2(mContext,10));
            roomViewHolder.mLinItem.setLayoutParams(linearParams);
        }
        WorkflowPageVo.ContentDTO.DataDTO dataDTO = informBeanList.get(position);
        roomViewHolder.tvApproveOrgname.setText(dataDTO.getOrgName());
        // A null amount shows a single dash; otherwise the value's own toString is shown, with no
        // number formatting.
        roomViewHolder.tvApproveMoney.setText(dataDTO.getAmount()==null?"-":dataDTO.getAmount().toString());
        // The submitter line puts getSponsorName between two fixed text pieces; the same name is
        // then shortened for the short name label.
        roomViewHolder.tvApproveNameCommit.setText("由"+dataDTO.getSponsorName()+"提交");
        String name ="";
        // Keeps only the last two characters, so a four-character name ABCD becomes CD, while a
        // name of two characters or fewer is shown unchanged.
        if (dataDTO.getSponsorName().length()>2){
            name=dataDTO.getSponsorName().substring(dataDTO.getSponsorName().length()-2,dataDTO.getSponsorName().length());
        }else {
            name=dataDTO.getSponsorName();
        }

        roomViewHolder.tvApproveUsername.setText(name);
        // The submit time is formatted by DateUtils.getDateToStringyyMMddHHmm and followed by the
        // submit text; a null time shows two dashes instead.
        roomViewHolder.tvApproveCommitTime.setText(dataDTO.getSponsorTime()!=null?(DateUtils.getDateToStringyyMMddHHmm(dataDTO.getSponsorTime())+"提交"):"--");
        // Sets all four optional rows to GONE and the type icon to VISIBLE before the switch,
        // because a recycled holder may still carry the visibility of a card of another type. Each
        // case then turns on only the rows it fills.
        roomViewHolder.linFromto.setVisibility(View.GONE);
        roomViewHolder.linCount.setVisibility(View.GONE);
        roomViewHolder.linOrg.setVisibility(View.GONE);
        roomViewHolder.linMoney.setVisibility(View.GONE);
        roomViewHolder.ivApprove.setVisibility(View.VISIBLE);
        // Cases 32, 34, 36 and 37 all show the organisation and amount rows and differ only in
        // icon, title and the two label texts. Case 49 shows the from/to and count rows instead,
        // filled from the warehouse names and the transfer quantity.
        switch (dataDTO.getProcessType()){
            case 32://采购
                roomViewHolder.linOrg.setVisibility(View.VISIBLE);
                roomViewHolder.linMoney.setVisibility(View.VISIBLE);
                roomViewHolder.ivApprove.setImageResource(R.mipmap.ebei_approve_list_one);
                roomViewHolder.tvApproveTitle.setText("采购审批");
                roomViewHolder.tvApproveOrgnameKey.setText("供应商:");
                roomViewHolder.tvApprovMmoneyKey.setText("采购金额（含税）:");
                break;
            case 34://采退
                roomViewHolder.linOrg.setVisibility(View.VISIBLE);
                roomViewHolder.linMoney.setVisibility(View.VISIBLE);
                roomViewHolder.ivApprove.setImageResource(R.mipmap.ebei_approve_list_two);
                roomViewHolder.tvApproveTitle.setText("采退审批");
                roomViewHolder.tvApproveOrgnameKey.setText("供应商:");
                roomViewHolder.tvApprovMmoneyKey.setText("采退金额（含税):");
                break;
            case 36://销售
                roomViewHolder.linOrg.setVisibility(View.VISIBLE);
                roomViewHolder.linMoney.setVisibility(View.VISIBLE);
                roomViewHolder.ivApprove.setImageResource(R.mipmap.ebei_approve_list_three);
                roomViewHolder.tvApproveTitle.setText("销售审批");
                roomViewHolder.tvApproveOrgnameKey.setText("客户名称:");
                roomViewHolder.tvApprovMmoneyKey.setText("订单金额(含税):");
                break;
            case 37://销退
                roomViewHolder.linOrg.setVisibility(View.VISIBLE);
                roomViewHolder.linMoney.setVisibility(View.VISIBLE);
                roomViewHolder.ivApprove.setImageResource(R.mipmap.ebei_approve_list_four);
                roomViewHolder.tvApproveTitle.setText("销退审批");
                roomViewHolder.tvApproveOrgnameKey.setText("退货客户:");
                roomViewHolder.tvApprovMmoneyKey.setText("销退金额(含税):");
                break;
            case 49://库存调拨
                roomViewHolder.linFromto.setVisibility(View.VISIBLE);
                roomViewHolder.linCount.setVisibility(View.VISIBLE);
                roomViewHolder.ivApprove.setImageResource(R.mipmap.ebei_approve_list_five);
                roomViewHolder.tvApproveTitle.setText("库存调拨审批");
                roomViewHolder.tvApproveFromname.setText(dataDTO.getWarehouseOutName());
                roomViewHolder.tvApproveToname.setText(dataDTO.getWarehouseInName());
                // A null transfer quantity shows a single dash.
                roomViewHolder.tvApproveCount.setText(dataDTO.getTransferQty()!=null?dataDTO.getTransferQty().toString():"-");
                break;
            // For an unknown process type all optional rows stay hidden and the title is cleared.
            // INVISIBLE hides the icon but keeps its space in the layout.
            default:
                roomViewHolder.ivApprove.setVisibility(View.INVISIBLE);
                roomViewHolder.tvApproveTitle.setText("");
        }
        // The status image follows the adapter-wide mode from setData, not a field of the item.
        switch (type){
            case 1://右侧状态不显示
                roomViewHolder.ivStatus.setVisibility(View.GONE);
                break;
            case 2:
                // With no processStatus the image is hidden. Otherwise statuses 1 to 5 each pick
                // an image, and the view is made visible after the switch for any non-null status.
                if (dataDTO.getProcessStatus()==null){
                    roomViewHolder.ivStatus.setVisibility(View.GONE);
                }else {
                    switch (dataDTO.getProcessStatus()){
                        case 1:
                            //审批中
                            roomViewHolder.ivStatus.setImageResource(R.mipmap.ebei_approve_right_spz);
                            break;
                        case 2:
                            //审批通过
                            roomViewHolder.ivStatus.setImageResource(R.mipmap.ebei_approve_right_ytg);
                            break;
                        case 3:
                            //已支付
                            roomViewHolder.ivStatus.setImageResource(R.mipmap.ebei_approve_right_yzf);
                            break;
                        case 4:
                            //审批驳回
                            roomViewHolder.ivStatus.setImageResource(R.mipmap.ebei_approve_right_ybh);
                            break;
                        case 5:
                            //审批撤回
                            roomViewHolder.ivStatus.setImageResource(R.mipmap.ebei_approve_right_ych);
                            break;
                    }
                    roomViewHolder.ivStatus.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                // Mode 3 reads taskStatus and maps values 2 to 5. Status 2 uses the same image as
                // processStatus 1, and no taskStatus value uses the image for processStatus 3.
                if (dataDTO.getTaskStatus()==null){
                    roomViewHolder.ivStatus.setVisibility(View.GONE);
                }else {
                    switch (dataDTO.getTaskStatus()){
                        case 2:
                            roomViewHolder.ivStatus.setImageResource(R.mipmap.ebei_approve_right_spz);
                            break;
                        case 3:
                            //审批通过
                            roomViewHolder.ivStatus.setImageResource(R.mipmap.ebei_approve_right_ytg);
                            break;
                        case 4:
                            //审批驳回
                            roomViewHolder.ivStatus.setImageResource(R.mipmap.ebei_approve_right_ybh);
                            break;
                        case 5:
                            //审批撤回
                            roomViewHolder.ivStatus.setImageResource(R.mipmap.ebei_approve_right_ych);
                            break;
                    }
                    roomViewHolder.ivStatus.setVisibility(View.VISIBLE);
                }
                break;
        }
        // The badge is shown whenever sellType is non-null and hidden when it is null; values 1, 2
        // and 3 each set the badge text.
        if (dataDTO.getSellType()==null){
            roomViewHolder.tvApproveType.setVisibility(View.GONE);
        }else {
            roomViewHolder.tvApproveType.setVisibility(View.VISIBLE);
            switch (dataDTO.getSellType()){
                case 1:
                    roomViewHolder.tvApproveType.setText("普耗");
                    break;
                case 2:
                    roomViewHolder.tvApproveType.setText("寄售");
                    break;
                case 3:
                    roomViewHolder.tvApproveType.setText("跟台");
                    break;
            }
        }
        // Both branches set the urgent badge, so a recycled view always shows the urgent state of
        // the item it is bound to.
        if (dataDTO.isUrgent()){
            roomViewHolder.tvApproveIsjj.setVisibility(View.VISIBLE);

        }else {
            roomViewHolder.tvApproveIsjj.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind and captures this bind's position, which it
        // passes to onclickMessageSystem.
        roomViewHolder.mLinItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclickMessageSystem.OnClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, matching the guard in onBindViewHolder.
        return informBeanList != null ? informBeanList.size() : 0;
    }

    //自定义接口
    public interface OnclickMessageSystem {
        /**
         * Receives the adapter position of the tapped card.
         */
        void OnClick( int position);
    }

    OnclickMessageSystem onclickMessageSystem;
    public void setMessageListener( OnclickMessageSystem onclickMessageSystem) {
        this.onclickMessageSystem = onclickMessageSystem;
    }

    //内部viewHolder类
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        /**
         * The card root, whose margins are replaced on every bind and which receives the click
         * listener.
         */
        private RelativeLayout mLinItem;
        private ImageView ivApprove,ivStatus;//审批对应的图片  右上角图片
        private TextView tvApproveTitle,tvApproveType,tvApproveIsjj;//审批标题 销售类型 加急
        private TextView tvApproveOrgnameKey,tvApproveOrgname,tvApprovMmoneyKey,tvApproveMoney;//操作单位 操作金额
        private TextView tvApproveFromname,tvApproveToname,tvApproveCount;//来源 目的仓库 数量
        private TextView tvApproveUsername,tvApproveNameCommit,tvApproveCommitTime;//提交人 提交时间
        /**
         * Optional rows switched per process type: organisation and amount for cases 32 to 37,
         * from/to and count for case 49.
         */
        private LinearLayout linOrg,linMoney,linFromto,linCount;
        /**
         * Looks up every child view once per holder, so binding only writes to the stored
         * references.
         */
        public RoomViewHolder(View view) {
            super(view);
            mLinItem = view.findViewById(R.id.lin_item);
            ivApprove = view.findViewById(R.id.iv_approve);
            // The status image is the view with id tv_status.
            ivStatus = view.findViewById(R.id.tv_status);
            tvApproveTitle = view.findViewById(R.id.tv_approve_title);
            tvApproveType = view.findViewById(R.id.tv_approve_type);
            tvApproveIsjj = view.findViewById(R.id.tv_approve_isjj);
            tvApproveOrgnameKey = view.findViewById(R.id.tv_approve_orgname_key);
            tvApproveOrgname = view.findViewById(R.id.tv_approve_orgname);
            tvApprovMmoneyKey = view.findViewById(R.id.tv_approve_money_key);
            tvApproveMoney = view.findViewById(R.id.tv_approve_money);
            tvApproveFromname = view.findViewById(R.id.tv_approve_fromname);
            tvApproveToname = view.findViewById(R.id.tv_approve_toname);
            tvApproveCount = view.findViewById(R.id.tv_approve_count);
            tvApproveUsername = view.findViewById(R.id.tv_approve_username);
            tvApproveNameCommit = view.findViewById(R.id.tv_approve_name_commit);
            tvApproveCommitTime = view.findViewById(R.id.tv_approve_commit_time);
            linOrg = view.findViewById(R.id.lin_org);
            linMoney = view.findViewById(R.id.lin_money);
            linFromto = view.findViewById(R.id.lin_fromto);
            linCount = view.findViewById(R.id.lin_count);
        }
    }
}
