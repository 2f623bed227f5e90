/*
 * Binds a list response to a RecyclerView: each result replaces the contents of the given list in
 * place, so every holder of that list reference sees the new data, and the adapter is then told to
 * redraw.
 */
package com.rennovia.plainclothesnet.service.rxjava;

import android.support.v7.widget.RecyclerView;

import com.rennovia.plainclothesnet.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表请求: 返回的数据替换 list 的内容并刷新显示它的 adapter; 出错时提示服务器的信息
 */
public class ListSubscriber<T> extends RxSubscriber<ArrayList<T>> {

    private final List<? super T> list;
    private final RecyclerView.Adapter adapter;

    public ListSubscriber(List<? super T> list, RecyclerView.Adapter adapter) {
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    protected void _onNext(ArrayList<T> res) {
        // Clearing before adding makes each response replace the list rather than append to it;
        // res must be non-null, because addAll(null) throws NullPointerException.
        list.clear();
        list.addAll(res);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void _onError(String message) {
        ToastUitl.showLong(message);
    }
}
