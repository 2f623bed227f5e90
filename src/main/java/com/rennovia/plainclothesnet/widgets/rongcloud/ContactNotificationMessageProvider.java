package com.rennovia.plainclothesnet.widgets.rongcloud;

import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.ContactNotificationMessage;

/**
 * 融云添加好友推送的消息模板，由 MyApplication 注册。
 */
public class ContactNotificationMessageProvider extends IContainerItemProvider.MessageProvider<ContactNotificationMessage> {
}
