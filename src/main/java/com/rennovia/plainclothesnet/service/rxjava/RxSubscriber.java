/*
 * Adapts an RxJava Subscriber into a simpler callback: subclasses get each item through _onNext
 * and a single user-facing message string through _onError. When built with showDialog true, a
 * shared loading dialog is shown in onStart and dismissed in onCompleted. onError also ends by
 * calling onCompleted, so the dialog closes on failure too.
 */
package com.rennovia.plainclothesnet.service.rxjava;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.utils.NetWorkUtils;
import com.rennovia.plainclothesnet.widgets.LoadingDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {

    private Context context;


    /**
     * 是否需要dialog
     */
    private boolean showDialog;

    private String TAG = "RxSubscriber";

    /**
     * The no-arg form leaves context null and showDialog false, so no dialog is ever shown or
     * dismissed.
     */
    public RxSubscriber() {

    }

    public RxSubscriber(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;

    }

    @Override
    public void onCompleted() {
        if (showDialog) {
            LoadingDialog.DialogDismiss();
        }
    }

    @Override
    public void onStart() {
        if (showDialog) {
            LoadingDialog.showDialogForLoading(context);
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }


    @Override
    public void onError(Throwable e) {
        Log.e("onError", "onError:" + e.getMessage());
        // Connectivity is checked first, so with the network down the user sees the connection
        // message whatever exception arrived.
        if(!NetWorkUtils.isNetConnected(MyApplication.getAppContext())) {
            _onError("请检查网络是否连接");
        }else if (e instanceof TimeoutException||e instanceof SocketTimeoutException||e instanceof ConnectException) {
            //  网络超时
            _onError("请求超时");
        } else if (e instanceof JsonSyntaxException) {
            //  解析错误
            _onError("Json格式出错了");
        } else if (e instanceof ServerException) {
            // 服务器返回的错误
            _onError(e.getMessage());
        } else {
            _onError("网络访问错误，请稍后再试");
        }
        // RxJava does not call onCompleted after onError, so it is called here to dismiss the
        // loading dialog.
        onCompleted();
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
