package com.rennovia.plainclothesnet.ui.activity;

import android.support.v4.app.Fragment;

/**
 * 选城市页里的城市 Fragment (选城市页只留了这个字段, 没有用到它的成员)
 */
public class CityFragment extends Fragment {
}
