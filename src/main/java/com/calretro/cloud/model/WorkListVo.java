/*
 * Pairs a work type with its entries, each holding a name and an integer image value.
 */
package com.calretro.cloud.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class WorkListVo {

   private String workType;
   private List<WorkVo> workList;

   @AllArgsConstructor
   @Data
   public static class WorkVo {
       private String workName;
       private Integer workImg;
   }


}
