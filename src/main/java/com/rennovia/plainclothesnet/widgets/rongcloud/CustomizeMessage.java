package com.rennovia.plainclothesnet.widgets.rongcloud;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 自定义消息，由 MyApplication 通过 RongIM.registerMessageType 注册。
 */
@MessageTag(value = "app:custom", flag = MessageTag.ISCOUNTED)
public class CustomizeMessage extends MessageContent {
}
