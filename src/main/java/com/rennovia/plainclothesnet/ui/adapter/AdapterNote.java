/*
 * Shows a list of note posts in a RecyclerView, one row per NoteBean, and turns taps on a row into
 * server requests or navigation. onCreateViewHolder inflates the row layout, and the private
 * ViewHolder looks up its views once. onBindViewHolder fills those views from the bean at that
 * position and attaches new listeners on every bind. The follow, like and collect buttons each
 * choose a request from a "0"/"1" flag on the bean; on success they flip that flag and call
 * notifyDataSetChanged, so the next bind redraws the row from the updated bean. Share taps are
 * handed to a listener set through ItemViewSetOnclick.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class AdapterNote extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The caller's list is kept by reference, so getItemCount and binding see later additions or
     * removals once the caller notifies the adapter. It must be non-null because getItemCount
     * calls size on it.
     */
    private ArrayList<NoteBean> items = null;
    /**
     * Receives share taps. It stays null until ItemViewSetOnclick is called, and while it is null
     * those taps do nothing.
     */
    private ItenViewInterface ItenViewInterface;
    private DialogFragment mDialogUtil;
    private boolean isSave = false;
    private boolean isZan = false;

    /**
     * The context is used for Glide loads, starting the detail activity, toasts and reading the
     * login UID, so it must stay usable while rows are bound and requests complete.
     */
    public AdapterNote(Context context, ArrayList<NoteBean> list) {
        this.mContext = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView and leaves attaching the row to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_note_faxian, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A new listener is created on each bind so that it captures this bind's position, and it
        // forwards the tapped view and that position to the registered ItenViewInterface.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ItenViewInterface != null) {
                    ItenViewInterface.onclick(v, position);
                }
            }
        };
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The bean is final so that every listener below acts on the post bound here. Their
        // setIsFocus, setIsZan and setIsSave calls change the entry held in the shared list.
        final NoteBean bean = items.get(position);
        // Avatar and image paths on the bean are relative, and each is appended to the same fixed
        // server prefix before Glide loads it as a bitmap. default_head shows until the avatar
        // arrives.
        Glide.with(mContext).load("http://203.0.113.10:8081" + bean.getPhoto()).asBitmap()
                .placeholder(R.drawable.default_head).into(viewHolder.head);
        viewHolder.name.setText(bean.getName());
        viewHolder.title.setText(bean.getTitle());
        // Only the first 16 characters of createTime are shown. A value shorter than 16 characters
        // makes substring throw StringIndexOutOfBoundsException.
        viewHolder.time.setText(bean.getCreateTime().substring(0, 16));
        viewHolder.content.setText(bean.getContent());
        // isSave and isZan are tested with equals on the bean's value, so both must be non-null.
        // Any value other than "1" shows the unmarked icon.
        if (bean.getIsSave().equals("1")) {
            viewHolder.iv_collect.setBackgroundResource(R.drawable.iv_love);
            isSave = true;
        } else {
            viewHolder.iv_collect.setBackgroundResource(R.drawable.shoucang);
            isSave = false;
        }
        if (bean.getIsZan().equals("1")) {
            viewHolder.iv_zan.setBackgroundResource(R.drawable.dianzanshi_03);
            isZan = true;
        } else {
            viewHolder.iv_zan.setBackgroundResource(R.drawable.dianzan);
            isZan = false;
        }
        // imgs is a comma-separated list of paths. For example, "a.jpg,b.jpg,c.jpg,d.jpg" splits
        // into four entries, so the four-entry branch loads them into one to four, clears five and
        // six, and shows both rows. One to three entries use the first row only, and four to six
        // use both rows.
        if (!Utils.isEmpty(bean.getImgs())) {
            String sourceStrArray[] = bean.getImgs().split(",");
            if (sourceStrArray.length == 1) {
                // Rows are recycled, so slots this post does not fill are cleared with Glide.
                // Clearing cancels any pending load started for an earlier post in this holder and
                // empties the view.
                Glide.clear(viewHolder.two);
                Glide.clear(viewHolder.three);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[0]).asBitmap().into(viewHolder.one);
                viewHolder.ll_one.setVisibility(View.VISIBLE);
                viewHolder.ll_two.setVisibility(View.GONE);
            }
            if (sourceStrArray.length == 2) {
                Glide.clear(viewHolder.three);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[0]).asBitmap().into(viewHolder.one);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[1]).asBitmap().into(viewHolder.two);
                viewHolder.ll_one.setVisibility(View.VISIBLE);
                viewHolder.ll_two.setVisibility(View.GONE);
            }
            // With exactly three entries the first row is full and nothing there needs clearing.
            // The second row is hidden, so its old images are not visible.
            if (sourceStrArray.length == 3) {
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[0]).asBitmap().into(viewHolder.one);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[1]).asBitmap().into(viewHolder.two);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[2]).asBitmap().into(viewHolder.three);
                viewHolder.ll_one.setVisibility(View.VISIBLE);
                viewHolder.ll_two.setVisibility(View.GONE);
            }
            if (sourceStrArray.length == 4) {
                Glide.clear(viewHolder.five);
                Glide.clear(viewHolder.six);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[0]).asBitmap().into(viewHolder.one);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[1]).asBitmap().into(viewHolder.two);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[2]).asBitmap().into(viewHolder.three);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[3]).asBitmap().into(viewHolder.four  );
                viewHolder.ll_one.setVisibility(View.VISIBLE);
                viewHolder.ll_two.setVisibility(View.VISIBLE);
            }
            if (sourceStrArray.length == 5) {
                Glide.clear(viewHolder.six);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[0]).asBitmap().into(viewHolder.one);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[1]).asBitmap().into(viewHolder.two);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[2]).asBitmap().into(viewHolder.three);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[3]).asBitmap().into(viewHolder.four);
                Glide.with(mContext).load("http://203.0.113.10:8081" + sourceStrArray[4]).asBitmap().into(viewHolder.five);
                viewHolder.ll_one.setVisibility(View.VISIBLE);
                viewHolder.ll_two.setVisibility(View.VISIBLE);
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
            }
        } else {
            // With no images, both rows are hidden rather than cleared, so nothing of a previous
            // post shows.
            viewHolder.ll_one.setVisibility(View.GONE);
            viewHolder.ll_two.setVisibility(View.GONE);
        }
        // Share taps go through the per-bind listener, so the outside callback gets this row's
        // position.
        viewHolder.tv_share.setOnClickListener(clickListener);
        // A tap anywhere on rl_note opens NoteDetailActivity with the post id in the extra "id",
        // launched straight from mContext.
        viewHolder.rl_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id", bean.getId());
                intent.setClass(mContext, NoteDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
        // "+关注" appears only when isFocus is "0" and the author is not the logged-in user. Every
        // other case shows "取消关注", and the button is hidden on the logged-in user's own posts.
        if (bean.getIsFocus().equals("0") && !bean.getPuid().equals(ShareprefenceUtil.getLoginUID(mContext))) {
            viewHolder.tv_gz.setVisibility(View.VISIBLE);
            viewHolder.tv_gz.setText("+关注");
        } else {
            viewHolder.tv_gz.setVisibility(bean.getPuid().equals(ShareprefenceUtil.getLoginUID(mContext)) ? View.GONE : View.VISIBLE);
            viewHolder.tv_gz.setText("取消关注");
        }
        // The request is chosen from isFocus at tap time, not at bind time, and both calls send
        // the login UID and the author's puid. The flag changes only on success, so a failed
        // request leaves the button text as it was and shows the server's message in a long toast.
        viewHolder.tv_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.getIsFocus().equals("0")) {
                    Api.create().apiService.foc(ShareprefenceUtil.getLoginUID(mContext),
                            bean.getPuid()).compose(RxHelper.<Object>handleResult())
                            .subscribe(new RxSubscriber<Object>() {
                                @Override
                                protected void _onNext(Object o) {
                                    ToastUtils.toast(mContext, "关注成功");
                                    bean.setIsFocus("1");
                                    // notifyDataSetChanged rebinds every visible row. That rebind
                                    // is what switches this button between "+关注" and "取消关注".
                                    notifyDataSetChanged();
                                }

                                @Override
                                protected void _onError(String message) {
                                    ToastUitl.showLong(message);
                                }
                            });
                } else {
                    Api.create().apiService.delFoc(ShareprefenceUtil.getLoginUID(mContext),
                            bean.getPuid()).compose(RxHelper.<Object>handleResult())
                            .subscribe(new RxSubscriber<Object>() {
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
        });
        viewHolder.ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped post's own bean decides between adding and removing the like.
                if (bean.getIsZan().equals("1")) {
                    // delThemeZan and addThemeZan both send the login UID, then the post id. Their
                    // error callbacks do nothing, so after a failure the flag and icon stay as
                    // they were and no message appears.
                    Api.create().apiService.delThemeZan(ShareprefenceUtil.getLoginUID(mContext),
                            bean.getId())
                            .compose(RxHelper.<Object>handleResult())
                            .subscribe(new RxSubscriber<Object>() {
                                // On success the post's bean changes and the rows are rebound from it.
                                @Override
                                protected void _onNext(Object o) {
                                    ToastUtils.toast(mContext, "取消点赞成功");
                                    bean.setIsZan("0");
                                    notifyDataSetChanged();
                                }

                                @Override
                                protected void _onError(String message) {

                                }
                            });
                } else {
                    Api.create().apiService.addThemeZan(ShareprefenceUtil.getLoginUID(mContext),
                            bean.getId())
                            .compose(RxHelper.<Object>handleResult())
                            .subscribe(new RxSubscriber<Object>() {
                                @Override
                                protected void _onNext(Object o) {
                                    ToastUtils.toast(mContext, "点赞成功");
                                    // After the flag becomes "1", the rebind shows dianzanshi_03
                                    // in place of dianzan.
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
        // Collect toggles the same way as like, from the post's isSave. The first argument "5" is
        // passed as given.
        viewHolder.ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getIsSave().equals("1")) {
                    // The argument order here is "5", post id, then login UID, which differs from
                    // the like calls, where the UID comes first.
                    Api.create().apiService.unCollect("5", bean.getId(), ShareprefenceUtil.getLoginUID(mContext))
                            .compose(RxHelper.<Object>handleResult())
                            .subscribe(new RxSubscriber<Object>() {
                                @Override
                                protected void _onNext(Object o) {
                                    ToastUtils.toast(mContext, "取消收藏成功");
                                    bean.setIsSave("0");
                                    notifyDataSetChanged();
                                }

                                @Override
                                protected void _onError(String message) {
                                    ToastUitl.showLong(message);
                                }
                            });
                } else {
                    Api.create().apiService.collect("5", bean.getId(), ShareprefenceUtil.getLoginUID(mContext))
                            .compose(RxHelper.<Object>handleResult())
                            .subscribe(new RxSubscriber<Object>() {
                                @Override
                                protected void _onNext(Object o) {
                                    ToastUtils.toast(mContext, "收藏成功");
                                    // After the flag becomes "1", the rebind switches iv_collect
                                    // to iv_love.
                                    bean.setIsSave("1");
                                    notifyDataSetChanged();
                                }

                                @Override
                                protected void _onError(String message) {
                                    // A failed collect leaves isSave unchanged and shows the
                                    // server's message in a long toast.
                                    ToastUitl.showLong(message);
                                }
                            });
                }
            }
        });
        // The tag text is always shown when present. Only the eight listed values get a matching
        // background; any other text, or no tag, gets the layout's original background.
        viewHolder.tv_tag.setBackgroundDrawable(viewHolder.tagBackground);
        // Each check is a separate if on an exact string match, and the eight values differ, so at
        // most one background is applied and their order does not matter.
        if (!Utils.isEmpty(bean.getTag())) {
            viewHolder.tv_tag.setText(bean.getTag());
            if (bean.getTag().equals("聊装修"))
                viewHolder.tv_tag.setBackgroundResource(R.drawable.note_tag_zx);
            if (bean.getTag().equals("聊材料"))
                viewHolder.tv_tag.setBackgroundResource(R.drawable.note_tag_cl);
            if (bean.getTag().equals("聊产品"))
                viewHolder.tv_tag.setBackgroundResource(R.drawable.note_tag_cp);
            if (bean.getTag().equals("聊家具"))
                viewHolder.tv_tag.setBackgroundResource(R.drawable.note_tag_jj);
            if (bean.getTag().equals("聊软装"))
                viewHolder.tv_tag.setBackgroundResource(R.drawable.note_tag_rz);
            if (bean.getTag().equals("聊家电"))
                viewHolder.tv_tag.setBackgroundResource(R.drawable.note_tag_jd);
            if (bean.getTag().equals("聊智装"))
                viewHolder.tv_tag.setBackgroundResource(R.drawable.note_tag_zz);
            if (bean.getTag().equals("装修吐槽"))
                viewHolder.tv_tag.setBackgroundResource(R.drawable.note_tag_tc);
        } else {
            // An empty tag still clears the text, because a recycled holder could otherwise keep
            // the tag of the post it showed before.
            viewHolder.tv_tag.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The count is the live size of the shared list.
        return items.size();
    }

    /**
     * Each row's views are looked up once, when the holder is created, so binding does not search
     * the view tree again on every scroll.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView head; // 头像
        private ImageView one;
        private ImageView two;
        private ImageView three;
        private ImageView four;
        private ImageView five;
        private ImageView six;
        private TextView name;
        private TextView time; // 时间
        private TextView title; // 标题
        private TextView content;
        private TextView tv_zan;
        private TextView tv_collect;
        private TextView tv_gz;
        private RelativeLayout rl_note;
        private ImageView iv_collect;
        private ImageView iv_zan;
        private TextView tv_tag;
        private Drawable tagBackground;
        private TextView tv_share;
        private LinearLayout ll_one;
        private LinearLayout ll_two;
        private LinearLayout ll_collect;
        private LinearLayout ll_zan;

        public ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.item_fragment_post_bar_head_img);
            one = itemView.findViewById(R.id.one);
            two = itemView.findViewById(R.id.two);
            three = itemView.findViewById(R.id.three);
            four = itemView.findViewById(R.id.four);
            five = itemView.findViewById(R.id.five);
            six = itemView.findViewById(R.id.six);
            name = itemView.findViewById(R.id.item_fragment_post_bar_name_tv);
            time = itemView.findViewById(R.id.item_fragment_post_bar_time_tv);
            title = itemView.findViewById(R.id.item_fragment_post_bar_title_tv);
            content = itemView.findViewById(R.id.item_fragment_post_bar_content_desc_tv);
            ll_one = itemView.findViewById(R.id.item_fragment_post_bar_image_layout1);
            ll_two = itemView.findViewById(R.id.item_fragment_post_bar_image_layout2);
            tv_collect = itemView.findViewById(R.id.tv_collect);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            rl_note = itemView.findViewById(R.id.rl_note);
            tv_gz = itemView.findViewById(R.id.tv_gz);
            iv_collect = itemView.findViewById(R.id.iv_collect);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            // The tag's background is captured here, before any bind has called
            // setBackgroundResource on it. That keeps it as the layout's own drawable for the
            // reset each bind does, even after the holder has shown a coloured tag.
            tagBackground = tv_tag.getBackground();
            tv_share = itemView.findViewById(R.id.tv_share);
            ll_collect = itemView.findViewById(R.id.ll_collect);
            ll_zan = itemView.findViewById(R.id.ll_zan);
            iv_zan = itemView.findViewById(R.id.iv_zan);
        }
    }

    /**
     * Callback for share taps. It receives the tapped view and the adapter position captured at
     * bind time.
     */
    public interface ItenViewInterface {
        void onclick(View v, int position);
    }

    /**
     * Sets or replaces the share listener, and null turns share taps off. It can be called at any
     * point, because the field is read on each tap rather than at bind time.
     */
    public void ItemViewSetOnclick(ItenViewInterface buttonInterface) {
        this.ItenViewInterface = buttonInterface;
    }
}
