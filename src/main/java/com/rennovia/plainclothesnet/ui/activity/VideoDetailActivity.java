/*
 * Plays one video and shows its details, then lists further videos beneath the player. onCreate
 * reads the "url", "img", "title" and "data" extras, starts the player on url at once and fills
 * the text views from the VideoBean in "data". initXRecyclerview then binds the shared list to the
 * adapter and calls getPJList2, which fills that list in place. Tapping a list row rebuilds url
 * from that row and restarts the same player and controller on it. The lifecycle callbacks pass
 * pause, resume, release and back presses to the player, and onDestroy cancels the pending list
 * request.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.devlin_n.floatWindowPermission.FloatWindowManager;
import com.github.cytetec.library.utils.DensityUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.VideoBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.adapter.VideoListAdapter;
import com.rennovia.plainclothesnet.ui.itemdecration.SpaceItemDecoration;
import com.rennovia.plainclothesnet.ui.video.controller.StandardVideoController;
import com.rennovia.plainclothesnet.ui.video.player.IjkVideoView;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class VideoDetailActivity extends AppCompatActivity {

    private IjkVideoView ijkVideoView;
    private StandardVideoController controller;
    private XRecyclerView xRecyclerview;
    private VideoListAdapter adapter;
    private String url = "";
    private String img = "";
    private String title = "";
    private VideoBean bean;
    private TextView tv_type,tv_name,tv_time,tv_content;
    /**
     * Backing list handed to VideoListAdapter at construction; it is only mutated in place, so the
     * adapter keeps seeing this same instance.
     */
    private ArrayList<VideoBean> list = new ArrayList<>();
    /**
     * Kept so onDestroy can cancel the list request if it is still running.
     */
    private RxSubscriber<ArrayList<VideoBean>> listSubscriber;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        url = getIntent().getStringExtra("url");
        img = getIntent().getStringExtra("img");
        title = getIntent().getStringExtra("title");
        // bean is dereferenced below without a check, so the type label and all detail text views
        // depend on this extra being present.
        bean = (VideoBean) getIntent().getSerializableExtra("data");
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ImageView left_iv = (ImageView) findViewById(R.id.left_iv);
        left_iv.setImageResource(R.drawable.icon_back_blue);
        tv_title.setText("装修思想课");
        ijkVideoView = (IjkVideoView) findViewById(R.id.nice_video_player);
        xRecyclerview = (XRecyclerView) findViewById(R.id.xRecyclerview);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_content = (TextView) findViewById(R.id.tv_content);
        controller = new StandardVideoController(this);
        // Playback starts here from the url extra, before the related list is requested, and this
        // controller instance is reused whenever another video is chosen.
        ijkVideoView.autoRotate().useAndroidMediaPlayer().setUrl(url).setVideoController(controller).start();
        initXRecyclerview();
        // Type codes "1" to "6" each set a fixed label; any other code leaves tv_type with its
        // layout text.
        if(bean.getType().equals("1")){
            tv_type.setText("拆改");
        }
        if(bean.getType().equals("2")){
            tv_type.setText("水电");
        }
        if(bean.getType().equals("3")){
            tv_type.setText("防水");
        }
        if(bean.getType().equals("4")){
            tv_type.setText("泥瓦");
        }
        if(bean.getType().equals("5")){
            tv_type.setText("木工");
        }
        if(bean.getType().equals("6")){
            tv_type.setText("油漆");
        }
        tv_name.setText(bean.getTitle());
        tv_content.setText(bean.getContent());
        tv_time.setText("讲师："+bean.getExpertName()+"\t"+"点击量："+bean.getClickNo()+"次");
        left_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private void initXRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerview.setLayoutManager(layoutManager);
        // Rows are spaced 5 dp apart, converted to pixels for the current screen density.
        xRecyclerview.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(VideoDetailActivity.this, 5)));
        xRecyclerview.setRefreshProgressStyle(2);//刷新样式
        xRecyclerview.setLoadingMoreProgressStyle(2);//加载更多的样式
        xRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);//刷新图片的样式
        // Only pull-to-refresh is turned off; the list is loaded once, by getPJList2 below.
        xRecyclerview.setPullRefreshEnabled(false);//设置下拉刷新是否使用
        adapter = new VideoListAdapter(this,list);
        xRecyclerview.setAdapter(adapter);
        getPJList2();
        adapter.setItemClickListener(new VideoListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Click positions count one leading row ahead of the data, so the list index is
                // position - 1: tapping the first video row gives position 1 and reads
                // list.get(0). Video and image paths from the list are relative and get the server
                // base prefixed.
                url = "http://203.0.113.10:8081"+list.get(position-1).getVideo();
                img = "http://203.0.113.10:8081"+list.get(position-1).getImg();
                title = list.get(position-1).getTitle();
                // The current playback is stopped before the player is reconfigured with the new
                // url and started again.
                ijkVideoView.stopPlayback();
                ijkVideoView.autoRotate().useAndroidMediaPlayer().setUrl(url).setVideoController(controller).skipPositionWhenPlay(url,0).start();

            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        ijkVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ijkVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a late response from touching the adapter after the activity is gone;
        // release then frees the player.
        if (listSubscriber != null) {
            listSubscriber.unsubscribe();
        }
        ijkVideoView.release();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity only closes if the player does not
        // consume it.
        if (!ijkVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is handled as the return from the overlay permission screen: permission
        // is rechecked through FloatWindowManager instead of trusting resultCode, and only then is
        // the floating player started.
        if (requestCode == 1) {
            if (FloatWindowManager.getInstance().checkPermission(this)) {
                ijkVideoView.startFloatWindow();
            } else {
                Toast.makeText(this, "权限授予失败，无法开启悬浮窗", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 获取视频列表
     */
    private void getPJList2() {
        // Only the last query argument is set; the subscriber is stored in listSubscriber as it
        // subscribes, so onDestroy can reach it.
        Api.create().apiService.viedoList(null,null,null,null,null,"1")
                .compose(RxHelper.<ArrayList<VideoBean>>handleResult()).subscribe(listSubscriber = new RxSubscriber<ArrayList<VideoBean>>() {
            @Override
            protected void _onNext(ArrayList<VideoBean> res) {
                // An empty response keeps whatever the list already holds; otherwise the list is
                // cleared and refilled in place before the adapter is notified.
                if (res.size()>0) {
                    list.clear();
                    list.addAll(res);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showLong(message);
            }
        });
    }

}
