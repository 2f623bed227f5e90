/*
 * Shows a list of work-stage entries. Each row has its text, a trimmed time, up to six thumbnails
 * in two rows and a thread of comments, and lets the user open the photos or post a comment.
 * onBindViewHolder marks the first row, passes the entry to ViewHolder.bindHolder and wires a tap
 * that opens every photo of the entry in a pager. bindHolder opens a bottom comment dialog from
 * the comment icon or from a tap on an existing comment, and stores that dialog and its input box
 * in adapter fields. commit posts the text and, on success, uses those fields to close the dialog,
 * then calls refresh on the hosting WorkStagePart.
 */
package com.rennovia.plainclothesnet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.cytetec.library.utils.ToastUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.WorkPartBean;
import com.rennovia.plainclothesnet.service.rxjava.Api;
import com.rennovia.plainclothesnet.service.rxjava.RxHelper;
import com.rennovia.plainclothesnet.service.rxjava.RxSubscriber;
import com.rennovia.plainclothesnet.ui.activity.WorkStagePart;
import com.rennovia.plainclothesnet.utils.ShareprefenceUtil;
import com.rennovia.plainclothesnet.utils.Utils;
import com.rennovia.plainclothesnet.widgets.image.ImagePagerActivity;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;

import java.util.ArrayList;

