/*
 * Supplies the rows of a payment-method list through a BaseAdapter, one row per CardInfo. Each
 * getView call inflates a new pay-way row and labels it with bank name, bank type and last digits.
 * It then picks an icon by card type and shows the check mark only for the entry flagged isSelect.
 */
package com.finance.userclient.module.payment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.model.CardInfo;
import com.finance.userclient.utils.ResouseUtils;

import java.util.List;

public class ListAdapter extends BaseAdapter {
    public List<CardInfo> cardInfoList;
    public Activity activity;

    public ListAdapter(Activity activity, List<CardInfo> cardInfoList) {
        this.cardInfoList = cardInfoList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
        return cardInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return cardInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardInfo cardInfo = cardInfoList.get(position);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.adapter_pay_way_item, parent, false);
        ImageView select_iv = inflate.findViewById(R.id.select_iv);
        ImageView pay_iv = inflate.findViewById(R.id.pay_iv);
        TextView pay_way_tv = inflate.findViewById(R.id.pay_way_tv);
        // The label is set only when a bank name exists; for example, name "A", type "B" and last
        // digits "1234" give "A B (1234)".
        if (!TextUtils.isEmpty(cardInfo.cardBankName))
            pay_way_tv.setText(cardInfo.cardBankName + " " + cardInfo.getBankType() + " (" + cardInfo.getCardLastStr() + ")");
        // Types 2 and 3 use fixed wallet and credit icons. All other types resolve a bank icon
        // from the bank code, and a lookup result of -1 falls back to the default icon.
        if (cardInfo.cardType == 2) {//理财钱包
            pay_iv.setImageResource(R.drawable.icon_wallet);
        } else if (cardInfo.cardType == 3) {//授信金额
            pay_iv.setImageResource(R.mipmap.icon_shouxin);
        } else {
            int imageID = ResouseUtils.getImageID(String.format(activity.getString(R.string.bank_icon_str), cardInfo.bankCode));
            pay_iv.setImageResource(imageID == -1 ? R.drawable.mr_l : imageID);
        }
        // GONE rather than INVISIBLE removes the check mark's space from rows that are not
        // selected.
        if (cardInfo.isSelect) {
            select_iv.setVisibility(View.VISIBLE);
        } else {
            select_iv.setVisibility(View.GONE);
        }
        return inflate;
    }

}
