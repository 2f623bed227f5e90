// Stand-in for MessageContent of the RongCloud IM SDK (io.rong.imlib), which cannot be had here:
// the base of every message type.
package io.rong.imlib.model;

public abstract class MessageContent {
}
