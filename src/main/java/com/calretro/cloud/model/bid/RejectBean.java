package com.calretro.cloud.model.bid;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * One rejection of a notice application: its reason and time, as the server gave them.
 */
@AllArgsConstructor
@Data
public class RejectBean {
    private String rejectReason;
    private String rejectTime;
}
