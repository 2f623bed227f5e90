/*
 * Shows one post, chosen by the "id" intent extra, with its paged comment list below it, and lets
 * the user toggle the zan and collect states, post a comment and share the post.
 * initViewsAndEvents starts the detail request, wires the buttons and then builds the
 * XRecyclerView, whose header view holds the post body. getVerification fills that header and
 * stores the response in item, which the zan and share taps need before they act. isZan and isSave
 * mirror the server's state and pick which request of each pair a tap sends; they change only
 * inside request callbacks. Comments come twenty per page: getList replaces the list and
 * getListMore appends to it.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.NoteDetail;
import com.rennovia.plainclothesnet.bean.ThemeBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.MainActivity;
import com.rennovia.plainclothesnet.ui.adapter.NoteCommentListAdapter;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.widgets.image.ImagePagerActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

/**
 * Implements LoadingListener for onRefresh and onLoadMore, and OnClickListener for the three popup
 * menu items only; every other button gets its own anonymous listener.
 */
public class NoteDetailActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {
	@BindView(R.id.tv_fenxiang)
	TextView tvFenxiang;
	@BindView(R.id.tv_zan)
	TextView tv_zan;
	@BindView(R.id.ll_collect)
	LinearLayout ll_collect;
	@BindView(R.id.iv_collect)
	ImageView iv_collect;
	@BindView(R.id.tv_comment)
	TextView tv_comment;
	@BindView(R.id.xRecyclerview)
	XRecyclerView xRecyclerview;
	@BindView(R.id.ll_zan)
	LinearLayout ll_zan;
	@BindView(R.id.iv_zan)
	ImageView iv_zan;
	/**
	 * Set true by a "1" in the detail response or by a successful collect, and false by a
	 * successful unCollect; it decides which of the two a tap on ll_collect sends.
	 */
	private boolean isSave=false;
	/**
	 * Set from the detail response's isZan and flipped by the zan and delThemeZan success
	 * callbacks; it decides which of the two a tap on ll_zan sends.
	 */
	private boolean isZan=false;
	/**
	 * Post id from the launching intent; every request on this screen sends it.
	 */
	private String id;
	/**
	 * Holds whichever bottom dialog was built last, comment or share, so that its callbacks and
	 * commit's success can dismiss it.
	 */
	private XXDialog mDialogUtil;
	private String comment="";
	/**
	 * One-based comment page number sent with each list request; onRefresh resets it to 1 and
	 * onLoadMore advances it.
	 */
	private int page=1;
	/**
	 * Backing list shared with the adapter; it is changed in place and then notifyDataSetChanged
	 * is called, so the adapter keeps seeing the same list object.
	 */
	private ArrayList<ThemeBean>beans=new ArrayList<>();
	private NoteCommentListAdapter adapter;
	/**
	 * Null until the detail request succeeds; the zan callbacks also change its count in place.
	 */
	private NoteDetail item;
	/**
	 * Header views, looked up once in initHeadview and filled by getVerification.
	 */
	private ImageView head,one,two,three,four,five,six;
	private TextView name,time,title,content,zan,total;
	private LinearLayout ll_one,ll_two;
	/**
	 * Reused list of full image URLs, rebuilt on each thumbnail tap and handed to the image pager.
	 */
	private ArrayList<String>murls=new ArrayList<>();
	/**
	 * These base-class hooks return false or null, so none of the base class's translucency,
	 * event-bus or transition options are requested.
	 */
	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
		return null;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_note_detail;
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {

	}

	@Override
	protected View getLoadingTargetView() {

		return null;
	}

