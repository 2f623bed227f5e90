/*
 * Binds each NoteBean in a list to a RecyclerView row: author head image, name, title, time,
 * content, a grid of up to six images and a tag. Each row's buttons call the Api service through
 * RxHelper.handleResult. On success they flip one of the bean's "0"/"1" string flags (isZan,
 * isSave, isFocus) and call notifyDataSetChanged. The bean is therefore the state that decides
 * every icon and label on the next bind. Share taps are forwarded to a callback registered with
 * ItemViewSetOnclick. Row taps open NoteDetailActivity with the note id.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.NoteBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.activity.NoteDetailActivity;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.ToastUitl;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.view.CircleImageView;

import java.util.ArrayList;

/**
 * Rows are always built from R.layout.item_note_faxian; there is a single view type.
 */
public class AdapterNote1 extends RecyclerView.Adapter {
    /**
     * Holds the caller's list by reference, so changes the caller makes to it show up after the
     * next notify call; it must be non-null because getItemCount and the bind step read it
     * directly.
     */
    private ArrayList<NoteBean> items = null; // 定义一个列表变量
    private Context mContext;
    /**
     * Stays null until ItemViewSetOnclick is called; the share listener checks it at click time,
     * so a callback registered after binding still receives taps.
     */
    private AdapterNote.ItenViewInterface ItenViewInterface;
    /**
     * Shared by every row: each bind and each successful toggle overwrites it, so it holds the
     * value for whichever row was handled last, not for any particular row.
     */
    private boolean isSave = false;
    private boolean isZan = false;

    /**
     * Receives the tapped view and the adapter position captured when that row was bound.
     */
    public interface ItenViewInterface {
        void onclick(View view, int i);
    }

