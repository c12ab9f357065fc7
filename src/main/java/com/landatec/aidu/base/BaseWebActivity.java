package com.landatec.aidu.base;

/**
 * Base of the screens that only show a web page (agreements): the same template, toolbar and
 * network helpers as BaseTransparentActivity.
 */
public abstract class BaseWebActivity extends BaseTransparentActivity {
}