	@Override
	protected void initViewsAndEvents() {
		initTitle(true,true,true,false,false, R.drawable.icon_back_blue,"帖子正文",R.drawable.icon_three_point,"","");
		registBack();
		// Read before any request is sent, since getVerification and initRecyclerView's getList
		// both pass it.
		id=getIntent().getStringExtra("id");
		getVerification();
		ll_zan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Taps are ignored until the detail arrives, because both zan callbacks change
				// item's count.
				if (item == null) {
					return;
				}
				// False sends the add request and true sends the delete request; isZan itself
				// flips only in the success callback.
				if(!isZan){
					zan();
				}else{
					delThemeZan();
				}
			}
		});
		ll_collect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Unlike the zan handler this does not wait for item, since collect and unCollect
				// need only id.
				if (!isSave) {
					collect();
				} else {
					unCollect();
				}
			}
		});
		tv_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {


				// A fresh bottom, full-width dialog is built from layout_comment on every tap, so
				// the text box starts empty each time.
				mDialogUtil = new XXDialog(NoteDetailActivity.this, R.layout.layout_comment) {
					@Override
					public void convert(DialogViewHolder dialogViewHolder) {
						final EditText mComment = (EditText) dialogViewHolder.getView(R.id.edt_content);
						dialogViewHolder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								comment = mComment.getText().toString().trim();
								// Input that is empty or only whitespace is trimmed to an empty
								// string, shows a toast and sends nothing; otherwise commit posts
								// it and, on success, closes this dialog.
								if (comment.equals("")) {
									ToastUtils.toast(NoteDetailActivity.this, "请输入评论内容");
								} else {
									commit(comment);
								}
							}
						});
					}
				}.fromBottom().fullWidth().showDialog();


			}
		});

		tvFenxiang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item == null) {
					return;
				}



				// The three share buttons build the same web media and differ only in target:
				// WEIXIN, QQ and WEIXIN_CIRCLE; cancel only closes the dialog.
				mDialogUtil = new XXDialog(NoteDetailActivity.this.mContext, R.layout.share_dialog) {
					@Override
					public void convert(DialogViewHolder dialogViewHolder) {
						dialogViewHolder.getView(R.id.friend_wx).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Link, title and description come from item. The thumbnail is the
								// first comma-separated image path with the fixed host prefix in
								// front, so "/p/a.jpg,/p/b.jpg" uses the prefix plus "/p/a.jpg".
								// No thumbnail is set when getImgs is empty.
								UMWeb web = new UMWeb(item.getShareUrl());
								web.setTitle(item.getTitle());
								if(!Utils.isEmpty(item.getImgs())){
									UMImage image = new UMImage(NoteDetailActivity.this.mContext, "http://203.0.113.10:8081"+item.getImgs().split(",")[0]);
									web.setThumb(image);
								}

								web.setDescription(item.getContent());
								new ShareAction(NoteDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
										.withMedia(web)
										.share();
								// The dialog closes right after share() is called, without waiting
								// for the share to finish.
								mDialogUtil.dismiss();
							}
						});
						dialogViewHolder.getView(R.id.friend_qq).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								UMWeb web = new UMWeb(item.getShareUrl());
								web.setTitle(item.getTitle());
								if(!Utils.isEmpty(item.getImgs())){
									UMImage image = new UMImage(NoteDetailActivity.this.mContext, "http://203.0.113.10:8081"+item.getImgs().split(",")[0]);
									web.setThumb(image);
								}

								web.setDescription(item.getContent());
								new ShareAction(NoteDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)
										.withMedia(web)
										.share();

								mDialogUtil.dismiss();
							}
						});
						dialogViewHolder.getView(R.id.friend).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								UMWeb web = new UMWeb(item.getShareUrl());
								web.setTitle(item.getTitle());
								if(!Utils.isEmpty(item.getImgs())){
									UMImage image = new UMImage(NoteDetailActivity.this.mContext, "http://203.0.113.10:8081"+item.getImgs().split(",")[0]);
									web.setThumb(image);
								}

								web.setDescription(item.getContent());
								new ShareAction(NoteDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
										.withMedia(web)
										.share();
								mDialogUtil.dismiss();
							}
						});
						dialogViewHolder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mDialogUtil.dismiss();
							}
						});
					}
				}.fromBottom()
						.fullWidth()
						.showDialog();




			}
		});
		initRecyclerView();
		right_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * Builds a vertical list over beans, adds the post header, turns off pull-to-refresh and loads
	 * page one. With pull refresh off, the shown code reaches onRefresh only through commit's
	 * success.
	 */
	private void initRecyclerView() {



		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		xRecyclerview.setLayoutManager(layoutManager);

		xRecyclerview.setRefreshProgressStyle(2);
		xRecyclerview.setLoadingMoreProgressStyle(2);
		xRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
		xRecyclerview.setLoadingListener(this);
		adapter=new NoteCommentListAdapter(this,beans);
		xRecyclerview.setAdapter(adapter);
		// The post body sits in a header row above the comments, so it scrolls with them.
		xRecyclerview.addHeaderView(initHeadview());
		xRecyclerview.setPullRefreshEnabled(false);
		getList();
	}

	/**
	 * Inflates the post header, keeps its child views in fields for getVerification to fill, and
	 * gives each of the six thumbnails a tap handler that opens ImagePagerActivity.
	 */
	private View initHeadview() {
		View headView = View.inflate(mContext, R.layout.note_comment_head, null);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		headView.setLayoutParams(lp);
		head=(ImageView)headView.findViewById(R.id.item_fragment_post_bar_head_img);
		one=(ImageView)headView.findViewById(R.id.one);
		two=(ImageView)headView.findViewById(R.id.two);
		three=(ImageView)headView.findViewById(R.id.three);
		four=(ImageView)headView.findViewById(R.id.four);
		five=(ImageView)headView.findViewById(R.id.five);
		six=(ImageView)headView.findViewById(R.id.six);
		name=(TextView)headView.findViewById(R.id.item_fragment_post_bar_name_tv);
		time=(TextView)headView.findViewById(R.id.item_fragment_post_bar_time_tv);
		title=(TextView)headView.findViewById(R.id.item_fragment_post_bar_title_tv);
		content=(TextView)headView.findViewById(R.id.item_fragment_post_bar_content_desc_tv);
		ll_one=(LinearLayout)headView.findViewById(R.id.item_fragment_post_bar_image_layout1);
		ll_two=(LinearLayout)headView.findViewById(R.id.item_fragment_post_bar_image_layout2);
		zan=(TextView)headView.findViewById(R.id.zan);
		total=(TextView)headView.findViewById(R.id.total);
		// Each thumbnail handler rebuilds murls from all of item's image paths and opens the pager
		// at its own fixed index, 0 through 5. For example, with "/a.jpg,/b.jpg,/c.jpg", tapping
		// two sends three full URLs and image_index 1.
		one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String []sourceStrArray=item.getImgs().split(",");
				murls.clear();
				for (int i = 0; i < sourceStrArray.length; i++) {
					murls.add("http://203.0.113.10:8081"+sourceStrArray[i]);
				}
				Intent intent= new Intent(NoteDetailActivity.this,ImagePagerActivity.class);
				intent.putExtra("image_urls",murls);
				intent.putExtra("image_index",0);
				intent.putExtra("id","");
			   startActivity(intent);
				// overridePendingTransition applies to the startActivity just before it, so it has
				// to follow that call.
				overridePendingTransition(R.anim.fade, R.anim.hold);
			}
		});
		two.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String []sourceStrArray=item.getImgs().split(",");
				murls.clear();
				for (int i = 0; i < sourceStrArray.length; i++) {
					murls.add("http://203.0.113.10:8081"+sourceStrArray[i]);
				}
				Intent intent= new Intent(NoteDetailActivity.this,ImagePagerActivity.class);
				intent.putExtra("image_urls",murls);
				intent.putExtra("image_index",1);
                intent.putExtra("id","");
				startActivity(intent);
				overridePendingTransition(R.anim.fade, R.anim.hold);
			}
		});
		three.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String []sourceStrArray=item.getImgs().split(",");
				murls.clear();
				for (int i = 0; i < sourceStrArray.length; i++) {
					murls.add("http://203.0.113.10:8081"+sourceStrArray[i]);
				}
				Intent intent= new Intent(NoteDetailActivity.this,ImagePagerActivity.class);
				intent.putExtra("image_urls",murls);
				intent.putExtra("image_index",2);
				intent.putExtra("id","");
				startActivity(intent);
				overridePendingTransition(R.anim.fade, R.anim.hold);
			}
		});
		four.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String []sourceStrArray=item.getImgs().split(",");
				murls.clear();
				for (int i = 0; i < sourceStrArray.length; i++) {
					murls.add("http://203.0.113.10:8081"+sourceStrArray[i]);
				}
				Intent intent= new Intent(NoteDetailActivity.this,ImagePagerActivity.class);
				intent.putExtra("image_urls",murls);
				intent.putExtra("image_index",3);
				intent.putExtra("id","");
				startActivity(intent);
				overridePendingTransition(R.anim.fade, R.anim.hold);
			}
		});
		five.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String []sourceStrArray=item.getImgs().split(",");
				murls.clear();
				for (int i = 0; i < sourceStrArray.length; i++) {
					murls.add("http://203.0.113.10:8081"+sourceStrArray[i]);
				}
				Intent intent= new Intent(NoteDetailActivity.this,ImagePagerActivity.class);
				intent.putExtra("image_urls",murls);
				intent.putExtra("image_index",4);
				intent.putExtra("id","");
				startActivity(intent);
				overridePendingTransition(R.anim.fade, R.anim.hold);
			}
		});
		six.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String []sourceStrArray=item.getImgs().split(",");
				murls.clear();
				for (int i = 0; i < sourceStrArray.length; i++) {
					murls.add("http://203.0.113.10:8081"+sourceStrArray[i]);
				}
				Intent intent= new Intent(NoteDetailActivity.this,ImagePagerActivity.class);
				intent.putExtra("image_urls",murls);
				intent.putExtra("image_index",5);
				intent.putExtra("id","");
				startActivity(intent);
				overridePendingTransition(R.anim.fade, R.anim.hold);
			}
		});
		return headView;
	}

	/**
	 * On success, onRefresh reloads page one so the new comment shows, then the dialog closes and
	 * the keyboard hides. On failure the dialog stays open with its text, so the user can send it
	 * again.
	 */
	private void commit(String comment) {
		Api.create().apiService.addThemeComment(ShareprefenceUtil.getLoginUID(this),id,comment)
				.compose(RxHelper.handleResult())
				.subscribe(new RxSubscriber<Object>() {
					@Override
					protected void _onNext(Object bean) {
						ToastUtils.toast(NoteDetailActivity.this, "评论成功");
						onRefresh();
						mDialogUtil.dismiss();
						com.rennovia.plainclothesnet.view.Utils.hideKeyBoard(NoteDetailActivity.this);
					}

					@Override
					protected void _onError(String message) {
						ToastUitl.showLong(message);
					}
				});
	}

	/**
	 * On success it lowers item's count locally instead of fetching the detail again, then resets
	 * the icon and isZan.
	 */
	private void delThemeZan() {
		Api.create().apiService.delThemeZan(ShareprefenceUtil.getLoginUID(this),id)
				.compose(RxHelper.handleResult())
				.subscribe(new RxSubscriber<Object>() {
					@Override
					protected void _onNext(Object bean) {
						// Example: a count of 5 becomes 4, and the header label is rebuilt from
						// the new value.
						item.setZanNo(item.getZanNo()-1);
						zan.setText("赞"+item.getZanNo());
						ToastUtils.toast(NoteDetailActivity.this, "取消点赞成功");
                        iv_zan.setBackgroundResource(R.drawable.dianzan);
                        isZan=false;
					}

					@Override
					protected void _onError(String message) {
						ToastUitl.showLong(message);
					}
				});
	}

	/**
	 * Mirror of delThemeZan: on success the local count goes up by one and the filled icon and
	 * isZan=true are set.
	 */
	private void zan() {
		Api.create().apiService.addThemeZan(ShareprefenceUtil.getLoginUID(this),id)
				.compose(RxHelper.handleResult())
				.subscribe(new RxSubscriber<Object>() {
					@Override
					protected void _onNext(Object bean) {
						item.setZanNo(item.getZanNo()+1);
						zan.setText("赞"+item.getZanNo());
						ToastUtils.toast(NoteDetailActivity.this, "点赞成功");
						iv_zan.setBackgroundResource(R.drawable.dianzanshi_03);
						isZan=true;
					}

					@Override
					protected void _onError(String message) {
						ToastUitl.showLong(message);
					}
				});
	}

	/**
	 * Fetches the post detail, keeps it in item, and fills the header views, the zan and collect
	 * icons, and their flags from it.
	 */
	private void getVerification() {
		Api.create().apiService.themeInfo(ShareprefenceUtil.getLoginUID(this),id)
				.compose(RxHelper.handleResult())
				.subscribe(new RxSubscriber<NoteDetail>() {
					@Override
					protected void _onNext(NoteDetail bean) {
						if (bean != null) {
							item=bean;
							// Only "1" and "0" are handled; any other isZan value leaves both the
							// flag and the icon as they were.
							if(bean.getIsZan().equals("1")){
								isZan=true;
								iv_zan.setBackgroundResource(R.drawable.dianzanshi_03);
							}
							if(bean.getIsZan().equals("0")){
								isZan=false;
								iv_zan.setBackgroundResource(R.drawable.dianzan);
							}
							Glide.with(mContext).load("http://203.0.113.10:8081"+bean.getPhoto()).asBitmap().into(head);
							name.setText(bean.getName());
							title.setText(bean.getTitle());
							// Only the first 16 characters of the creation time are shown.
							time.setText(bean.getCreateTime().substring(0,16));
							content.setText(bean.getContent());
							zan.setText("赞"+bean.getZanNo());
							// Only "1" changes anything here; otherwise isSave keeps its current
							// value and the icon keeps whatever it already shows.
							if(bean.getIsSave().equals("1")){
								isSave=true;
								iv_collect.setBackgroundResource(R.drawable.iv_love);
							}
							// The comma-separated path count decides which thumbnails load. One to
							// three fill only the first row; four to six show both rows. For
							// example, four paths load one through four and make ll_one and ll_two
							// visible. More than six paths match no branch, so both rows stay as
							// they were.
							if(!Utils.isEmpty(bean.getImgs())){
								String []sourceStrArray=bean.getImgs().split(",");
								if(sourceStrArray.length==1){
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[0]).asBitmap().into(one);
									ll_one.setVisibility(View.VISIBLE);
									ll_two.setVisibility(View.GONE);
								}
								if(sourceStrArray.length==2){
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[0]).asBitmap().into(one);
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[1]).asBitmap().into(two);
									ll_one.setVisibility(View.VISIBLE);
									ll_two.setVisibility(View.GONE);
								}
								if(sourceStrArray.length==3){
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[0]).asBitmap().into(one);
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[1]).asBitmap().into(two);
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[2]).asBitmap().into(three);
									ll_one.setVisibility(View.VISIBLE);
									ll_two.setVisibility(View.GONE);
								}
								if(sourceStrArray.length==4){
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[0]).asBitmap().into(one);
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[1]).asBitmap().into(two);
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[2]).asBitmap().into(three);
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[3]).asBitmap().into(four);
									ll_one.setVisibility(View.VISIBLE);
									ll_two.setVisibility(View.VISIBLE);
								}
								if(sourceStrArray.length==5){
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[0]).asBitmap().into(one);
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[1]).asBitmap().into(two);
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[2]).asBitmap().into(three);
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[3]).asBitmap().into(four);
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[4]).asBitmap().into(five);
									ll_one.setVisibility(View.VISIBLE);
									ll_two.setVisibility(View.VISIBLE);
								}
								if(sourceStrArray.length==6){
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[0]).asBitmap().into(one);
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[1]).asBitmap().into(two);
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[2]).asBitmap().into(three);
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[3]).asBitmap().into(four);
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[4]).asBitmap().into(five);
									Glide.with(mContext).load("http://203.0.113.10:8081"+sourceStrArray[5]).asBitmap().into(six);
									ll_one.setVisibility(View.VISIBLE);
									ll_two.setVisibility(View.VISIBLE);
								}
							}else{
								ll_one.setVisibility(View.GONE);
								ll_two.setVisibility(View.GONE);
							}
							// The comment count appears in parentheses only when it is not empty;
							// otherwise total keeps its layout text.
							if(!Utils.isEmpty(item.getCommentNo())){
								total.setText("("+item.getCommentNo()+")");
							}


						}
					}

					@Override
					protected void _onError(String message) {
						ToastUitl.showLong(message);
					}
				});
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {

	}

	@Override
	protected void onNetworkDisConnected() {

	}

	/**
	 * Sends the constant "5" along with id and the user id, the same arguments unCollect sends;
	 * success sets the filled icon and isSave.
	 */
	private void collect() {
		Api.create().apiService.collect("5",id, ShareprefenceUtil.getLoginUID(this))
				.compose(RxHelper.handleResult())
				.subscribe(new RxSubscriber<Object>() {
					@Override
					protected void _onNext(Object o) {
						ToastUtils.toast(NoteDetailActivity.this, "收藏成功");
						iv_collect.setBackgroundResource(R.drawable.iv_love);
						isSave = true;
					}

					@Override
					protected void _onError(String message) {
						ToastUitl.showLong(message);
					}
				});
	}

	/**
	 * Reverse of collect: success restores the outline icon and clears isSave.
	 */
	private void unCollect() {
		Api.create().apiService.unCollect("5",id, ShareprefenceUtil.getLoginUID(this))
				.compose(RxHelper.handleResult())
				.subscribe(new RxSubscriber<Object>() {
					@Override
					protected void _onNext(Object o) {
						ToastUtils.toast(NoteDetailActivity.this, "取消收藏成功");
						iv_collect.setBackgroundResource(R.drawable.shoucang);
						isSave=false;
					}

					@Override
					protected void _onError(String message) {
						ToastUitl.showLong(message);
					}
				});
	}

	/**
	 * Goes back to page one and reloads; getList replaces the whole list rather than appending.
	 */
	@Override
	public void onRefresh() {
		page=1;
		getList();
	}
	@Override
	public void onLoadMore() {
		// The page is advanced before the request is sent and stepped back if it fails, so a
		// failed page is asked for again.
		page++;
		getListMore();
	}
	/**
	 * Loads page `page` of 20 comments; both shown callers set page to 1 first. On error both the
	 * refresh and load-more indicators are stopped, since either could be running.
	 */
	private void getList() {
		Api.create().apiService.themeCommentList(id, ShareprefenceUtil.getLoginUID(this),""+page,"20")
				.compose(RxHelper.handleResult())
				.subscribe(new RxSubscriber<ArrayList<ThemeBean>>() {
					@Override
					protected void _onNext(ArrayList<ThemeBean> res) {
						// Clearing before adding keeps a reload from duplicating rows already
						// shown.
						beans.clear();
						beans.addAll(res);
						adapter.notifyDataSetChanged();
						xRecyclerview.refreshComplete();
					}

					@Override
					protected void _onError(String message) {
						ToastUitl.showLong(message);
						xRecyclerview.refreshComplete();
						xRecyclerview.loadMoreComplete();
					}
				});

	}
	/**
	 * Appends the page onLoadMore just advanced to; on error page is stepped back.
	 */
	private void getListMore() {
		Api.create().apiService.themeCommentList(id, ShareprefenceUtil.getLoginUID(this),""+page,"20")
				.compose(RxHelper.handleResult())
				.subscribe(new RxSubscriber<ArrayList<ThemeBean>>() {
					@Override
					protected void _onNext(ArrayList<ThemeBean> res) {
						// A short page ends paging. For example, 20 rows keep load-more on, while
						// 7 rows, or none at all, call setNoMore(true).
						if (res.size() > 0) {
							beans.addAll(res);
							adapter.notifyDataSetChanged();
							xRecyclerview.loadMoreComplete();
                            if(res.size()<20){
                                xRecyclerview.setNoMore(true);
                            }
						} else {
							xRecyclerview.setNoMore(true);
						}

					}

					@Override
					protected void _onError(String message) {
						ToastUitl.showLong(message);
						xRecyclerview.refreshComplete();
						xRecyclerview.loadMoreComplete();
						page--;
					}
				});

	}
	/**
	 * Created on the first showPopupWindow call and reused after that.
	 */
	private PopupWindow popupWindow;
	/**
	 * Builds the popup once, with a menu whose three items send taps to this activity's onClick.
	 * It shows the popup as a drop-down 250 pixels left of the anchor, and only when it is not
	 * already showing.
	 */
	private void showPopupWindow(final View view) {
		// 一个自定义的布局，作为显示的内容
		if (popupWindow == null) {
			popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setOutsideTouchable(true);
			View contentView = View.inflate(this, R.layout.view_fans_menu, null);
			contentView.findViewById(R.id.view_fans_menu_message_tv).setOnClickListener(this);
			contentView.findViewById(R.id.view_fans_menu_home_tv).setOnClickListener(this);
			contentView.findViewById(R.id.view_fans_menu_search_tv).setOnClickListener(this);
			// On older platform versions a PopupWindow dismisses on an outside touch only when it
			// has a background, hence the empty ColorDrawable.
			popupWindow.setBackgroundDrawable(new ColorDrawable());
			popupWindow.setContentView(contentView);
		}
		if (!popupWindow.isShowing()) {
			int xoff = view.getMeasuredWidth() - Utils.dip2px(this, 135.0F) - 15;
			Log.e("popupWindow", "view.getRight()=" + view.getRight() + ",view.getMeasuredWidth()=" + view.getMeasuredWidth() + ",popupWindow.getContentView().getMeasuredWidth()=" + popupWindow.getContentView().getMeasuredWidth());
			popupWindow.showAsDropDown(view, -250, 0);
		}
	}

	/**
	 * Handles only the popup menu items; all other views use their own listeners.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.view_fans_menu_home_tv:
				Intent intent = new Intent(NoteDetailActivity.this, MainActivity.class);
				// CLEAR_TOP removes any activities above an existing MainActivity in the task,
				// this one included.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
			case R.id.view_fans_menu_message_tv:
				readyGo(MessageActivity.class);
				break;
			case R.id.view_fans_menu_search_tv:
				readyGo(SearchActivity.class);
				break;
		}

	}
}
