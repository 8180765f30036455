/*
 * Builds a sports-venue home screen from data written into the code: an image carousel, a grid of
 * sport categories and a vertical list of recommended venues. onCreateView inflates the layout,
 * binds the views, then fills the list, the carousel and the grid in turn, and each reads the
 * bound view fields. Tapping grid cell i opens a venue list activity with listData[i], so the grid
 * entries and listData must keep the same order and count. Tapping a list row opens a web activity
 * with that row's weburl. Pull-to-refresh only closes its indicator after a delay; no data is
 * reloaded.
 */
package com.finance.userclient.module.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.example.rongbaouserwork.R;
import com.finance.userclient.activity.JavaScriptWebActivity;
import com.finance.userclient.base.BaseFragment;
import com.finance.userclient.model.HomeBannerBean;
import com.finance.userclient.model.TuiJianBean;
import com.finance.userclient.model.companyModel.TradeOrderBean;
import com.finance.userclient.module.payment.ChangguanListActivity;
import com.finance.userclient.module.payment.adapter.TuiJIanAdapter;
import com.finance.userclient.view.LabelGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the bound views and the adapters for the three sections, and wires their click handlers to
 * the two activities this screen can open.
 */
public class LdFragment extends BaseFragment {
    /**
     * Set by ButterKnife.bind in onCreateView, so it is null until that call has run.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Its refresh listener only closes the indicator; onResume starts a refresh each time the
     * fragment resumes.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Configured once in initBanner with three fixed images.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Filled in initGridView with eight category cells from MyAdapter.
     */
    @BindView(R.id.grid_view)
    LabelGridView gridView;

    /**
     * Kept so onDestroy can release the bindings ButterKnife made in onCreateView.
     */
    private Unbinder unbinder;

