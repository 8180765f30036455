/*
 * Builds a menu screen of six rows, each opening another activity when tapped. onCreateView
 * inflates the layout and binds it with ButterKnife, which wires every row's click to onClick.
 * onDestroy releases that binding. Two rows open the same web activity, passing a title and a
 * bundled page address as intent extras.
 */
package com.finance.userclient.module.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.rongbaouserwork.R;
import com.finance.userclient.activity.JavaScriptWebActivity;
import com.finance.userclient.activity.SystemSetActivity;
import com.finance.userclient.module.main.AboutActivity;
import com.finance.userclient.module.main.FeedbackActivity;
import com.finance.userclient.module.main.PricityAgreeActivity;

public class MineCgFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_order_layout, container, false);
        // The returned Unbinder is kept so onDestroy can detach the row listeners later.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @OnClick({R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6})
    public void onClick(View view) {
        // Dispatches on the tapped row's id. Any id outside these six falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.ll1:
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.ll2:
                Intent aboutIntent = new Intent(getActivity(), AboutActivity.class);
                getActivity().startActivity(aboutIntent);
                break;
            case R.id.ll3:
                // The url points at an HTML page packaged in the app's assets folder, handed over
                // as an extra alongside a title.
                startActivity(new Intent(getActivity(), JavaScriptWebActivity.class).putExtra("title", "用户协议").putExtra("url", "file:///android_asset/xieyi.html"));
                break;
            case R.id.ll4:
                startActivity(new Intent(getActivity(), JavaScriptWebActivity.class).putExtra("title", "隐私政策").putExtra("url", "file:///android_asset/zhengce.html"));
                break;
            case R.id.ll5:
                startActivity(new Intent(getActivity(), PricityAgreeActivity.class));
                break;
            case R.id.ll6:
                startActivity(new Intent(getActivity(), SystemSetActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A second unbind on the same binding throws IllegalStateException, so the reference is
        // dropped right after this single call.
        unbinder.unbind();
        unbinder = null;
    }
}
