// Stand-in for Z_TYPE of the ZLoading library (com.zyao89:zloading), which no registry serves: the
// loading animation kinds. This stand-in draws one kind, a spinning ring, for all of them.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    DOUBLE_CIRCLE
}