    /**
     * Adapter for the recommended list, built over jianBeanList in initLayoutManage.
     */
    private TuiJIanAdapter tuiJianAdapter;
    /**
     * Adapter for the category grid, built in initGridView.
     */
    private MyAdapter myAdapter;
    /**
     * A JSON array of ten venue objects, each with the keys name, imgUrl, sportName, num, price
     * and weburl. initLayoutManage parses it into TuiJianBean items with Gson, so these keys must
     * match that bean's fields. Each weburl is what a tap on that row opens.
     */
    String tuijianStr = "[{\n" +
            "\t\t\"name\": \"盛华羽毛球馆\",\n" +
            "\t\t\"imgUrl\": \"https://img.dongsport.com/img/89/90/741e93f1-275a-4623-a158-58a407a533fe.jpg?imageView2/1/w/750/h/360\",\n" +
            "\t\t\"sportName\": \"羽毛球\",\n" +
            "\t\t\"num\": \"5\",\n" +
            "\t\t\"price\": \"场地预定45元起\",\n" +
            "\t\t\"weburl\": \"http://m.dongsport.com/pages/venueDetail/venueDetail?id=308636&sportType=0L20\"\n" +
            "\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"name\": \"奥林匹克森林公园北园... \",\n" +
            "\t\t\"imgUrl\": \"https://img.dongsport.com/img/74/30/62dc51e5-a19e-454b-8315-ab36a0460768.jpg?imageView2/1/w/750/h/360\",\n" +
            "\t\t\"sportName\": \"羽毛球,篮球,乒乓球\",\n" +
            "\t\t\"num\": \"5\",\n" +
            "\t\t\"price\": \"场地预定80元起\",\n" +
            "\t\t\"weburl\": \"http://m.dongsport.com/pages/venueDetail/venueDetail?id=288547&sportType=0L20,0L06,0L11\"\n" +
            "\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"name\": \"北京科技职业学院体育\",\n" +
            "\t\t\"imgUrl\": \"https://img.dongsport.com/img/23/70/b5c00416-b5cf-4d39-9701-db3704d0ddc2.jpg?imageView2/1/w/750/h/360\",\n" +
            "\t\t\"sportName\": \"羽毛球,乒乓球\",\n" +
            "\t\t\"num\": \"4\",\n" +
            "\t\t\"price\": \"场地预定40元起\",\n" +
            "\t\t\"weburl\": \"http://m.dongsport.com/pages/venueDetail/venueDetail?id=401&sportType=0L20,0L11\"\n" +
            "\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"name\": \"安宁庄雁羽羽毛球馆\",\n" +
            "\t\t\"imgUrl\": \"https://img.dongsport.com/45423/1418957630478.jpeg?imageView2/1/w/750/h/360\",\n" +
            "\t\t\"sportName\": \"羽毛球\",\n" +
            "\t\t\"num\": \"4\",\n" +
            "\t\t\"price\": \"场地预定60元起\",\n" +
            "\t\t\"weburl\": \"http://m.dongsport.com/pages/venueDetail/venueDetail?id=272090&sportType=0L20\"\n" +
            "\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"name\": \"颐运康园羽毛球篮球馆\",\n" +
            "\t\t\"imgUrl\": \"https://img.dongsport.com/45423/1457677834793.png?imageView2/1/w/750/h/360\",\n" +
            "\t\t\"sportName\": \"羽毛球,篮球\",\n" +
            "\t\t\"num\": \"5\",\n" +
            "\t\t\"price\": \"场地预定55元起\",\n" +
            "\t\t\"weburl\": \"http://m.dongsport.com/pages/venueDetail/venueDetail?id=292468&sportType=0L20,0L06\"\n" +
            "\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"name\": \"优肯篮球俱乐部（万柳店）\",\n" +
            "\t\t\"imgUrl\": \"http://img.dongsport.com/45423/1463039591692.png?imageView2/1/w/750/h/360\",\n" +
            "\t\t\"sportName\": \"篮球\",\n" +
            "\t\t\"num\": \"3\",\n" +
            "\t\t\"price\": \"场地预定600元起\",\n" +
            "\t\t\"weburl\": \"http://m.dongsport.com/pages/venueDetail/venueDetail?id=294594&sportType=0L06\"\n" +
            "\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"name\": \"南粤苑宾馆\",\n" +
            "\t\t\"imgUrl\": \"https://img.dongsport.com/45423/1470882369766.png?imageView2/1/w/750/h/360\",\n" +
            "\t\t\"sportName\": \"羽毛球,网球,篮球,乒乓球,游泳\",\n" +
            "\t\t\"num\": \"4\",\n" +
            "\t\t\"price\": \"场地预定38元起\",\n" +
            "\t\t\"weburl\": \"http://m.dongsport.com/pages/venueDetail/venueDetail?id=299459&sportType=0L20,0L18,0L06,0L11,0N07,0P07,0L16,0L03\"\n" +
            "\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"name\": \"赛点羽速\",\n" +
            "\t\t\"imgUrl\": \"https://img.dongsport.com/img/62/95/5991af45-337f-47d8-8aba-5b98a907753a.jpeg?imageView2/1/w/750/h/360\",\n" +
            "\t\t\"sportName\": \"羽毛球\",\n" +
            "\t\t\"num\": \"4\",\n" +
            "\t\t\"price\": \"场地预定120元起\",\n" +
            "\t\t\"weburl\": \"http://m.dongsport.com/pages/venueDetail/venueDetail?id=300753&sportType=0L20,0L20\"\n" +
            "\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"name\": \"首师大北二区室外网球馆\",\n" +
            "\t\t\"imgUrl\": \"https://img.dongsport.com/img/24/30/3ccd06d6-f361-4a5b-948a-1c1945a6bb78.jpeg?imageView2/1/w/750/h/360\",\n" +
            "\t\t\"sportName\": \"网球\",\n" +
            "\t\t\"num\": \"4\",\n" +
            "\t\t\"price\": \"场地预定40元起\",\n" +
            "\t\t\"weburl\": \"http://m.dongsport.com/pages/venueDetail/venueDetail?id=301089&sportType=0L18\"\n" +
            "\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"name\": \"数字空间篮球馆(马家堡店)\",\n" +
            "\t\t\"imgUrl\": \"https://img.dongsport.com/img/97/57/c22a45b8-50a1-45db-9f47-1641eb928f1e.png?imageView2/1/w/750/h/360\",\n" +
            "\t\t\"sportName\": \"篮球,羽毛球\",\n" +
            "\t\t\"num\": \"4\",\n" +
            "\t\t\"price\": \"场地预定40元起\",\n" +
            "\t\t\"weburl\": \"http://m.dongsport.com/pages/venueDetail/venueDetail?id=301124&sportType=0L06,0L20\"\n" +
            "\n" +
            "\t}\n" +
            "\n" +
            "]";
    /**
     * Eight request URLs, one per grid category and in the same order as tempList in initGridView.
     * A tap on grid position i passes listData[i] on, so adding a category without a matching URL
     * here throws ArrayIndexOutOfBoundsException.
     */
    public String[] listData = new String[]{"https://open.dong24.com/app/venue/list?appId=9&data=IGYYN8mBG%2BN5mq5x%2BciBsZCPSUsrt7AfFoJQYR39HQTCpyh0V1IEWKbaRF3bRuLT3D2IEyrcvQomJqFQR43%2BEL1svmryxsZ5G5RjhSVzSlJvTRkBWVNaxUtmeW0Y1Im6EHNEWgZAB8nEgkFPPDGPSZoG7fvjnhJOs3MkoJfjJ5yCz298BGA5A9SPxH2PHRnx7RuM2%2Bzbm1A%3D&sign=1da8ce7be9322e443bdef1bf42f710e79aad2fcc&timestamp=1646186456692",
            "https://open.dong24.com/app/venue/list?appId=9&data=IGYYN8mBG%2BN5mq5x%2BciBsZCPSUsrt7AfFoJQYR39HQTCpyh0V1IEWKbaRF3bRuLT3D2IEyrcvQomJqFQR43%2BEL1svmryxsZ5G5RjhSVzSlJvTRkBWVNaxUtmeW0Y1Im6EHNEWgZAB8nEgkFPPDGPSZoG7fvjnhJOs3MkoJfjJ5x63Rd%2FpFZFp9KG1pQ7kYljFz2P6Jvti%2Bs%3D&sign=e51d9a8e2391c3e06cbae537568642d93d4641bc&timestamp=1646186664627",
            "https://open.dong24.com/app/venue/list?appId=9&data=IGYYN8mBG%2BN5mq5x%2BciBsZCPSUsrt7AfFoJQYR39HQTCpyh0V1IEWKbaRF3bRuLT3D2IEyrcvQomJqFQR43%2BEL1svmryxsZ5G5RjhSVzSlJvTRkBWVNaxUtmeW0Y1Im6EHNEWgZAB8nEgkFPPDGPSZoG7fvjnhJOs3MkoJfjJ5yzQzuwoNZKIarKLlsklCMbaa2d88gyxKo%3D&sign=08fcdc4b1bf077a049c04caf325697454dd6c86c&timestamp=1646186910238",
            "https://open.dong24.com/app/venue/list?appId=9&data=IGYYN8mBG%2BN5mq5x%2BciBsZCPSUsrt7AfFoJQYR39HQTCpyh0V1IEWKbaRF3bRuLT3D2IEyrcvQomJqFQR43%2BEL1svmryxsZ5G5RjhSVzSlJvTRkBWVNaxUtmeW0Y1Im6EHNEWgZAB8nEgkFPPDGPSZoG7fvjnhJOs3MkoJfjJ5y3nyK3sSr1%2B1k6UgF%2BX0mG2qk8ecsTjK4%3D&sign=c1b86064f2cb03898cf8c33995af724018a13f8b&timestamp=1646186954346",
            "https://open.dong24.com/app/venue/list?appId=9&data=IGYYN8mBG%2BN5mq5x%2BciBsZCPSUsrt7AfFoJQYR39HQTCpyh0V1IEWKbaRF3bRuLT3D2IEyrcvQomJqFQR43%2BEL1svmryxsZ5G5RjhSVzSlJvTRkBWVNaxUtmeW0Y1Im6EHNEWgZAB8nEgkFPPDGPSZoG7fvjnhJOs3MkoJfjJ5ykeBtgxMt6G0wAU15WbLWbxbl84z0XiiI%3D&sign=eee56aa4c235e1dde8ee5f00685ce2612c12b56a&timestamp=1646187012034",
            "https://open.dong24.com/app/venue/list?appId=9&data=IGYYN8mBG%2BN5mq5x%2BciBsZCPSUsrt7AfFoJQYR39HQTCpyh0V1IEWKbaRF3bRuLT3D2IEyrcvQomJqFQR43%2BEL1svmryxsZ5G5RjhSVzSlJvTRkBWVNaxUtmeW0Y1Im6EHNEWgZAB8nEgkFPPDGPSZoG7fvjnhJOs3MkoJfjJ5zYBns8dEC%2F0O6rYJKh%2Fp%2BUDW5k1q5SAYw%3D&sign=8762876c8a03e86b70b4474b53ec593f9942d5fe&timestamp=1646187138705",
            "https://open.dong24.com/app/venue/list?appId=9&data=IGYYN8mBG%2BN5mq5x%2BciBsZCPSUsrt7AfFoJQYR39HQTCpyh0V1IEWKbaRF3bRuLT3D2IEyrcvQomJqFQR43%2BEL1svmryxsZ5G5RjhSVzSlJvTRkBWVNaxUtmeW0Y1Im6EHNEWgZAB8nEgkFPPDGPSZoG7fvjnhJOs3MkoJfjJ5yOOyc1tXGoSLRG8f8I4BtON576XcKADzs%3D&sign=57913cb4c168f74d2d7a1377da56f059a23d6f7b&timestamp=1646187236688",
            "https://open.dong24.com/app/venue/list?appId=9&data=IGYYN8mBG%2BN5mq5x%2BciBsZCPSUsrt7AfFoJQYR39HQTCpyh0V1IEWKbaRF3bRuLT3D2IEyrcvQomJqFQR43%2BEL1svmryxsZ5G5RjhSVzSlJvTRkBWVNaxUtmeW0Y1Im6EHNEWgZAB8nEgkFPPDGPSZoG7fvjnhJOs3MkoJfjJ5xXcSr1orWBBX8SAzjC9wakOp08o1bp0ok%3D&sign=d79c2e41a997e08bec96999b120226a4a5cfd19f&timestamp=1646187261381"};
    /**
     * Kept as a field after initBanner gives it to the banner.
     */
    private BannerImageAdapter adapter;
    /**
     * Assigned once from the parsed JSON and shared by the list adapter and the row click handler,
     * so a row position indexes the same item the row shows.
     */
    List<TuiJianBean> jianBeanList;
    private List<TradeOrderBean> tradeOrderBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns root and the framework adds it to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_ledong, container, false);
        // Binding must come before the init calls below, because each of them uses the bound view
        // fields.
        unbinder = ButterKnife.bind(this, root);
        initLayoutManage();
        initBanner();
        initGridView();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh indicator after a 2000 ms delay without fetching anything, so
                // a pull only shows the animation for about two seconds.
                refreshLayout.finishRefresh(2000);
            }
        });
        return root;
    }

    /**
     * Sets up the carousel: three image entries, an adapter that loads them, auto-looping and a
     * rectangle indicator.
     */
    private void initBanner() {
        // Only getUrl is read when binding, so the empty first and third constructor arguments
        // have no effect on what is shown.
        List<HomeBannerBean> datas = new ArrayList<>();
        //添加数据 图片
        datas.add(new HomeBannerBean("", "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fwww.haiko.com.cn%2Fuploads%2Fallimg%2F190322%2F2_190322100907_5.jpg&refer=http%3A%2F%2Fwww.haiko.com.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1650111826&t=fef92fe2da5324f167072c3248e61d9e", ""));
        datas.add(new HomeBannerBean("", "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F019ae259e6b29aa80120b10257d973.jpg%402o.jpg&refer=http%3A%2F%2Fimg.zcool.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1649945264&t=7acfb0b72234cebe13a08d0cefa5fc8b", ""));
        datas.add(new HomeBannerBean("", "https://gss0.baidu.com/70cFfyinKgQFm2e88IuM_a/baike/pic/item/83025aafa40f4bfb8e57c4d60d4f78f0f63618a8.jpg", ""));

        // Each page loads its bean's URL with Glide into the holder's image view. FIT_XY stretches
        // the image to fill the view and ignores its aspect ratio.
        adapter = new BannerImageAdapter<HomeBannerBean>(datas) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerBean data, int position, int size) {
                //图片加载自己实现
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.itemView)
                        .load(data.getUrl())
                        .into(holder.imageView);
            }
        };

        //设置适配器
        banner.setAdapter(adapter).addBannerLifecycleObserver(this)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                    }
                });
        // Pages advance on their own without a swipe.
        banner.isAutoLoop(true);

        //设置指示器
        RectangleIndicator indicator = new RectangleIndicator(getContext());
        banner.setIndicator(indicator);
        // dp2px turns density-independent sizes into pixels, so on a density-3 screen the 10dp
        // indicator bars are 30px wide.
        banner.setIndicatorNormalWidth(SizeUtils.dp2px(10));
        // Normal and selected widths are the same, so the active bar is not marked by its width.
        banner.setIndicatorSelectedWidth(SizeUtils.dp2px(10));
        // An 8dp gap separates the indicator bars.
        banner.setIndicatorSpace(SizeUtils.dp2px(8));
    }

    /**
     * Shows eight sport categories, each a name and an icon URL, and sends a tap on a cell to the
     * venue list for that category.
     */
    private void initGridView() {
        List<HomeBannerBean> tempList = new ArrayList<>();
        tempList.add(new HomeBannerBean("羽毛球", "http://m.dongsport.com/static/badminton.png", ""));
        tempList.add(new HomeBannerBean("游泳", "http://m.dongsport.com/static/swim.png", ""));
        tempList.add(new HomeBannerBean("健身", "http://m.dongsport.com/static/fit.png", ""));
        tempList.add(new HomeBannerBean("滑雪", "http://m.dongsport.com/static/skiing.png", ""));
        tempList.add(new HomeBannerBean("网球", "http://m.dongsport.com/static/tennisball.png", ""));
        tempList.add(new HomeBannerBean("篮球", "http://m.dongsport.com/static/basketball.png", ""));
        tempList.add(new HomeBannerBean("足球", "http://m.dongsport.com/static/football.png", ""));
        tempList.add(new HomeBannerBean("乒乓球", "http://m.dongsport.com/static/ping-pang.png", ""));
        // MyAdapter keeps the context for Glide and inflates each cell from it.
        myAdapter = new MyAdapter(getContext(), tempList);
        gridView.setAdapter(myAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listData directly: a tap on the fifth cell (position 4) passes
                // listData[4], which lines up with the fifth category added above.
                ChangguanListActivity.startChangguanListActivity(getActivity(), listData[position]);
            }
        });
    }

    /**
     * Parses the embedded venue JSON, then puts it in a vertical RecyclerView whose rows open that
     * venue's web page.
     */
    private void initLayoutManage() {
        Gson gson = new Gson();
        // An anonymous TypeToken subclass is needed because a plain List.class would lose the
        // element type to erasure, and Gson would then not build TuiJianBean objects.
        jianBeanList = gson.fromJson(tuijianStr, new TypeToken<List<TuiJianBean>>() {
        }.getType());
        // The final false keeps the normal top-to-bottom order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        tuiJianAdapter = new TuiJIanAdapter(getActivity(), jianBeanList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tuiJianAdapter);
        tuiJianAdapter.setOnItemClickListener(new TuiJIanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter was built over this same list, so the position it reports picks the
                // row's own weburl.
                JavaScriptWebActivity.startJavaScriptWebActivity(getActivity(), jianBeanList.get(position).getWeburl());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the ButterKnife bindings and clears the reference, so a second pass through
        // here does not unbind twice.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the refresh animation on every resume; the listener set in onCreateView closes it
        // 2000 ms later.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Being static, the adapter holds no reference to the fragment, only the context and list
     * passed in.
     */
    private static class MyAdapter extends BaseAdapter {
        private List<HomeBannerBean> lists;
        private LayoutInflater layoutInflater;
        private Context mContext;

        /**
         * The list is stored as passed, so any change to it by the caller shows in the grid after
         * the next redraw.
         */
        public MyAdapter(Context context, List<HomeBannerBean> list) {
            this.lists = list;
            this.mContext = context;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The grid shows one cell per entry, so an empty list gives an empty grid.
            return lists.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the HomeBannerBean at i; a position outside the list throws
            // IndexOutOfBoundsException.
            return lists.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is the position itself, which is the value onItemClick receives as id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new cell view is inflated on every call, and the recycled view passed in is not
            // used.
            view = layoutInflater.inflate(R.layout.item_adapter_compa, null);
            // the image id is taken from the shadow layout library's resources
            ImageView img = view.findViewById(com.lihang.R.id.image);
            // name is looked up in the app's own resources, unlike the image id above.
            TextView nameTv = view.findViewById(R.id.name);
            HomeBannerBean item = lists.get(i);
            // Glide loads the icon from its URL into the cell's image view.
            Glide.with(mContext).load(item.getUrl()).into(img);
            // The category name under the icon comes from the bean's getName.
            nameTv.setText(item.getName());
            return view;
        }
    }
}
