/*
 * Shows a swipeable gallery of image URLs handed in by the launching intent, with a page counter,
 * a header describing one design (name, area, style, room counts, avatar), a favourite toggle and
 * a request button. The intent supplies everything: "id" is the item used in favourite calls,
 * "data" fills the header, the image extras fill the pager, and "type" picks the button label.
 * Favourite state lives in isSave. getCollect reads it from the server and sets the icon, while
 * collect and unCollect change it on the server and then call getCollect again. Favourite and
 * request taps first check the stored login flag and open LoginActivity instead when it is not
 * set.
 */
package com.rennovia.plainclothesnet.widgets;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.DesignListBean;
import com.rennovia.plainclothesnet.bean.MCollect;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.activity.DesignerDetailActivity;
import com.rennovia.plainclothesnet.ui.activity.LoginActivity;
import com.rennovia.plainclothesnet.ui.activity.ZhaoTaDesign;
import com.rennovia.plainclothesnet.ui.activity.ZhaoTaShiGong;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.CircleImageView;
import com.rennovia.plainclothesnet.widgets.image.HackyViewPager;
import com.rennovia.plainclothesnet.widgets.image.ImageDetailFragment;

import java.util.ArrayList;

public class ImagePagerActivity1 extends FragmentActivity {

	/**
	 * Bundle key for the current page, written in onSaveInstanceState and read in onCreate so a
	 * recreated activity returns to the same image.
	 */
	private static final String STATE_POSITION = "STATE_POSITION";
	/**
	 * Public extra keys for callers; a missing index extra starts the pager at page 0.
	 */
	public static final String EXTRA_IMAGE_INDEX = "image_index";
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	private DesignListBean bean;