public class TraceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;
    private ArrayList<WorkPartBean> traceList = new ArrayList<>();
    private Context context;
    /**
     * Holds the comment dialog opened last from any row. mComment holds that dialog's input box.
     * commit reads both on success, so it hides the keyboard for and dismisses whichever dialog
     * was created most recently.
     */
    private XXDialog mDialogUtil;
    private EditText mComment;
    private String comment = "";
    /**
     * Full image URLs for the row tapped last. The list is cleared and refilled on each tap before
     * it is handed to the pager.
     */
    private ArrayList<String> murls = new ArrayList<String>();

    /**
     * The list is kept by reference, so the adapter shows whatever the caller later puts in it
     * once the caller notifies the adapter.
     */
    public TraceListAdapter(Context context, ArrayList<WorkPartBean> traceList) {
        inflater = LayoutInflater.from(context);
        this.traceList = traceList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout. They differ only in the top line's visibility,
        // which is set during binding.
        return new ViewHolder(inflater.inflate(R.layout.theme_item_detail, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder h = (ViewHolder) holder;
        // INVISIBLE, not GONE, keeps the space of the first row's top line, so that row lays out
        // like the others. The else branch restores visibility, because a holder that showed row 0
        // can be reused for a later row.
        if (getItemViewType(position) == TYPE_TOP) {
            h.tvTopLine.setVisibility(View.INVISIBLE);
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            h.tvTopLine.setVisibility(View.VISIBLE);
        }

        h.bindHolder(traceList.get(position));
        // The listener is replaced on every bind, so a recycled view never keeps an old row's
        // target. It reads the entry at the position captured when the row was bound.
        h.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isEmpty(traceList.get(position).getImgs())) {
                    // Paths are comma separated, and each one gets the server prefix. Unlike the
                    // thumbnails, the pager gets every path: eight paths give eight URLs, opened
                    // at index 0.
                    String[] sourceStrArray = traceList.get(position).getImgs().split(",");
                    murls.clear();
                    for (int i = 0; i < sourceStrArray.length; i++) {
                        murls.add("http://203.0.113.10:8081" + sourceStrArray[i]);
                    }
                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    intent.putExtra("image_urls", murls); //图片集合
                    intent.putExtra("image_index", 0); //正在加载的位置
                    intent.putExtra("id", "");
                    context.startActivity(intent);
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return traceList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is TYPE_TOP. For example, three entries give TOP, NORMAL, NORMAL.
        if (position == 0) {
            return TYPE_TOP;
        } else {
            return TYPE_NORMAL;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAcceptTime, tv_time;
        private TextView tvTopLine;
        private ImageView one, two, three, four, five, six, pl;
        private LinearLayout ll_one, ll_two;
        private LinearLayout linearLayout, ll_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAcceptTime = (TextView) itemView.findViewById(R.id.tvAcceptTime);
            tvTopLine = (TextView) itemView.findViewById(R.id.tvTopLine);

            one = (ImageView) itemView.findViewById(R.id.one);
            two = (ImageView) itemView.findViewById(R.id.two);
            three = (ImageView) itemView.findViewById(R.id.three);
            four = (ImageView) itemView.findViewById(R.id.four);
            five = (ImageView) itemView.findViewById(R.id.five);
            six = (ImageView) itemView.findViewById(R.id.six);
            ll_one = (LinearLayout) itemView.findViewById(R.id.ll_one);
            ll_two = (LinearLayout) itemView.findViewById(R.id.ll_two);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_pl);
            pl = (ImageView) itemView.findViewById(R.id.pl);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }

        /**
         * Fills one row from an entry. It sets the text and time, picks which thumbnail rows show,
         * rebuilds the comment views, and wires the reply and comment-icon dialogs that both end
         * in commit.
         */
        public void bindHolder(final WorkPartBean trace) {
            tvAcceptTime.setText(trace.getContent());
            // Removes each ".0" substring, such as the trailing fraction in "12:30:45.0", which
            // gives "12:30:45".
            tv_time.setText(trace.getCreateTime().replace(".0", ""));
            if (!Utils.isEmpty(trace.getImgs())) {
                String[] sourceStrArray = trace.getImgs().split(",");
                // Clearing all six targets cancels loads still pending from the entry this holder
                // showed before, so an old image cannot land in a reused view.
                Glide.clear(one);
                Glide.clear(two);
                Glide.clear(three);
                Glide.clear(four);
                Glide.clear(five);
                Glide.clear(six);
                // The path count picks the rows. One to three paths fill only the first row and
                // hide the second. Four or five show both rows. Six or more load only the first
                // six and ignore the rest.
                if (sourceStrArray.length == 1) {
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[0]).asBitmap().into(one);
                    ll_one.setVisibility(View.VISIBLE);
                    ll_two.setVisibility(View.GONE);
                }

                if (sourceStrArray.length == 2) {
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[0]).asBitmap().into(one);
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[1]).asBitmap().into(two);
                    ll_one.setVisibility(View.VISIBLE);
                    ll_two.setVisibility(View.GONE);
                }

                if (sourceStrArray.length == 3) {
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[0]).asBitmap().into(one);
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[1]).asBitmap().into(two);
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[2]).asBitmap().into(three);
                    ll_one.setVisibility(View.VISIBLE);
                    ll_two.setVisibility(View.GONE);
                }

                if (sourceStrArray.length == 4) {
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[0]).asBitmap().into(one);
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[1]).asBitmap().into(two);
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[2]).asBitmap().into(three);
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[3]).asBitmap().into(four);
                    ll_one.setVisibility(View.VISIBLE);
                    ll_two.setVisibility(View.VISIBLE);
                }

                if (sourceStrArray.length == 5) {
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[0]).asBitmap().into(one);
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[1]).asBitmap().into(two);
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[2]).asBitmap().into(three);
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[3]).asBitmap().into(four);
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[4]).asBitmap().into(five);
                    ll_one.setVisibility(View.VISIBLE);
                    ll_two.setVisibility(View.VISIBLE);
                }

                if (sourceStrArray.length >= 6) {
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[0]).asBitmap().into(one);
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[1]).asBitmap().into(two);
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[2]).asBitmap().into(three);
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[3]).asBitmap().into(four);
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[4]).asBitmap().into(five);
                    Glide.with(context).load("http://203.0.113.10:8081" + sourceStrArray[5]).asBitmap().into(six);
                    ll_one.setVisibility(View.VISIBLE);
                    ll_two.setVisibility(View.VISIBLE);
                }
            } else {
                // With no image paths, both thumbnail rows are hidden.
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.GONE);
            }

            if (trace.getCommentList().size() > 0) {
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
            // The old comment views are removed before rebuilding, because the holder may be
            // reused from another entry.
            linearLayout.removeAllViews();
            for (WorkPartBean.CommentListBean commentBean : trace.getCommentList()) {
                final TextView tv = new TextView(context);
                if (!Utils.isEmpty(commentBean.getToName())) {
                    // A reply is name + two-character reply word + target + ":" + note. For name
                    // "Li", target "Wang" and note "ok", the text is 11 characters. Blue covers
                    // 0–2, gray 2–4, blue 4–8, the colon at 8 keeps the default colour, and gray
                    // covers 9–11.
                    SpannableStringBuilder style = new SpannableStringBuilder(commentBean.getName() + "回复" + commentBean.getToName() + ":" + commentBean.getNote());
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.deepskyblue)), 0, commentBean.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray)), commentBean.getName().length(), commentBean.getName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.deepskyblue)), commentBean.getName().length() + 2, commentBean.getName().length() + 2 + commentBean.getToName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray)), commentBean.getName().length() + 3 + commentBean.getToName().length(), commentBean.getName().length() + commentBean.getToName().length() + commentBean.getNote().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(style);
                } else {
                    // A plain comment is name + ":" + note. For "Li" and "ok", blue covers 0–2,
                    // the colon at 2 is unstyled and gray covers 3–5.
                    SpannableStringBuilder style = new SpannableStringBuilder(commentBean.getName() + ":" + commentBean.getNote());
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.deepskyblue)), 0, commentBean.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray)), commentBean.getName().length() + 1, commentBean.getName().length() + commentBean.getNote().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(style);
                }
                tv.setTextSize(15);
                tv.setPadding(20, 20, 20, 20);
                // The tag keeps the commenter's name. The click handler compares it with the
                // signed-in user's nickname and sends it as the reply target.
                tv.setTag(commentBean.getName());
                linearLayout.addView(tv);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A reply to one's own comment is refused with a toast. Otherwise a
                        // full-width dialog with the comment layout slides up from the bottom.
                        if (tv.getTag().toString().equals(MyApplication.getApp().appUser.getNickName())) {
                            ToastUtils.toast(context, "不能回复自己");
                        } else {
                            mDialogUtil = new XXDialog(context, R.layout.layout_comment) {
                                @Override
                                public void convert(DialogViewHolder dialogViewHolder) {
                                    mComment = (EditText) dialogViewHolder.getView(R.id.edt_content);
                                    dialogViewHolder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            comment = mComment.getText().toString().trim();
                                            // Blank or whitespace-only input shows only a prompt
                                            // toast and leaves the dialog open.
                                            if (comment.equals("")) {
                                                ToastUtils.toast(context, "请输入评论内容");
                                            } else {
                                                commit(comment, trace, tv.getTag().toString());
                                            }

                                        }
                                    });
                                }
                            }.fromBottom()
                                    .fullWidth()
                                    .showDialog();

                        }
                    }
                });
            }
            // The comment icon posts a top-level comment, so the reply target is the empty string.
            pl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialogUtil = new XXDialog(context, R.layout.layout_comment) {
                        @Override
                        public void convert(DialogViewHolder dialogViewHolder) {
                            mComment = (EditText) dialogViewHolder.getView(R.id.edt_content);
                            dialogViewHolder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    comment = mComment.getText().toString().trim();
                                    if (comment.equals("")) {
                                        ToastUtils.toast(context, "请输入评论内容");
                                    } else {
                                        commit(comment, trace, "");
                                    }
                                }
                            });
                        }
                    }.fromBottom()
                            .fullWidth()
                            .showDialog();
                }
            });

        }
    }

    //评论
    private void commit(final String comment, WorkPartBean trace, String toName) {
        // Sends the entry id, the text, a fixed "1", the stored login user id and the reply
        // target. The response passes through RxHelper.handleResult before it reaches the
        // subscriber.
        Api.create().apiService.addWorkStageComment(trace.getId(), comment, "1", ShareprefenceUtil.getLoginUID(context), toName)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object bean) {
                        ToastUtils.toast(context, "评论成功");
                        // Hides the keyboard through the window of the input box stored when the
                        // dialog was built, then closes that dialog.
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mComment.getWindowToken(), 0);
                        mDialogUtil.dismiss();
                        // The cast needs this adapter to have been built with a WorkStagePart as
                        // its context. refresh hands control back to that screen after a
                        // successful post.
                        WorkStagePart mainActivity = (WorkStagePart) context;
                        mainActivity.refresh();

                    }

                    // A failure shows nothing here and leaves the dialog open with its text.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

}
