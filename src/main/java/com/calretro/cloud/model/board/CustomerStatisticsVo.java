/*
 * Holds a nested customer statistics result as plain Lombok data classes with no logic of their
 * own: one cover block comparing current and previous counts, plus four lists of add-count rows
 * grouped by range, stage, department and user.
 */
package com.calretro.cloud.model.board;

import com.calretro.cloud.model.BaseResultBean;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class CustomerStatisticsVo extends BaseResultBean {

    private ContentDTO content;

    @Data
    public static class ContentDTO {

        private CoverVODTO coverVO;
        private List<AddCountStatisticsVODTO> addCountStatisticsVO;
        private List<AddCountStageStatisticsVOSDTO> addCountStageStatisticsVOS;
        private List<DeptAddCountStatisticsVOSDTO> deptAddCountStatisticsVOS;
        private List<UserAddCountStatisticsVOSDTO> userAddCountStatisticsVOS;

        @Data
        public static class CoverVODTO {

            private CurrentCoverInfoDTO currentCoverInfo;
            private LastCoverInfoDTO lastCoverInfo;
            /**
             * Boxed Double, so this can be null, unlike the primitive counts and percents beside
             * it.
             */
            private Double chainRelativeRatio;

            @Data
            public static class CurrentCoverInfoDTO {

                /**
                 * Primitive fields read as zero when never set, so a missing value and a real zero
                 * look the same.
                 */
                private int addCount;
                private int coverCount;
                private double coverPercent;

            }

            @Data
            public static class LastCoverInfoDTO {

                private int addCount;
                private int coverCount;
                private double coverPercent;

            }
        }

        @Data
        public static class AddCountStatisticsVODTO {

            private int yyyy;
            private String range;
            private BigDecimal addCount;
            private BigDecimal targetCount;
            /**
             * Primitive double here, while the stage, department and user rows keep
             * completePercent as BigDecimal.
             */
            private double completePercent;

        }

        @Data
        public static class AddCountStageStatisticsVOSDTO {

            private int yyyy;
            /**
             * Both are plain ints, and no range is checked in this class.
             */
            private int timeIndex;
            private int timeType;
            private BigDecimal addCount;
            private BigDecimal targetCount;
            private BigDecimal completePercent;

        }

        @Data
        public static class DeptAddCountStatisticsVOSDTO {

            /**
             * Department and user rows share the same four fields but remain separate types.
             */
            private String name;
            private BigDecimal addCount;
            private BigDecimal targetCount;
            private BigDecimal completePercent;

        }

        @Data
        public static class UserAddCountStatisticsVOSDTO {

            private String name;
            private BigDecimal addCount;
            private BigDecimal targetCount;
            private BigDecimal completePercent;

        }

    }
}
