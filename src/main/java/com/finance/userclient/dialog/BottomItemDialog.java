/*
 * Lists text options in an untitled dialog pinned full width to the screen bottom. Tapping a row
 * dismisses the dialog and then hands the row's zero-based position to the listener; the cancel
 * view only dismisses. The listener is read at tap time, so it may be set after construction.
 */
package com.finance.userclient.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.rongbaouserwork.R;

import java.util.List;

/**
 * 底部选项列表
 */
public class BottomItemDialog extends Dialog {
    /**
     * Null unless set; a row tap then only closes the dialog.
     */
    private OnItemClickListener listener;

    public BottomItemDialog(Activity activity, List<String> items) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_item);
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissal comes first, so the dialog is already closing when the listener acts
                // on the choice.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        showAtBottom(this);
    }

    /**
     * 全宽显示在屏幕底部
     */
    static void showAtBottom(Dialog dialog) {
        // Placement is set before show, so the first display is already bottom-aligned and full
        // width.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
