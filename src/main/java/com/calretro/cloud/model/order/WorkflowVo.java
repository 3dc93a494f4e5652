/*
 * Result bean whose content holds one integer workflow type.
 */
package com.calretro.cloud.model.order;

import com.calretro.cloud.model.BaseResultBean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Equality ignores the inherited BaseResultBean fields, so two results with equal content compare
 * equal.
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
public class WorkflowVo extends BaseResultBean {
    private ContentDTO content;

    @Setter
    @Getter
    @ToString
    @EqualsAndHashCode
    public static class ContentDTO {
        private int type;
    }
}
