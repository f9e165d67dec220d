// Stand-in for the PullableLayout library (me.zongren.pullablelayout, not served): how a pull ended.
package me.zongren.pullablelayout.Constant;

public enum Result {
    SUCCEED,
    FAILED
}
