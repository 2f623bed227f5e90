package com.rennovia.plainclothesnet.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * 测试用的空 fragment: DesignerDetailActivity 和 MerchantDetail 只声明了这个类型的字段, 从不创建
 */
public class TestFragment extends Fragment {
}
