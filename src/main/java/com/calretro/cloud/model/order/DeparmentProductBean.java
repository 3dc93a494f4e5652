/*
 * Pairs address details and price totals with a list of order product entries.
 */
package com.calretro.cloud.model.order;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class DeparmentProductBean {

    private String addressData;
    private String addressId;
    private String addresskey;

    private String addressLabel;
    private String amount;
    private String price;
    /**
     * Tax-exclusive and tax prices are BigDecimal, while amount and price stay strings.
     */
    private BigDecimal tax_exclusive_price;
    private BigDecimal taxprice;
    private String key;
    List<ResultOrderProductListBean.ContentDTO.DataDTO> dataDTOList;

}
