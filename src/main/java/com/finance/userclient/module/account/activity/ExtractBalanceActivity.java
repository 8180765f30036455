/*
 * Screen where the user types an amount with a custom keypad and a confirm button. Each key press
 * goes to onClick, which either inserts one character at the cursor or deletes the one before it.
 * Both paths also switch the confirm button between enabled at full opacity and disabled at 0.3
 * opacity. The button state therefore tracks whether the field holds any text.
 */
package com.finance.userclient.module.account.activity;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.rongbaouserwork.R;
import com.finance.userclient.base.BaseCompatActivity;
import com.finance.userclient.module.main.MainUtil;
import com.finance.userclient.utils.KeyBoardUtils;
import com.hjq.bar.TitleBar;

public class ExtractBalanceActivity extends BaseCompatActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.money_et)
    EditText moneyEt;
    @BindView(R.id.sure_btn)
    TextView sureBtn;
    @BindView(R.id.symbol_tv)
    TextView symbolTv;

    /**
     * Key characters indexed by position: 0 to 8 are digits 1 to 9, 9 is "0" and 10 is the decimal
     * point, matching the cases in onClick.
     */
    private String[] numStr = new String[]{"1","2","3","4","5","6","7","8","9","0","."};

    @Override
    public int initLayout() {
        return R.layout.activity_extract_balance;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(R.string.extract_balance_str);
        closeActivity(mTitleBar);
    }

    @OnClick({R.id.sure_btn,R.id.symobl_btn,R.id.delete_fl,R.id.zieo_btn,R.id.nine_btn,R.id.eight_btn,R.id.seveen_btn,
            R.id.six_btn,R.id.three_btn,R.id.two_btn,R.id.one_btn,R.id.five_btn,R.id.four_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.one_btn:setEtStr(numStr[0]);
                break;
            case R.id.two_btn:setEtStr(numStr[1]);
                break;
            case R.id.three_btn:setEtStr(numStr[2]);
                break;
            case R.id.four_btn:setEtStr(numStr[3]);
                break;
            case R.id.five_btn:setEtStr(numStr[4]);
                break;
            case R.id.six_btn:setEtStr(numStr[5]);
                break;
            case R.id.seveen_btn:setEtStr(numStr[6]);
                break;
            case R.id.eight_btn:setEtStr(numStr[7]);
                break;
            case R.id.nine_btn:setEtStr(numStr[8]);
                break;
            case R.id.zieo_btn:setEtStr(numStr[9]);
                break;
            case R.id.symobl_btn:setEtStr(numStr[10]);
                break;
            case R.id.delete_fl:delete();
                break;
        }
    }

    /**
     * Inserts at the cursor only when the cursor sits strictly inside the text, otherwise appends.
     * With "12" and the cursor at 1, pressing 5 gives "152". With the cursor at 2, which equals
     * the length, it appends to give "125".
     */
    private void setEtStr(String str) {
        if(str==null)
            return ;
        int index = moneyEt.getSelectionStart();
        Editable editable = moneyEt.getEditableText();
        if (index>=0&&index<moneyEt.length()){
            editable.insert(index, str);
        }else{
            moneyEt.append(str);
        }
        // After any insertion the field is non-empty, so confirm is always re-enabled here.
        sureBtn.setEnabled(true);
        sureBtn.setAlpha(1.0f);
    }

    /**
     * Removes the character just before the cursor. With "152" and the cursor at 2 the field
     * becomes "12". If the field is already empty, or becomes empty, confirm is disabled and
     * dimmed.
     */
    private void delete() {
        int index = moneyEt.getSelectionStart();
        if (!moneyEt.getText().toString().equals("")) {
            // nothing to delete when the cursor is at the start
            if (index > 0) {
                moneyEt.getText().delete(index - 1, index);
            }
        }else{
            sureBtn.setEnabled(false);
            sureBtn.setAlpha(0.3f);
        }
        // Catches the case where this delete just removed the last character, which the first
        // branch does not dim.
        if (moneyEt.getText().toString().length()==0){
            sureBtn.setEnabled(false);
            sureBtn.setAlpha(0.3f);
        }
    }

    @Override
    public void initData() {
        MainUtil.setFonts(this,moneyEt);
        MainUtil.setFonts(this,symbolTv);
        KeyBoardUtils.setHideBoard(moneyEt,this);
    }
}
