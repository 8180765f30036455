/*
 * Gives fragments the same API service accessor as BaseCompatActivity, asking the generator on
 * each call.
 */
package com.finance.userclient.base;

import androidx.fragment.app.Fragment;

import com.finance.userclient.service.RongBaoApiService;
import com.finance.userclient.service.RongbaoApiServiceGenerator;

public abstract class BaseFragment extends Fragment {

    public RongBaoApiService getRongbaoApi() {
        return RongbaoApiServiceGenerator.createService(RongBaoApiService.class);
    }
}
