/*
 * Response model holding a frequency and an amount as two integer counters.
 */
package com.finance.userclient.model.companyModel;

import com.finance.userclient.model.BaseModel;

public class CompanyTotalBean extends BaseModel {

    /**
     * "frequency": 0,
     * "amount": 0
     */

    public int frequency;
    public int amount;
}
