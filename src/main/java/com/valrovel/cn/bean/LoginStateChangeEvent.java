package com.valrovel.cn.bean;

/**
 * EventBus event posted when the user logs out.
 */
public class LoginStateChangeEvent {
}
