/*
 * Shows a vertical list of venues loaded from a URL that is passed in the launching Intent.
 * initView reads that URL and connects the RecyclerView to an adapter backed by venueList.
 * initData then starts a worker thread that downloads the JSON with getJsonByInternet, parses it
 * with Gson on the UI thread and replaces the list contents. Tapping a row opens a web page for
 * that venue's id. venueList is shared by the adapter and the click handler, and it is changed
 * only on the UI thread, with the adapter notified right after.
 */
package com.finance.userclient.module.payment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.rongbaouserwork.R;
import com.finance.userclient.activity.JavaScriptWebActivity;
import com.finance.userclient.base.BaseCompatActivity;
import com.finance.userclient.model.ListData;
import com.finance.userclient.module.payment.adapter.CgListAdapter;
import com.finance.userclient.utils.ErrorUtil;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ChangguanListActivity extends BaseCompatActivity {
    @BindView(R.id.mTitleBar)
    TitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private CgListAdapter cgListAdapter;
    public static String LOADURL = "url";
    public String url;
    /**
     * Stores the list URL under the LOADURL extra key, and initView reads it back from the same
     * key.
     */
    public static void startChangguanListActivity(Activity activity,String url){
        activity.startActivity(new Intent(activity,ChangguanListActivity.class).putExtra(LOADURL,url));
    }
    @Override
    public int initLayout() {
        return R.layout.activity_changguan_list;
    }

    @Override
    public void initView() {
        titleBar.setTitle("场馆列表");
        closeActivity(titleBar);
        url=getIntent().getStringExtra(LOADURL);
        // The adapter must exist before getData's UI callback calls notifyDataSetChanged on it.
        initLayoutManage();
    }

    @Override
    public void initData() {
        getData();
    }
    private void getData() {
        // The download runs on a worker thread because blocking HttpURLConnection calls on the
        // main thread throw NetworkOnMainThreadException on Android.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String jsStr = getJsonByInternet(ChangguanListActivity.this.url);
                Log.e(TAG, "run: "+jsStr );

                // Parsing and list changes are posted back to the UI thread because the
                // RecyclerView reads venueList and the adapter there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        ListData listData = gson.fromJson(jsStr, ListData.class);
                        // Only a non-empty body replaces the current rows. A response that parses
                        // but has a missing or empty body leaves the list as it was and reports no
                        // error.
                        if (listData != null&&listData.body!=null&&listData.body.size()>0) {
                            venueList.clear();
                            venueList.addAll(listData.body);
                            cgListAdapter.notifyDataSetChanged();
                        } else if (jsStr == null) {
                            ErrorUtil.handleError(ChangguanListActivity.this, null);
                        }
                    }
                });
            }
        }).start();
    }
    private void initLayoutManage() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        cgListAdapter = new CgListAdapter(this, venueList);

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(cgListAdapter);
        cgListAdapter.setOnItemClickListener(new CgListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail page address is ADDRESS with the tapped venue's venueId appended, so
                // id 42 gives ADDRESS followed by "42".
                JavaScriptWebActivity.startJavaScriptWebActivity(ChangguanListActivity.this,ADDRESS+venueList.get(position).venueId);
            }
        });
    }

    List<ListData.Body> venueList = new ArrayList<>();
    public final static String ADDRESS="http://m.dongsport.com/pages/venueDetail/venueDetail?id=";

    /**
     * Returns the body as a UTF-8 string only for status 200. It returns null for any other
     * status, a malformed URL or an I/O error; exceptions are only printed.
     */
    public String getJsonByInternet(String path) {
        int statusCode = 0;
        URL url = null;
        try {

            // MalformedURLException is an IOException, so a bad path ends in the outer catch and
            // the method returns null.
            url = new URL(path.trim());
            try {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                try {
                    statusCode = conn.getResponseCode();
                    if (HttpURLConnection.HTTP_OK == statusCode) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // Reads in 1024-byte chunks until read returns -1, then decodes all
                        // collected bytes at once. This way a multi-byte UTF-8 character split
                        // across two chunks still decodes correctly.
                        try (InputStream inputStream = conn.getInputStream()) {
                            byte[] buff = new byte[1024];

                            while (true) {
                                int readCount = inputStream.read(buff);

                                if (-1 == readCount) {
                                    return out.toString("utf-8");

                                }
                                out.write(buff, 0, readCount);
                                out.flush();
                            }
                        }
                    }
                } finally {
                    // Runs whether the body was returned, the status was not 200, or reading
                    // threw.
                    conn.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

}
