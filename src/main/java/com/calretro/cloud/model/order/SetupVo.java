/*
 * Result bean carrying an organisation's setup record as an org ID, an integer business type and a
 * setup string, plus a class describing price-adjustment ranges and two price flags.
 */
package com.calretro.cloud.model.order;

import com.calretro.cloud.model.BaseResultBean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * With callSuper false, equals and hashCode compare only content and ignore fields inherited from
 * BaseResultBean.
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
public class SetupVo extends BaseResultBean {
    private ContentDTO content;

    @Setter
    @Getter
    @ToString
    @EqualsAndHashCode
    public static class ContentDTO {
        private String orgId;
        private int bizType;
        private String setup;
    }

    @Setter
    @Getter
    @ToString
    @EqualsAndHashCode
    public class Setup {
        private int adjustRangeDown;
        private int adjustRangeUp;
        private boolean overwritePriceConfig;
        private boolean pricesUpdated;
    }
}