	private HackyViewPager mPager;
	private int pagerPosition;
	private TextView indicator,tv_name,type;
	private CircleImageView img_site;
	private ImageView left_iv,save;
	private Button btn_login; //找TA设计
	/**
	 * Target item of all favourite calls; when it is the empty string the save icon is hidden.
	 */
	private String id ="";
	/**
	 * Local copy of the server favourite state that decides whether a tap adds or removes; it
	 * stays false until the first getCollect answer arrives, so an early tap always calls collect.
	 */
	private boolean isSave = false;
	/**
	 * Value of the "type" extra; "1" gives the design label and any other value gives the
	 * construction label.
	 */
	private String mType="";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.img_detail);


		id =getIntent().getStringExtra("id");
		bean= (DesignListBean) getIntent().getSerializableExtra("data");

		pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
		ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);

		mPager = (HackyViewPager) findViewById(R.id.pager);
		tv_name= (TextView) findViewById(R.id.tv_name);
		type = (TextView) findViewById(R.id.type);
		img_site= (CircleImageView) findViewById(R.id.img_site);
		left_iv = (ImageView) findViewById(R.id.left_iv);
		save= (ImageView) findViewById(R.id.save);
		btn_login= (Button) findViewById(R.id.btn_login);


		// Only the icon is hidden; getCollect below still runs with the empty id.
		if (id.equals("")){
			save.setVisibility(View.GONE);
		}

		ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
		mPager.setAdapter(mAdapter);
		indicator = (TextView) findViewById(R.id.indicator);

		getCollect();

		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!ShareprefenceUtil.getIsLogin(ImagePagerActivity1.this)) {
					Intent intent = new Intent();
					intent.setClass(ImagePagerActivity1.this, LoginActivity.class);
					startActivity(intent);
				} else {
					if (!isSave) {
						collect();
					} else {
						unCollect();
					}
				}
			}
		});


		// The counter is 1-based over the adapter size, so three URLs first show page 1 of 3 in
		// the string resource's format.
		CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
		indicator.setText(text);
		// 更新下标
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
				// arg0 is zero-based, so selecting the third image (arg0 = 2) shows 3.
				CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, mPager.getAdapter().getCount());
				indicator.setText(text);
			}

		});
		// A saved position overrides the index extra.
		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt(STATE_POSITION);
		}

		// The page listener is already registered, so starting on a non-zero page fires
		// onPageSelected and replaces the initial "1" in the counter.
		mPager.setCurrentItem(pagerPosition);



		tv_name.setText(bean.getName());
		// Builds a summary such as "90㎡|style|3室2厅1厨1卫" from the bean's area, style and room
		// counts.
		type.setText(bean.getSize()+"㎡|"+bean.getStyle()+"|"+bean.getShi()+"室"+bean.getTing()+"厅"+
				bean.getChu()+"厨"+bean.getWei()+"卫");
		// The avatar is loaded only for a non-empty photo path, which is appended to a fixed
		// server base address.
		if (!Utils.isEmpty(bean.getPhoto())) {
			Glide.with(this).load("http://203.0.113.10:8081"+bean.getPhoto()).asBitmap().into(img_site);
		}

		left_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


	   btn_login.setOnClickListener(new View.OnClickListener() {
		   @Override
		   public void onClick(View v) {


			   if (!ShareprefenceUtil.getIsLogin(ImagePagerActivity1.this)){
				   Intent intent = new Intent();
				   intent.setClass(ImagePagerActivity1.this,LoginActivity.class);
				   startActivity(intent);
			   }else {
				   // The target screen follows the button's current text, which the "type" block
				   // below sets; both screens receive the bean's cuid under "cuid".
				   if (btn_login.getText().toString().trim().equals("找TA设计")){
					   Bundle bundle  = new Bundle();
					   bundle.putString("cuid",bean.getCuid());
					   readyGo(ZhaoTaDesign.class,bundle);
				   }else {
					   Bundle bundle  = new Bundle();
					   bundle.putString("cuid",bean.getCuid());
					   readyGo(ZhaoTaShiGong.class,bundle);
				   }

			   }

		   }
	   });


		// Without a "type" extra the button keeps the label from the layout, which then decides
		// the screen opened on tap.
		if (getIntent().hasExtra("type")){
            mType =getIntent().getStringExtra("type");
            if (mType.equals("1")){
                btn_login.setText("找TA设计");
            }else {
                btn_login.setText("找TA施工");
            }
        }




		img_site.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Reads its own extras "Cuid", "SJtype" and "name" rather than the bean, and
				// forwards them as "id", "type" and "name"; these locals shadow the fields of the
				// same names.
				String id = getIntent().getStringExtra("Cuid");
                String type = getIntent().getStringExtra("SJtype");
				String name = getIntent().getStringExtra("name");
				Intent mIntent = new Intent(ImagePagerActivity1.this, DesignerDetailActivity.class);
				mIntent.putExtra("id",id);
				mIntent.putExtra("type",type);
				mIntent.putExtra("name",name);
				startActivity(mIntent);

			}
		});


	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the visible page so onCreate can restore it.
		outState.putInt(STATE_POSITION, mPager.getCurrentItem());
	}

	/**
	 * Makes one ImageDetailFragment per URL; the state adapter keeps pages that are off screen as
	 * saved state instead of live fragments.
	 */
	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		public ArrayList<String> fileList;

		public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
			super(fm);
			this.fileList = fileList;
		}

		@Override
		public int getCount() {
			// A null URL list gives an empty pager instead of an exception.
			return fileList == null ? 0 : fileList.size();
		}

		@Override
		public Fragment getItem(int position) {

			String url = fileList.get(position);
			return ImageDetailFragment.newInstance(url);
		}

	}


	/**
	 * Adds the favourite for id and the logged-in user; on success it sets the filled icon and
	 * flag, then re-queries so the icon matches the server, and on error it only shows the
	 * message.
	 */
	private void collect(){
		Api.create().apiService.collect("0",id,ShareprefenceUtil.getLoginUID(this)).compose(RxHelper.<Object>handleResult()).subscribe(new RxSubscriber<Object>() {
			@Override
			protected void _onNext(Object o) {
				ToastUtils.toast(ImagePagerActivity1.this,"收藏成功");
				save.setBackgroundResource(R.drawable.iv_love);
				isSave=true;
				getCollect();
			}

			@Override
			protected void _onError(String message) {
				ToastUitl.showLong(message);
			}
		});
	}

	/**
	 * Mirror of collect that removes the favourite and restores the outline icon before
	 * re-querying.
	 */
	private void unCollect(){
		Api.create().apiService.unCollect("0",id,ShareprefenceUtil.getLoginUID(this)).compose(RxHelper.<Object>handleResult()).subscribe(new RxSubscriber<Object>() {
			@Override
			protected void _onNext(Object o) {
				ToastUtils.toast(ImagePagerActivity1.this,"取消收藏成功");
				save.setBackgroundResource(R.drawable.home_xin);
				isSave = false;
				getCollect();
			}

			@Override
			protected void _onError(String message) {
				ToastUitl.showLong(message);
			}
		});
	}

	/**
	 * A saveStatus of "0" means not favourited and any other value means favourited; errors are
	 * ignored, so the icon keeps its previous state.
	 */
	private void getCollect(){
		Api.create().apiService.saveInfo(null,null,id,"0",ShareprefenceUtil.getLoginUID(this)).compose(RxHelper.<MCollect>handleResult()).subscribe(new RxSubscriber<MCollect>(this,false) {
			@Override
			protected void _onNext(MCollect been) {
				if (been.getSaveStatus().equals("0")){
					isSave=false;
					save.setBackgroundResource(R.drawable.home_xin);
				}else{
					isSave=true;
					save.setBackgroundResource(R.drawable.iv_love);
				}
			}

			@Override
			protected void _onError(String message) {

			}
		});
	}

	/**
	 * A null bundle starts the activity with no extras.
	 */
	protected void readyGo(Class<?> clazz, Bundle bundle) {
		Intent intent = new Intent(this, clazz);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

}
