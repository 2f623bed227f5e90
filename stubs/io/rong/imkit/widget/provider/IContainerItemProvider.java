// Stand-in for IContainerItemProvider of the RongCloud IMKit (io.rong.imkit), which cannot be had
// here: MessageProvider is the template that would draw one message type in a chat.
package io.rong.imkit.widget.provider;

import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {

    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {
    }
}
