package com.calretro.cloud.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>
 * 平台功能预约入参
 * </p>
 *
 */
@Setter
@Getter
@EqualsAndHashCode
@ToString
public class ReservaionSubmitBo {



    /**
     * 功能
     */
   private int reservationFunction;


}
