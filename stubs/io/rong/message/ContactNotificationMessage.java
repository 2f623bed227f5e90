// Stand-in for ContactNotificationMessage of the RongCloud IM SDK (io.rong.message), which cannot
// be had here: the friend-request notification message type.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ContactNtf", flag = MessageTag.ISPERSISTED)
public class ContactNotificationMessage extends MessageContent {
}