    public AdapterNote1(Context context, ArrayList<NoteBean> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params of the row root are applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_faxian, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Captures the position of this bind; if rows shift without a rebind, the callback still
        // reports the old position.
        final View.OnClickListener lis = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != ItenViewInterface) {
                    ItenViewInterface.onclick(view, position);
                }
            }
        };
        final ViewHolder viewHolder = (ViewHolder) holder;
        final NoteBean bean = items.get(position);
        // Only the share view forwards to the external callback; the other buttons are handled
        // inside this adapter.
        viewHolder.tv_share.setOnClickListener(lis);
        // The bean's photo path is appended to a fixed server base; the placeholder shows until
        // Glide has loaded the bitmap.
        Glide.with(mContext).load("http://203.0.113.10:8081" + bean.getPhoto()).asBitmap()
                .placeholder(R.drawable.default_head).into(viewHolder.head);
        viewHolder.name.setText(bean.getName());
        viewHolder.title.setText(bean.getTitle());
        // Keeps only the first 16 characters of createTime; a value shorter than 16 characters
        // throws StringIndexOutOfBoundsException, and a null value throws NullPointerException.
        viewHolder.time.setText(bean.getCreateTime().substring(0, 16));
        viewHolder.content.setText(bean.getContent());
        // The flag counts as set only when it equals the string "1"; any other value gets the
        // unset icon. Both branches set a background explicitly because a recycled holder still
        // shows the previous row's icon.
        if (bean.getIsSave().equals("1")) {
            viewHolder.iv_collect.setBackgroundResource(R.drawable.iv_love);
            isSave = true;
        } else {
            viewHolder.iv_collect.setBackgroundResource(R.drawable.shoucang);
            isSave = false;
        }
        // Same rule as the collect icon, driven by the bean's isZan string.
        if (bean.getIsZan().equals("1")) {
            viewHolder.iv_zan.setBackgroundResource(R.drawable.dianzanshi_03);
            isZan = true;
        } else {
            viewHolder.iv_zan.setBackgroundResource(R.drawable.dianzan);
            isZan = false;
        }
        // imgs is a comma-separated list of paths, and the number of parts picks the layout. For
        // example, "a.jpg,b.jpg,c.jpg" splits into 3, fills slots one to three, and hides ll_two.
        // String.split drops trailing empty parts, so "a.jpg,b.jpg," counts as 2.
        if (!Utils.isEmpty(bean.getImgs())) {
            String sourceStrArray[] = bean.getImgs().split(",");
            // Unused slots are INVISIBLE rather than GONE, so filled slots keep the same width
            // they would have in a full row.
            if (sourceStrArray.length == 1) {
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[0]).asBitmap().into(viewHolder.one);
                viewHolder.ll_one.setVisibility(View.VISIBLE);
                viewHolder.ll_two.setVisibility(View.GONE);
                viewHolder.one.setVisibility(View.VISIBLE);
                viewHolder.two.setVisibility(View.INVISIBLE);
                viewHolder.three.setVisibility(View.INVISIBLE);
                viewHolder.four.setVisibility(View.INVISIBLE);
                viewHolder.five.setVisibility(View.INVISIBLE);
                viewHolder.six.setVisibility(View.INVISIBLE);
            }
            if (sourceStrArray.length == 2) {
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[0]).asBitmap().into(viewHolder.one);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[1]).asBitmap().into(viewHolder.two);
                viewHolder.ll_one.setVisibility(View.VISIBLE);
                viewHolder.ll_two.setVisibility(View.GONE);
                viewHolder.one.setVisibility(View.VISIBLE);
                viewHolder.two.setVisibility(View.VISIBLE);
                viewHolder.three.setVisibility(View.INVISIBLE);
                viewHolder.four.setVisibility(View.INVISIBLE);
                viewHolder.five.setVisibility(View.INVISIBLE);
                viewHolder.six.setVisibility(View.INVISIBLE);
            }
            if (sourceStrArray.length == 3) {
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[0]).asBitmap().into(viewHolder.one);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[1]).asBitmap().into(viewHolder.two);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[2]).asBitmap().into(viewHolder.three);
                viewHolder.ll_one.setVisibility(View.VISIBLE);
                viewHolder.ll_two.setVisibility(View.GONE);
                viewHolder.one.setVisibility(View.VISIBLE);
                viewHolder.two.setVisibility(View.VISIBLE);
                viewHolder.three.setVisibility(View.VISIBLE);
                viewHolder.four.setVisibility(View.INVISIBLE);
                viewHolder.five.setVisibility(View.INVISIBLE);
                viewHolder.six.setVisibility(View.INVISIBLE);
            }
            // From four images on, ll_two is shown too and slots four to six are filled in order.
            if (sourceStrArray.length == 4) {
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[0]).asBitmap().into(viewHolder.one);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[1]).asBitmap().into(viewHolder.two);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[2]).asBitmap().into(viewHolder.three);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[3]).asBitmap().into(viewHolder.four);
                viewHolder.ll_one.setVisibility(View.VISIBLE);
                viewHolder.ll_two.setVisibility(View.VISIBLE);
                viewHolder.one.setVisibility(View.VISIBLE);
                viewHolder.two.setVisibility(View.VISIBLE);
                viewHolder.three.setVisibility(View.VISIBLE);
                viewHolder.four.setVisibility(View.VISIBLE);
                viewHolder.five.setVisibility(View.INVISIBLE);
                viewHolder.six.setVisibility(View.INVISIBLE);
            }
            if (sourceStrArray.length == 5) {
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[0]).asBitmap().into(viewHolder.one);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[1]).asBitmap().into(viewHolder.two);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[2]).asBitmap().into(viewHolder.three);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[3]).asBitmap().into(viewHolder.four);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[4]).asBitmap().into(viewHolder.five);
                viewHolder.ll_one.setVisibility(View.VISIBLE);
                viewHolder.ll_two.setVisibility(View.VISIBLE);
                viewHolder.one.setVisibility(View.VISIBLE);
                viewHolder.two.setVisibility(View.VISIBLE);
                viewHolder.three.setVisibility(View.VISIBLE);
                viewHolder.four.setVisibility(View.VISIBLE);
                viewHolder.five.setVisibility(View.VISIBLE);
                viewHolder.six.setVisibility(View.INVISIBLE);
            }
            if (sourceStrArray.length == 6) {
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[0]).asBitmap().into(viewHolder.one);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[1]).asBitmap().into(viewHolder.two);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[2]).asBitmap().into(viewHolder.three);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[3]).asBitmap().into(viewHolder.four);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[4]).asBitmap().into(viewHolder.five);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[5]).asBitmap().into(viewHolder.six);
                viewHolder.ll_one.setVisibility(View.VISIBLE);
                viewHolder.ll_two.setVisibility(View.VISIBLE);
                viewHolder.one.setVisibility(View.VISIBLE);
                viewHolder.two.setVisibility(View.VISIBLE);
                viewHolder.three.setVisibility(View.VISIBLE);
                viewHolder.four.setVisibility(View.VISIBLE);
                viewHolder.five.setVisibility(View.VISIBLE);
                viewHolder.six.setVisibility(View.VISIBLE);
            }
        } else {
            // With no images, both image rows are GONE so they take no space.
            viewHolder.ll_one.setVisibility(View.GONE);
            viewHolder.ll_two.setVisibility(View.GONE);
        }
        // The click handler captures this bind's bean, so it opens the detail screen for the note
        // shown in the row when it was bound.
        viewHolder.rl_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id", bean.getId());
                intent.setClass(mContext, NoteDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
        // There are three cases. A post by someone else who is not followed (isFocus "0") shows
        // the "+关注" label. The user's own post (puid equals the stored login UID) hides the
        // button. Any other case shows the other label. The own-post test is repeated in the first
        // condition so an own post never reaches the "+关注" branch.
        if (bean.getIsFocus().equals("0") && !bean.getPuid().equals(ShareprefenceUtil.getLoginUID(mContext))) {
            viewHolder.tv_gz.setVisibility(View.VISIBLE);
            viewHolder.tv_gz.setText("+关注");
        } else if (bean.getPuid().equals(ShareprefenceUtil.getLoginUID(mContext))) {
            viewHolder.tv_gz.setVisibility(View.GONE);
        } else {
            viewHolder.tv_gz.setVisibility(View.VISIBLE);
            viewHolder.tv_gz.setText("取消关注");
        }
        // initguanzu reads isFocus when tapped, so the request matches the bean's current state
        // even after earlier toggles.
        viewHolder.tv_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initguanzu(bean);
            }
        });
        // The bean's current isZan decides whether to call delThemeZan or addThemeZan. On success
        // the flag is flipped and every row is rebound, which redraws this row's icon from the new
        // value.
        viewHolder.ll_zan.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                if (bean.getIsZan().equals("1")) {
                    Api.create().apiService.
                            delThemeZan(ShareprefenceUtil.getLoginUID(mContext), bean.getId())
                            .compose(RxHelper.<Object>handleResult()).subscribe(new RxSubscriber<Object>() {
                        @Override
                        protected void _onNext(Object o) {
                            ToastUtils.toast(mContext, "取消点赞成功");
                            isZan = false;
                            bean.setIsZan("0");
                            notifyDataSetChanged();
                        }

                        // Failures are silently dropped here: no message is shown and the bean
                        // keeps its old flag, so the icon stays as it was.
                        @Override
                        protected void _onError(String message) {
                        }
                    });
                } else {
                    Api.create().apiService
                            .addThemeZan(ShareprefenceUtil.getLoginUID(mContext), bean.getId())
                            .compose(RxHelper.<Object>handleResult()).subscribe(new RxSubscriber<Object>() {
                        @Override
                        protected void _onNext(Object o) {
                            ToastUtils.toast(mContext, "点赞成功");
                            isZan = true;
                            bean.setIsZan("1");
                            notifyDataSetChanged();
                        }

                        @Override
                        protected void _onError(String message) {
                        }
                    });
                }
            }
        });
        // Collect works like the zan toggle: isSave picks unCollect or collect, with the fixed "5"
        // as the first argument, and success flips the flag and rebinds. Unlike zan, failures show
        // the server message in a long toast.
        viewHolder.ll_collect.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                if (bean.getIsSave().equals("1")) {
                    Api.create().apiService.unCollect("5", bean.getId(),
                            ShareprefenceUtil.getLoginUID(mContext))
                            .compose(RxHelper.<Object>handleResult()).subscribe(new RxSubscriber<Object>() {
                        @Override
                        protected void _onNext(Object o) {
                            ToastUtils.toast(mContext, "取消收藏成功");
                            isSave = false;
                            bean.setIsSave("0");
                            notifyDataSetChanged();
                        }

                        @Override
                        protected void _onError(String message) {
                            ToastUitl.showLong(message);

                        }
                    });
                } else {
                    Api.create().apiService.collect("5", bean.getId(),
                            ShareprefenceUtil.getLoginUID(mContext))
                            .compose(RxHelper.<Object>handleResult()).subscribe(new RxSubscriber<Object>() {
                        @Override
                        protected void _onNext(Object o) {
                            ToastUtils.toast(mContext, "收藏成功");
                            isSave = true;
                            bean.setIsSave("1");
                            notifyDataSetChanged();
                        }

                        @Override
                        protected void _onError(String message) {
                            ToastUitl.showLong(message);

                        }
                    });
                }
            }
        });
        // The tag view is set to GONE, yet its text and background are still updated, so making it
        // visible later only needs this one line changed.
        viewHolder.tv_tag.setVisibility(View.GONE);
        viewHolder.tv_tag.setText(bean.getTag());
        // Only the listed tag strings get a background; a tag matching none of them sets nothing,
        // so the view keeps the background it already had. A null tag throws NullPointerException
        // at the first equals call.
        if (bean.getTag().equals("聊装修")) {
            viewHolder.tv_tag.setBackgroundResource(R.drawable.note_tag_zx);
        }
        if (bean.getTag().equals("聊材料")) {
            viewHolder.tv_tag.setBackgroundResource(R.drawable.note_tag_cl);
        }
        if (bean.getTag().equals("聊产品")) {
            viewHolder.tv_tag.setBackgroundResource(R.drawable.note_tag_cp);
        }
        if (bean.getTag().equals("聊家具")) {
            viewHolder.tv_tag.setBackgroundResource(R.drawable.note_tag_jj);
        }
        if (bean.getTag().equals("聊软装")) {
            viewHolder.tv_tag.setBackgroundResource(R.drawable.note_tag_rz);
        }
        if (bean.getTag().equals("聊家电")) {
            viewHolder.tv_tag.setBackgroundResource(R.drawable.note_tag_jd);
        }
        if (bean.getTag().equals("聊智装")) {
            viewHolder.tv_tag.setBackgroundResource(R.drawable.note_tag_zz);
        }
        if (bean.getTag().equals("装修吐槽")) {
            viewHolder.tv_tag.setBackgroundResource(R.drawable.note_tag_tc);
        }
    }

    /**
     * Only the exact value "0" sends a foc request; any other isFocus value sends delFoc. Both
     * pass the login UID and the post author's puid. On success the flag is flipped and the
     * adapter rebinds, so the label is recomputed by the three-way check in the bind step. On
     * failure the message is shown in a long toast and the flag is left unchanged.
     */
    @SuppressLint("CheckResult")
    private void initguanzu(final NoteBean bean) {
        if (bean.getIsFocus().equals("0")) {
            Api.create().apiService.foc(ShareprefenceUtil.getLoginUID(mContext), bean.getPuid())
                    .compose(RxHelper.<Object>handleResult()).subscribe(new RxSubscriber<Object>() {
                @Override
                protected void _onNext(Object o) {
                    ToastUtils.toast(mContext, "关注成功");
                    bean.setIsFocus("1");
                    notifyDataSetChanged();
                }

                @Override
                protected void _onError(String message) {
                    ToastUitl.showLong(message);
                }
            });
        } else {
            Api.create().apiService.delFoc(ShareprefenceUtil.getLoginUID(mContext), bean.getPuid())
                    .compose(RxHelper.<Object>handleResult()).subscribe(new RxSubscriber<Object>() {
                @Override
                protected void _onNext(Object o) {
                    ToastUtils.toast(mContext, "取消关注");
                    bean.setIsFocus("0");
                    notifyDataSetChanged();
                }

                @Override
                protected void _onError(String message) {
                    ToastUitl.showLong(message);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Reads the live list size on every call, so items added to or removed from the caller's
        // list count once a notify call is made.
        return items.size();
    }

    /**
     * Replaces any previously set callback; passing null turns off share forwarding, because the
     * listener skips a null callback.
     */
    public void ItemViewSetOnclick(AdapterNote.ItenViewInterface buttonInterface) {
        this.ItenViewInterface = buttonInterface;
    }

    /**
     * Looks up every child view once when a row is inflated, so binding a recycled row needs no
     * findViewById calls.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView head;
        /**
         * Six image slots in fixed order: the bind step fills them left to right from the split
         * imgs list.
         */
        private ImageView one, two, three, four, five, six;
        private TextView name;
        private TextView time;
        private TextView title, content;
        /**
         * ll_one and ll_two are the two image rows; ll_two is shown only when there are four or
         * more images.
         */
        private LinearLayout ll_one, ll_two;
        private TextView tv_collect, tv_zan;
        private RelativeLayout rl_note;
        private TextView tv_gz;
        private ImageView iv_collect;
        private TextView tv_tag, tv_share;
        private LinearLayout ll_collect, ll_zan;
        private ImageView iv_zan;

        public ViewHolder(View itemView) {
            super(itemView);
            // The casts assume item_note_faxian declares these ids with matching view types; a
            // mismatch fails here with ClassCastException.
            head = (CircleImageView) itemView.findViewById(R.id.item_fragment_post_bar_head_img);
            one = (ImageView) itemView.findViewById(R.id.one);
            two = (ImageView) itemView.findViewById(R.id.two);
            three = (ImageView) itemView.findViewById(R.id.three);
            four = (ImageView) itemView.findViewById(R.id.four);
            five = (ImageView) itemView.findViewById(R.id.five);
            six = (ImageView) itemView.findViewById(R.id.six);
            name = (TextView) itemView
                    .findViewById(R.id.item_fragment_post_bar_name_tv);
            time = (TextView) itemView.findViewById(R.id.item_fragment_post_bar_time_tv);
            title = (TextView) itemView.findViewById(R.id.item_fragment_post_bar_title_tv);
            content = (TextView) itemView.findViewById(R.id.item_fragment_post_bar_content_desc_tv);
            ll_one = (LinearLayout) itemView.findViewById(R.id.item_fragment_post_bar_image_layout1);
            ll_two = (LinearLayout) itemView.findViewById(R.id.item_fragment_post_bar_image_layout2);
            tv_collect = (TextView) itemView.findViewById(R.id.tv_collect);
            tv_zan = (TextView) itemView.findViewById(R.id.tv_zan);
            rl_note = (RelativeLayout) itemView.findViewById(R.id.rl_note);
            tv_gz = (TextView) itemView.findViewById(R.id.tv_gz);
            iv_collect = (ImageView) itemView.findViewById(R.id.iv_collect);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            tv_share = (TextView) itemView.findViewById(R.id.tv_share);
            ll_collect = (LinearLayout) itemView.findViewById(R.id.ll_collect);
            ll_zan = (LinearLayout) itemView.findViewById(R.id.ll_zan);
            iv_zan = (ImageView) itemView.findViewById(R.id.iv_zan);
        }
    }
}
