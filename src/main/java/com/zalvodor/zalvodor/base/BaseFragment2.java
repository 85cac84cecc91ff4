package com.zalvodor.zalvodor.base;

/** The base of the cast pages: the same as BaseFragment. */
public abstract class BaseFragment2 extends BaseFragment {
}
