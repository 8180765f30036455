/*
 * Bank card picker that lists the given cards through ListAdapter. A tap marks only that card as
 * selected in the shared list, closes the dialog, and reports the card and position to the
 * listener. showDialog presents it with BottomItemDialog.showAtBottom, and the close icon
 * dismisses it without a choice.
 */
package com.finance.userclient.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.model.CardInfo;
import com.finance.userclient.module.payment.adapter.ListAdapter;

import java.util.List;

/**
 * 选择银行卡
 */
public class SelectBankDialog extends Dialog {
    /**
     * Optional. When it is null, a tap still updates the selection and closes the dialog.
     */
    private OnItemClickListener listener;

    public SelectBankDialog(Activity activity, String title, final List<CardInfo> cardList, boolean cancelOutside) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_bank);
        setCanceledOnTouchOutside(cancelOutside);
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ListAdapter(activity, cardList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writes isSelect on the caller's own card objects, so the choice persists when
                // the same list is shown again. For example, tapping position 2 of three cards
                // leaves the flags false, false, true.
                for (int i = 0; i < cardList.size(); i++) {
                    cardList.get(i).isSelect = i == position;
                }
                dismiss();
                if (listener != null) {
                    listener.onItemClick(cardList.get(position), position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        BottomItemDialog.showAtBottom(this);
    }

    public interface OnItemClickListener {
        void onItemClick(CardInfo cardInfo, int position);
    }
}
