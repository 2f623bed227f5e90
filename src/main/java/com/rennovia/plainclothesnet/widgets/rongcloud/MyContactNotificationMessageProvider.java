package com.rennovia.plainclothesnet.widgets.rongcloud;

import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 自定义消息 CustomizeMessage 的消息模板，由 MyApplication 注册。
 */
public class MyContactNotificationMessageProvider extends IContainerItemProvider.MessageProvider<CustomizeMessage> {
}
