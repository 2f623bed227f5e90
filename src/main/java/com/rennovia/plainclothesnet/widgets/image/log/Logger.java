package com.rennovia.plainclothesnet.widgets.image.log;

/**
 * 日志管理
 */
public interface Logger {

    /**
     * 发送详细日志消息。
     *
     * @param tag  用于识别源的标记。 通常标识打印log的类或activity。
     * @param msg  提示或描述你要打印的消息。
     * @param tr   可抛出的异常。
     * @return 处理的字节数。
     */
    int v(String tag, String msg, Throwable tr);

    /**
     * 发送一个详细的 log 信息。
     *
     * @param tag 用于识别源的标记。 通常标识打印log的类或activity。
     * @param msg 包含log信息的主体信息。
     * @return 处理的字节数。
     */
    int v(String tag, String msg);

    /**
     * 发送一个debug信息
     *
     * @param tag 用于识别源的标记。 通常标识打印log的类或activity。
     * @param msg 包含log信息的主体信息。
     * @return 处理的字节数。
     */
    int d(String tag, String msg, Throwable tr);

    /**
     * 发送一个debug信息
     *
     * @param tag 用于识别源的标记。 通常标识打印log的类或activity。
     * @param msg 包含所提供的关于Throwable的附加信息的消息。
     * @return 处理的字节数。
     */
    int d(String tag, String msg);

    /**
     * 详细的log信息
     *
     * @param tag 用于识别源的标记。 通常标识打印log的类或activity。
     * @param msg 包含log信息的主体信息。
     * @return 处理的字节数。
     */
    int i(String tag, String msg, Throwable tr);

    /**
     * 发送info信息。
     *
     * @param tag 用于识别源的标记。 通常标识打印log的类或activity。
     * @param msg 包含log信息的主体信息。
     * @return 处理的字节数。
     */
    int i(String tag, String msg);

    /**
     * 详细的log信息
     *
     * @param tag 用于识别源的标记。 通常标识打印log的类或activity。
     * @param msg 包含log信息的主体信息。
     * @return 处理的字节数。
     */
    int w(String tag, String msg, Throwable tr);

    /**
     * 发送警告信息。
     *
     * @param tag 用于识别源的标记。 通常标识打印log的类或activity。
     * @param msg 包含log信息的主体信息。
     * @return 处理的字节数。
     */
    int w(String tag, String msg);

    /**
     * 详细的log信息。
     *
     * @param tag 用于识别源的标记。 通常标识打印log的类或activity。
     * @param msg 包含log信息的主体信息。
     * @return 处理的字节数。
     */
    int e(String tag, String msg, Throwable tr);

    /**
     * 发送错误信息。
     *
     * @param tag 用于识别源的标记。 通常标识打印log的类或activity。
     * @param msg 包含log信息的主体信息。
     * @return 处理的字节数。
     */
    int e(String tag, String msg);

}
