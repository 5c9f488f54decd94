/*
 * Empty subclass of Umeng's WeChat callback activity; everything is inherited.
 */
package com.valrovel.cn.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
