/*
 * Carries paging fields plus a notice name, a state and notice, tender and apply identifiers.
 */
package com.calretro.cloud.model.bid;

import lombok.Data;

@Data
public class BidBo {
    private int current;
    private int pageSize;
    private String noticeName;
    private Integer state;
    private String noticeId;
    private String tenderId;
    private String applyId;



}
