package com.calretro.cloud.model.message;

import java.io.Serializable;

import lombok.Data;

/**
 * Every field is a wrapper or object type and may be null when unset.
 */
@Data
public class PushMessageBean implements Serializable {
    private String orderId;//业务Id
    private Integer orderType;//审批任务类型  1、报关单审批 2、核销单审批 3、权责发生表审批 4、关账申请审批
    private String orgId;//组织id
    private String bizId;//业务状态bizId
    private String processId;//流程id
    private String sponsorName;//发起人
    /**
     * Boolean wrapper: Lombok generates getUrgent(), not isUrgent(), and it may return null.
     */
    private Boolean urgent;//紧急状态 1 显示 urgent 0 其他正常展示
    private Long sponsorTime;//发起时间
    private Integer processStatus;//1.为盘点申请流程
    private Integer processType;//0 审核 1 审核和指派 2 待审核推送 3 已审核推送
    private Integer pageType;//0审核页，1详情页
    private String noticeId; // 公告id
    private String applyId; // 申请id
}
