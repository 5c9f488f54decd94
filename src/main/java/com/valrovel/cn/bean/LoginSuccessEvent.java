package com.valrovel.cn.bean;

/**
 * EventBus event posted after a successful login.
 */
public class LoginSuccessEvent {
}
