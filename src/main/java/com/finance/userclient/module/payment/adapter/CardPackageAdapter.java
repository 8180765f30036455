/*
 * Renders the user's cards as styled tiles in a RecyclerView, with no click handling. For each
 * CardInfo, the lower-cased bank code is formatted into two resource-name templates to find an
 * icon and a background image, with default drawables as fallback. The row background is then
 * tinted with the bank's color, and the bank name, card type label and trailing card digits are
 * filled in.
 */
package com.finance.userclient.module.payment.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.rongbaouserwork.R;
import com.finance.userclient.model.CardInfo;
import com.finance.userclient.module.main.MainUtil;
import com.finance.userclient.utils.ResouseUtils;

import java.util.List;

public class CardPackageAdapter extends RecyclerView.Adapter<CardPackageAdapter.ViewHolder> {
    private Activity activity;
    public List<CardInfo> cardInfoList;


    public CardPackageAdapter(Activity activity, List<CardInfo> cardInfoList) {
        this.activity = activity;
        this.cardInfoList = cardInfoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_package_card_item, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CardInfo cardInfo = cardInfoList.get(position);
        String bankCode = cardInfo.bankCode;
        // A null or empty bank code becomes an empty string so toLowerCase below cannot fail. The
        // templates are then formatted with nothing in the code's place.
        if (TextUtils.isEmpty(bankCode)) {
            bankCode = "";
        }
        //设置图片
        int imageId = ResouseUtils.getImageID(String.format(activity.getString(R.string.bank_icon_key_str), bankCode.toLowerCase()));
        int imageIdBg = ResouseUtils.getImageID(String.format(activity.getString(R.string.bank_icon_bg__key_str), bankCode.toLowerCase()));
        // A lookup result of -1 is treated as no match and selects the generic bank icon. The
        // background image is handled the same way just below.
        if (imageId == -1) {
            holder.bankIcon.setImageResource(R.drawable.icon_bank_default);
        } else {
            holder.bankIcon.setImageResource(imageId);
        }

        if (imageIdBg == -1) {
            holder.bankBgIv.setImageResource(R.drawable.icon_bank_default_bg);
        } else {
            holder.bankBgIv.setImageResource(imageIdBg);
        }
        //设置背景
        GradientDrawable myGrad = (GradientDrawable) holder.itemRl.getBackground().mutate();
        // The color lookup takes the raw cardInfo.bankCode, not the normalized local copy. Its
        // result is passed to getColor as a color resource id.
        int color = MainUtil.getBankColor(cardInfo.bankCode);
        myGrad.setColor(activity.getColor(color));

        holder.bankName.setText(cardInfo.cardBankName);
        // A cardType of 0 shows the loan card label; every other value shows the borrow card
        // label.
        holder.bankType.setText(cardInfo.cardType == 0 ? activity.getString(R.string.loan_card_str) : activity.getString(R.string.borrow_card_str));
        if (!TextUtils.isEmpty(cardInfo.getCardLastStr())) {
            holder.bankNum.setText(cardInfo.getCardLastStr());
        } else {
            // Clearing the text explicitly keeps a recycled row from showing the previous card's
            // digits.
            holder.bankNum.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return cardInfoList == null ? 0 : cardInfoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bank_icon)
        ImageView bankIcon;
        @BindView(R.id.bank_name)
        TextView bankName;
        @BindView(R.id.bank_type_tv)
        TextView bankType;
        @BindView(R.id.bank_num)
        TextView bankNum;
        @BindView(R.id.bank_bg_iv)
        ImageView bankBgIv;
        @BindView(R.id.item_rl)
        RelativeLayout itemRl;

        public ViewHolder(@NonNull View itemView, int itemType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
